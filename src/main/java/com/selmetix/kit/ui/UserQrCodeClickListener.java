package com.selmetix.kit.ui;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class UserQrCodeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Opens the user QR code route.
        a_2.k("/v23/user/qr/code");
    }
}

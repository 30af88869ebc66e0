package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class QrCodeClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Opens the user QR code route on every tap.
        a_2.k("/v23/user/qr/code");
    }
}

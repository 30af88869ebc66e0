package com.lanbevan.user.vm;

import android.view.View;

/**
 * Opens the QR code route so the user can search by scanning.
 */
public final class SearchUserQrClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        androidx.constraintlayout.motion.utils.a_2.k("/v23/user/qr/code");
    }
}

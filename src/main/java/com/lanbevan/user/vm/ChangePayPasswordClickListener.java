package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

/**
 * Opens the pay password change screen by route path.
 */
public final class ChangePayPasswordClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        a_2.k("/user/safety/change/pay/password");
    }
}

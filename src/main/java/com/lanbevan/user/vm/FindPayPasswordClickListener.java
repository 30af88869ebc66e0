package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

/**
 * Opens the pay password recovery screen by route path.
 */
public final class FindPayPasswordClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        a_2.k("/user/safety/find/pay/password/1");
    }
}

package com.lanbevan.wind.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

/**
 * Despite the name, opens the forgotten-password account input screen.
 */
public final class RegisterClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        a_2.k("/wind/login/forget/password/input/account");
    }
}

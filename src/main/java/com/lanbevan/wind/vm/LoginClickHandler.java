package com.lanbevan.wind.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

/**
 * Despite the name, opens the account registration screen.
 */
public final class LoginClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        a_2.k("/wind/kit/register/account");
    }
}

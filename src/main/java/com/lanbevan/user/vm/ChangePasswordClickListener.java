package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

/**
 * Opens the login password change screen by route path.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view){
        a_2.k("/v25/user/safety/change/password");
    }
}

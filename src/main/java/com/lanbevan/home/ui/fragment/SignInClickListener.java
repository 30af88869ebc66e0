package com.lanbevan.home.ui.fragment;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class SignInClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        a_2.k("/home/sign/in");
    }
}

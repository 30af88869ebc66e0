package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class SignClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Opens the change-signature route on every tap.
        a_2.k("/v31/mine/change/sign");
    }
}

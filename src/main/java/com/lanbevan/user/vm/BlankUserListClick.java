package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class BlankUserListClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Opens the blank user list route on every tap; the view argument is not used.
        a_2.k("/user/blank/user/list");
    }
}

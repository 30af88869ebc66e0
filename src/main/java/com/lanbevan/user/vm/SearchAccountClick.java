package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class SearchAccountClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Opens the account search route on every tap; the view argument is not used.
        a_2.k("/search/account/user/kit");
    }
}

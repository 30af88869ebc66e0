package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class SearchFriendListClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Opens the friend search route on every tap; the view argument is not used.
        a_2.k("/v29/user/search/friend/list");
    }
}

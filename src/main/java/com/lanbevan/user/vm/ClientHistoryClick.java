package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class ClientHistoryClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Opens the client history route on every tap; the view argument is not used.
        a_2.k("/user/client/history");
    }
}

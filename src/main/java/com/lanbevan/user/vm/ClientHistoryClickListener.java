package com.lanbevan.user.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

/**
 * Opens the client history screen by route path.
 */
public final class ClientHistoryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        a_2.k("/user/client/history");
    }
}

package com.lanbevan.wind.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

/**
 * Opens the agreement screen at route "/v19/wind/waiver".
 */
public final class ProtocolClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        a_2.k("/v19/wind/waiver");
    }
}

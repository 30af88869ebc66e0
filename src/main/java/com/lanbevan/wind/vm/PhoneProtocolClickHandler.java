package com.lanbevan.wind.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

/**
 * Opens the same agreement route as ProtocolClickHandler.
 */
public final class PhoneProtocolClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        a_2.k("/v19/wind/waiver");
    }
}

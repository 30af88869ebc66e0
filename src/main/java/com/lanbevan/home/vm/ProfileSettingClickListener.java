package com.lanbevan.home.vm;

import android.view.View;

import androidx.constraintlayout.motion.utils.a_2;

public final class ProfileSettingClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        a_2.k("/mine/profile/setting");
    }
}

/*
 * Click listener that opens the common settings route through ARouter, ignoring the clicked view.
 */
package com.lanbevan.home.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class CommonSettingClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/comm/setting").navigation();
    }
}

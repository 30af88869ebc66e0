/*
 * Click listener that opens the user safety route through ARouter, ignoring the clicked view.
 */
package com.lanbevan.home.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SafetyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/v24/user/safety").navigation();
    }
}

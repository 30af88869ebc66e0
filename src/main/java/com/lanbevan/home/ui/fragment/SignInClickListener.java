/*
 * Click listener that navigates through ARouter to the sign-in route, whatever view was clicked.
 */
package com.lanbevan.home.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SignInClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/home/sign/in").navigation();
    }
}

/*
 * Click listener that uses ARouter to open "/wind/login/forget/password/input/account" without
 * extras.
 */
package com.lanbevan.wind.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RegisterClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        ARouter.getInstance().build("/wind/login/forget/password/input/account").navigation();
    }
}

/*
 * Click listener that uses ARouter to navigate to "/wind/kit/register/account" without extras.
 */
package com.lanbevan.wind.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class LoginClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        ARouter.getInstance().build("/wind/kit/register/account").navigation();
    }
}

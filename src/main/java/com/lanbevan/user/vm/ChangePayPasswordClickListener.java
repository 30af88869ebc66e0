/*
 * Click handler that ignores the clicked view and asks ARouter to open the route
 * /user/safety/change/pay/password.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ChangePayPasswordClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/user/safety/change/pay/password").navigation();
    }
}

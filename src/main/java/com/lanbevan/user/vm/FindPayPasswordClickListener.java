/*
 * Click handler that ignores the clicked view and asks ARouter to open the route
 * /user/safety/find/pay/password/1.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class FindPayPasswordClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/user/safety/find/pay/password/1").navigation();
    }
}

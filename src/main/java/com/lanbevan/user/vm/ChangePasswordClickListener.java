/*
 * Click handler that ignores the clicked view and asks ARouter to open the route
 * /v25/user/safety/change/password.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ChangePasswordClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view){
        ARouter.getInstance().build("/v25/user/safety/change/password").navigation();
    }
}

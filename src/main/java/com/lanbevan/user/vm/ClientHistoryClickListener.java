/*
 * Click handler that ignores the clicked view and asks ARouter to open the route
 * /user/client/history.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ClientHistoryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/user/client/history").navigation();
    }
}

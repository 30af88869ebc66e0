/*
 * Click handler that ignores the clicked view and asks ARouter to open the route
 * /user/wallet/withdrawal/money.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class WithdrawalClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/user/wallet/withdrawal/money").navigation();
    }
}

/*
 * Click handler that opens the screen at route "/v23/user/qr/code" through ARouter.
 */
package com.selmetix.kit.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UserQrCodeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/v23/user/qr/code").navigation();
    }
}

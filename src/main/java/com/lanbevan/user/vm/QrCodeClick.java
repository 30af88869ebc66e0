/*
 * Click handler that opens the "/v23/user/qr/code" route through ARouter on every tap.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class QrCodeClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/v23/user/qr/code").navigation();
    }
}

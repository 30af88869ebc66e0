/*
 * Click handler that opens the "/v31/mine/change/sign" route through ARouter on every tap.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SignClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/v31/mine/change/sign").navigation();
    }
}

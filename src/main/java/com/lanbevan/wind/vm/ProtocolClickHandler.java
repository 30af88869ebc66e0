/*
 * Click listener that navigates through ARouter to "/v19/wind/waiver", the same route the phone
 * protocol handler uses.
 */
package com.lanbevan.wind.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ProtocolClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/v19/wind/waiver").navigation();
    }
}

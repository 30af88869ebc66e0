/*
 * Click listener that uses ARouter to open "/v19/wind/waiver" without extras.
 */
package com.lanbevan.wind.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class PhoneProtocolClickHandler implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/v19/wind/waiver").navigation();
    }
}

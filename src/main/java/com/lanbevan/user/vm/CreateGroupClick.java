/*
 * Click handler that opens the "/create/group/kit" route through ARouter on every tap, with no
 * extras.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class CreateGroupClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/create/group/kit").navigation();
    }
}

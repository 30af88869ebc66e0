/*
 * Click handler that opens the "/search/account/user/kit" route through ARouter on every tap, with
 * no extras.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SearchAccountClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/search/account/user/kit").navigation();
    }
}

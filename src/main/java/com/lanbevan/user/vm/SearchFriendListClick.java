/*
 * Click handler that opens the "/v29/user/search/friend/list" route through ARouter on every tap,
 * with no extras.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SearchFriendListClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/v29/user/search/friend/list").navigation();
    }
}

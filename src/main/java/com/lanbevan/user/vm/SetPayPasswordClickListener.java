/*
 * Click handler that ignores the view and opens /user/wallet/password/set through ARouterHelper,
 * with the int extra "type" set to 1.
 */
package com.lanbevan.user.vm;

import android.view.View;

import router.ARouterHelper;

public final class SetPayPasswordClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view){
        ARouterHelper.getInstance().build("/user/wallet/password/set")
                .withInt("type",1)
                .navigation();
    }
}

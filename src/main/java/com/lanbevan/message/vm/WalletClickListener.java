/*
 * Any click opens the /user/wallet route through the router.
 */
package com.lanbevan.message.vm;

import android.view.View;

public final class WalletClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        router.ArouterUtils.build("/user/wallet").navigation();
    }


}

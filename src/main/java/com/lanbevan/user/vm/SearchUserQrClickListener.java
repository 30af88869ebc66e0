/*
 * Opens the ARouter route /v23/user/qr/code on click, with no extras.
 */
package com.lanbevan.user.vm;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

public final class SearchUserQrClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/v23/user/qr/code").navigation();
    }
}

/*
 * Click handler that opens the "/v19/wind/waiver" route through ARouter; it keeps no state.
 */
package com.lanbevan.user.vm;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

public final class WaiverClickListener implements View.OnClickListener {
    public WaiverClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/v19/wind/waiver").navigation();
    }
}

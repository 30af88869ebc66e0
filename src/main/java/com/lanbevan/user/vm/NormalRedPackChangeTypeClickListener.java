/*
 * Posts 0 on the LiveEventBus channel group_red_pack_type_change on every click, the same event
 * that the tip span sends.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class NormalRedPackChangeTypeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        LiveEventBus.get("group_red_pack_type_change", Integer.class).post(0);
    }
}

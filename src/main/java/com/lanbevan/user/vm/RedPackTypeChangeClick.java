/*
 * Click handler that posts 1 on the "group_red_pack_type_change" event, the same event
 * RedPackTypeSpan posts when tapped.
 */
package com.lanbevan.user.vm;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class RedPackTypeChangeClick implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LiveEventBus.get("group_red_pack_type_change", Integer.class).post(1);
    }
}

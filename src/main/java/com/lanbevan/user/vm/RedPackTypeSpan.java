/*
 * Clickable text span that posts 1 on the "group_red_pack_type_change" event when tapped, just as
 * RedPackTypeChangeClick does, and is drawn without an underline.
 */
package com.lanbevan.user.vm;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class RedPackTypeSpan extends ClickableSpan {
    @Override
    public final void onClick(View view) {
        LiveEventBus.get("group_red_pack_type_change", Integer.class).post(1);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // The base call applies the default link styling, and then only the underline is turned
        // off.
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}

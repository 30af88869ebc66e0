/*
 * A clickable text span that posts 0 on group_red_pack_type_change when tapped, and is drawn with
 * the default link style minus the underline.
 */
package com.lanbevan.user.vm;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class NormalRedPackChangeTypeSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        LiveEventBus.get("group_red_pack_type_change", Integer.class).post(0);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link color and the underline, so the underline has to be cleared after
        // that call.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}

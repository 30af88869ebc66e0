/*
 * Stand-in for XPopup's com.lxj.xpopup.impl.CenterListPopupView (not served here): a centred
 * list of choices. Fields under the app sources' names: C title, D texts, E icons (optional),
 * F select listener, G checked position (-1 none).
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import listener.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    public String C;
    public String[] D;
    public int[] E;
    public OnSelectListener F;
    public int G = -1;

    public CenterListPopupView(Context context) {
        super(context);
    }

    /**
     * Builds the list in code and never reads x, so a layout bound there is ignored, unlike
     * XPopup, which inflates the bound layout for this popup.
     */
    @Override
    protected View createContentView() {
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setMinimumWidth((int) (260 * context.getResources().getDisplayMetrics().density));
        if (C != null) {
            TextView title = new TextView(context);
            title.setText(C);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(pad, pad, pad, pad);
            list.addView(title);
        }
        if (D != null) {
            for (int i = 0; i < D.length; i++) {
                final int position = i;
                TextView item = new TextView(context);
                item.setText(D[i]);
                item.setPadding(pad, pad, pad, pad);
                if (E != null && i < E.length) {
                    item.setCompoundDrawablesWithIntrinsicBounds(E[i], 0, 0, 0);
                }
                if (i == G) {
                    item.setTextColor(Color.parseColor("#0189FF"));
                }
                // Dismisses on every pick and ignores autoDismiss, which XPopup checks before
                // dismissing.
                item.setOnClickListener(v -> {
                    G = position;
                    if (F != null) {
                        F.onSelect(position, D[position]);
                    }
                    dismiss();
                });
                list.addView(item);
            }
        }
        return list;
    }
}

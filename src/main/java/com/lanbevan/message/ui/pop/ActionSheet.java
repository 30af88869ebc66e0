/*
 * Builds its content in code: a white vertical LinearLayout with one centred row per action in
 * list order, a grey gap of 8 dp, then a cancel row. Tapping an action row closes the sheet and
 * then calls onChosen, while cancel only closes it.
 */
package com.lanbevan.message.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * Bottom sheet of the chat screens: one row per action and a cancel row. Subclasses name the
 * rows and handle the chosen one.
 */
public abstract class ActionSheet<A> extends BottomPopupView {
    /**
     * createContentView lists and labels these actions in this order.
     */
    public final List<A> actions;

    public ActionSheet(Context context, List<A> actions) {
        super(context);
        this.actions = actions;
    }

    /** Row text of an action. */
    protected abstract String labelOf(A action);

    /** An action was chosen (the sheet is already closed). */
    protected abstract void onChosen(A action);

    @Override
    protected View createContentView() {
        Context context = getContext();
        // Converts dp to pixels, and the int cast drops any fraction. At density 1.5, the 15 dp
        // padding becomes 22 px and the 8 dp gap becomes 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (final A action : actions) {
            list.addView(row(context, labelOf(action), pad, v -> {
                // dismiss runs before onChosen, which is the "already closed" promise that
                // subclasses rely on.
                dismiss();
                onChosen(action);
            }));
        }
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#F2F2F2"));
        list.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (8 * density)));
        list.addView(row(context, "取消", pad, v -> dismiss()));
        return list;
    }

    private static TextView row(Context context, String text, int pad, View.OnClickListener click) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        // With a single argument, setTextSize takes its size in sp.
        row.setTextSize(16);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(click);
        return row;
    }
}

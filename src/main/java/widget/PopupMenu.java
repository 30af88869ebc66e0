/*
 * Builds a rounded vertical list of TextView rows from menuItems each time showAsDropDown runs,
 * and shows it in a focusable PopupWindow under the anchor. The public fields are read only at
 * show time, so set them and fill menuItems before the call. A tapped row dismisses the window
 * first and then passes its index to the adapter's listener. With dimBackground set, the activity
 * window's alpha is lowered while the popup is up and restored by the dismiss listener.
 */
package widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu of icon + text rows (the "+" menus of the home and contacts tabs). Set the
 * fields, add the items, then showAsDropDown; a tap reports the row's position and closes it.
 */
public class PopupMenu {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** Holds the click listener for the rows. */
    public static final class MenuAdapter {
        public ItemClickListener itemClickListener;
    }

    public final Activity activity;
    public final List<PopupMenuItem> menuItems = new ArrayList<>();
    public final MenuAdapter adapter = new MenuAdapter();
    public int popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public boolean showIcon = true;
    public boolean dimBackground = true;
    public boolean needAnimationStyle = true;
    public int animationStyle;
    public PopupWindow popupWindow;

    public PopupMenu(Activity activity) {
        this.activity = activity;
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FF3A3A3A"));
        bg.setCornerRadius(dp(6));
        list.setBackground(bg);
        // A new window is made on every show and kept in popupWindow, which the row handlers and
        // dismiss() use; the true argument makes it focusable.
        popupWindow = new PopupWindow(list, popWidth, popHeight, true);
        for (int i = 0; i < menuItems.size(); i++) {
            PopupMenuItem item = menuItems.get(i);
            TextView row = new TextView(activity);
            // The badge is drawn as a trailing dot in the row's own text, not as a separate view.
            row.setText(item.badge ? item.text + " •" : item.text);
            row.setTextColor(Color.WHITE);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(24), dp(12));
            // An icon of 0 is treated as no icon, and hiding icons leaves the text alone.
            if (showIcon && item.icon != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                row.setCompoundDrawablePadding(dp(10));
            }
            // The index is copied into a final local so that each click lambda keeps its own row
            // number.
            final int position = i;
            row.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onItemClick(position);
                }
            });
            list.addView(row);
        }
        // Paired with setOutsideTouchable, this lets a tap outside the rows close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // An animationStyle of 0 keeps the window's default animation even when needAnimationStyle
        // is true.
        if (needAnimationStyle && animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        if (dimBackground) {
            // At 0.7 the whole activity window is drawn at 70% opacity; the dismiss listener
            // restores 1 however the popup closes, whether by row tap, outside tap or dismiss().
            setAlpha(0.7f);
            popupWindow.setOnDismissListener(() -> setAlpha(1f));
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private int dp(float dp) {
        // Converts dp to pixels, rounding to nearest: at density 2.625, dp(6) is (int)(15.75 +
        // 0.5) = 16.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}

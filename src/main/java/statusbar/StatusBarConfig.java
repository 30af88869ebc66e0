/*
 * Collects status bar settings on an instance made per activity (for a fragment, its activity),
 * with several setter names leading to the same field, then writes them to the window in apply.
 * apply does nothing below Android M or without an activity; otherwise it sets the bar colour,
 * icon brightness and layout flags, and, when translucent, pads the title bar by the status bar
 * height. Nothing reaches the window until apply or init is called.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Status bar styling for a screen: colour, dark or light icons, translucency and a title bar that is
 * padded below the status bar. Built with {@link #with}, applied with {@link #apply} / {@link #init}.
 */
public final class StatusBarConfig {

    /**
     * Colour settings; the colour fields are aliases, the last one set wins (0 = unset).
     */
    public static final class BarParams {
        public int color;
        public int statusBarColor;
        public int barColor;
        public int statusColor;

        /**
         * Picks the first non-zero field in the order statusColor, barColor, statusBarColor, then
         * color; with statusColor 0 and barColor 0xFF000000 the result is barColor, and with all
         * four at 0 the result is 0.
         */
        int resolve() {
            if (statusColor != 0) return statusColor;
            if (barColor != 0) return barColor;
            if (statusBarColor != 0) return statusBarColor;
            return color;
        }
    }

    public final BarParams barParams = new BarParams();
    /**
     * params is the same object as barParams, so a colour set through either one is what apply
     * reads.
     */
    public final BarParams params = barParams;

    private final Activity activity;
    private boolean darkFont;
    private boolean translucent;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private View titleBar;

    private StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }

    public static StatusBarConfig with(Fragment fragment) {
        // getActivity() is null for a detached fragment; apply then returns without doing
        // anything.
        return new StatusBarConfig(fragment.getActivity());
    }

    public StatusBarConfig darkStatusBarText(boolean dark) {
        this.darkFont = dark;
        return this;
    }

    /**
     * These names all set the same flag, so the last such call before apply decides it.
     */
    public StatusBarConfig statusBarDarkFont(boolean dark) {
        return darkStatusBarText(dark);
    }

    public StatusBarConfig darkFont(boolean dark) {
        return darkStatusBarText(dark);
    }

    public StatusBarConfig setDarkFont(boolean dark) {
        return darkStatusBarText(dark);
    }

    public StatusBarConfig darkStatusBar(boolean dark) {
        return darkStatusBarText(dark);
    }

    public StatusBarConfig setLightStatusBar(boolean light) {
        return darkStatusBarText(light);
    }

    public StatusBarConfig fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public StatusBarConfig setFitsSystemWindows(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public StatusBarConfig keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public StatusBarConfig transparentStatusBar(boolean transparent) {
        this.translucent = transparent;
        return this;
    }

    public StatusBarConfig setTranslucent(boolean transparent) {
        return transparentStatusBar(transparent);
    }

    public StatusBarConfig titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public StatusBarConfig setTitleView(View view) {
        return titleBar(view);
    }

    public StatusBarConfig setToolbar(View view) {
        return titleBar(view);
    }

    public void init() {
        apply();
    }

    public void apply() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        // The bar background must be drawn by the window and the translucent flag cleared for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Translucent overrides any colour and makes the bar fully transparent; with no colour
        // set, resolve gives 0, which is also transparent.
        window.setStatusBarColor(translucent ? Color.TRANSPARENT : barParams.resolve());
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        View decor = window.getDecorView();
        // Starting from the current flags keeps other system UI bits; only the light-status-bar
        // bit is set or cleared, and when set the icons are drawn dark.
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (translucent) {
            // Content is laid out under the status bar, so the title bar is pushed down by the bar
            // height; the height is added to the current top padding, so each apply call adds it
            // once more.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (titleBar != null) {
                int top = statusBarHeight();
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + top,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            }
        }
        decor.setSystemUiVisibility(flags);
        // Only the title bar's parent gets fitsSystemWindows, and only when that parent is a View.
        if (fitsSystemWindows && titleBar != null && titleBar.getParent() instanceof View) {
            ((View) titleBar.getParent()).setFitsSystemWindows(true);
        }
    }

    private int statusBarHeight() {
        // Reads the platform's status_bar_height dimension by name; the height is 0 when the
        // resource is not found.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

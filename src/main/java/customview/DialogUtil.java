package customview;

import android.view.LayoutInflater;
import android.view.View;

import dialogs.CommonDialog;

/**
 * Puts a layout into a CommonDialog as its content and hands the inflated view back.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * Inflates layoutId as the dialog's content; the two flags say whether back press and outside
     * taps close it (callers may change them again before show).
     */
    public static void setCustomView(CommonDialog dialog, int layoutId, boolean cancelable, boolean cancelOnTouchOutside) {
        // The view is inflated without a parent, so its root's layout_ attributes are not applied;
        // the dialog sizes it.
        View view = LayoutInflater.from(dialog.getContext()).inflate(layoutId, null, false);
        dialog.customView = view;
        dialog.setContentView(view);
        // Both flags of each pair are set together, because CommonDialog.show needs both of them
        // to allow closing.
        dialog.cancelable = dialog.clickBack2Close = cancelable;
        dialog.cancelOnTouchOutside = dialog.clickEmpty2Close = cancelOnTouchOutside;
    }

    /**
     * Same as setCustomView.
     */
    public static void setContentView(CommonDialog dialog, int layoutId, boolean cancelable, boolean cancelOnTouchOutside) {
        setCustomView(dialog, layoutId, cancelable, cancelOnTouchOutside);
    }

    /**
     * Same as setCustomView.
     */
    public static void setContentLayout(CommonDialog dialog, int layoutId, boolean cancelable, boolean cancelOnTouchOutside) {
        setCustomView(dialog, layoutId, cancelable, cancelOnTouchOutside);
    }

    /**
     * Null until setCustomView has run on this dialog.
     */
    public static View getCustomView(CommonDialog dialog) {
        return dialog.customView;
    }

    public static View getContentView(CommonDialog dialog) {
        return dialog.customView;
    }
}

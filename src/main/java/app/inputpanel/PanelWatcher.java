/*
 * Wires a set of panel buttons so that each toggles its panel inside one container, and decides
 * once at bind time whether touching the input field should hide the container. Each button gets
 * its own ToggleClickListener, and all of them share the same entries array, listener and input.
 * lastClickedId is a static field that those listeners read and write to tell a repeat click from
 * a switch to another button, so it is shared across all bindings.
 */
package app.inputpanel;

import keyboard.SoftInputWatcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;

public final class PanelWatcher {
    /**
     * Starts at 0 and is compared against view ids, so buttons that share an id are treated as the
     * same toggle.
     */
    public static int lastClickedId;

    public PanelWatcher() {

    }

    /**
     * The container's context must be an Activity. Calling bind again replaces each button's click
     * listener and, when manual hiding applies, the input's touch listener.
     */
    public static void bind(KitMessageExtraFrameLayout container, EditText input, PanelWatcher.PanelListener listener, PanelWatcher.PanelEntry... entries) {
        Activity activityContext = (Activity) container.getContext();
        PanelWatcher.PanelEntry[] entryArray = entries;
        int count = entries.length;

        for(int index = 0; index < count; ++index) {
            PanelWatcher.PanelEntry entry = entryArray[index];
            final View button = entry.button;
            final View panel = entry.view;
            button.setOnClickListener((new ToggleClickListener(container, panel, entries, input, listener)));
        }

        boolean isFullScreen;
        boolean isLandscape;
        boolean isHorizontal;
        boolean enableManualHide;
        // This check is the same as in ToggleClickListener and should be kept in step with it.
        if ((activityContext.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            isFullScreen = true;
        } else {
            isFullScreen = false;
        }

        if (SoftInputWatcher.isTranslucentStatus(activityContext)) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }

        // Only the first child of the content frame is checked; its fitsSystemWindows flag feeds
        // isHorizontal.
        View contentChild = ((ViewGroup) activityContext.findViewById(android.R.id.content)).getChildAt(0);
        if (contentChild.getFitsSystemWindows()) {
            isHorizontal = true;
        } else {
            isHorizontal = false;
        }

        // The container is hidden by hand when the layout does not resize for the keyboard
        if (isFullScreen || isLandscape && !isHorizontal) {
            enableManualHide = true;
        } else {
            enableManualHide = false;
        }

        if (enableManualHide) {
            input.setOnTouchListener((new HideOnTouchListener(container)));
        }
    }

    public interface PanelListener {
        public void onToggle(View view, boolean isVisible);
    }

    public static final class PanelEntry {
        public final View view;
        public final View button;


        public PanelEntry(KitMessageExtraFrameLayout view, ImageView button) {
            this.view = view;
            this.button = button;
        }
    }
}

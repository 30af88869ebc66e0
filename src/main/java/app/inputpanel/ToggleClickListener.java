/*
 * Handles a click on one panel button and picks one of three outcomes from the container's
 * visibility, this panel's visibility and the last clicked id. A first click, or a click on a
 * different button, shows the container with only this panel visible, hides the keyboard and
 * reports true. A repeat click on the same button while its panel shows brings the keyboard back
 * and reports false, hiding the container by hand in the window setups that PanelWatcher checks. A
 * repeat click whose panel was hidden shows it again without notifying the listener.
 */
package app.inputpanel;

import keyboard.SoftInputWatcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;
import com.selmetix.kit.utils.KeyboardUtil;

public final class ToggleClickListener implements View.OnClickListener {
    public final View container, panel, input;
    public final PanelWatcher.PanelEntry[] entries;
    public final PanelWatcher.PanelListener listener;

    public ToggleClickListener(KitMessageExtraFrameLayout container, View panel, PanelWatcher.PanelEntry[] entries, EditText input, PanelWatcher.PanelListener listener) {
        this.container = container;
        this.panel = panel;
        this.entries = entries;
        this.input = input;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        // Null means no onToggle call. true means a panel was opened, and false means the keyboard
        // took over.
        Boolean result;
        // Example: button A is clicked twice while the container is visible. The second click
        // carries A's id, equal to lastClickedId, and lands here, while clicking B after A goes to
        // the else branch.
        if (container.getVisibility() == View.VISIBLE && it.getId() == PanelWatcher.lastClickedId) {
            if (panel.getVisibility() != View.VISIBLE) {
                for (PanelWatcher.PanelEntry panelCase : this.entries) {
                    if (panelCase.view != panel) panelCase.view.setVisibility(View.GONE);
                }

                panel.setVisibility(View.VISIBLE);
                result = null;
            } else {
                // The panel keeps its VISIBLE state here; only the container is hidden, and only
                // when hidePanel holds.
                KeyboardUtil.showKeyboard(input);
                Activity activityContext = (Activity) container.getContext();
                boolean isFullScreen;
                boolean isLandscape;
                boolean isHorizontal;
                boolean hidePanel;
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

                View contentChild = ((ViewGroup) activityContext.findViewById(android.R.id.content)).getChildAt(0);
                if (contentChild.getFitsSystemWindows()) {
                    isHorizontal = true;
                } else {
                    isHorizontal = false;
                }

                // The container is hidden by hand when the layout does not resize for the keyboard
                if (isFullScreen || isLandscape && !isHorizontal) {
                    hidePanel = true;
                } else {
                    hidePanel = false;
                }

                if (hidePanel) {
                    container.setVisibility(View.INVISIBLE);
                }

                result = false;
            }
        } else {
            Activity activityContext = (Activity) container.getContext();
            container.setVisibility(View.VISIBLE);
            // getCurrentFocus can be null when no view has focus, and then the keyboard step is
            // skipped.
            if (activityContext.getCurrentFocus() != null) {
                KeyboardUtil.hideKeyboard(activityContext.getCurrentFocus());
            }

            for (PanelWatcher.PanelEntry panelCase : entries) {
                if (panelCase.view != panel) panelCase.view.setVisibility(View.GONE);
            }

            panel.setVisibility(View.VISIBLE);
            result = true;
        }

        // Recorded after every click, whichever branch ran, so the next click compares against
        // this button.
        PanelWatcher.lastClickedId = it.getId();
        if (listener != null && result != null) {
            listener.onToggle(it, result);
        }
    }
}

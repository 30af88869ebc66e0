/*
 * Searches a view tree depth first for the first view implementing PanelHandler and remembers it.
 * The first match, found in child order, is cached in cachedPanel and then returned for any
 * argument, so later calls never walk the tree again. The constructor reads the screen height and
 * the SoftInputWatcher flag from the host's context.
 */
package app.inputpanel;

import keyboard.SoftInputWatcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.util.ScreenUtil;

public final class PanelFinder {
    public final View host;
    public final int screenHeight;
    public final boolean isLandscape;
    public int lastIndex = -1;
    public PanelHandler cachedPanel;

    /**
     * The host's context must be an Activity; the cast fails otherwise.
     */
    public PanelFinder(View host) {
        super();
        this.host = host;
        this.screenHeight = ScreenUtil.getScreenHeight(this.host.getContext());
        this.isLandscape = SoftInputWatcher.isTranslucentStatus((Activity) this.host.getContext());
    }

    public final PanelHandler findPanel(View currentChild) {
        PanelHandler actual = this.cachedPanel;
        if (actual != null) {
            return actual;
        } else if (!(currentChild instanceof PanelHandler)) {
            if (!(currentChild instanceof ViewGroup)) {
                return null;
            } else {
                int i = 0;

                do {
                    // Checked before the first pass, so a ViewGroup with no children returns null.
                    if (i >= ((ViewGroup) currentChild).getChildCount()) {
                        return null;
                    }

                    PanelHandler task = this.findPanel(((ViewGroup) currentChild).getChildAt(i));
                    if (task != null) {
                        actual = task;
                        this.cachedPanel = task;
                        break;
                    }

                    ++i;
                } while (i < ((ViewGroup) currentChild).getChildCount());

                return actual;
            }
        } else {
            return this.cachedPanel = (PanelHandler) currentChild;
        }
    }
}

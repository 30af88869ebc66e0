/*
 * Runnable whose run method starts the animator of the CoolIndicator passed to its constructor.
 */
package app.ui.indicator;

import com.lanbevan.home.widget.CoolIndicator;

public final class IndicatorStarter implements Runnable {
    public final CoolIndicator indicator;

    public IndicatorStarter(CoolIndicator indicator) {
        this.indicator = indicator;
    }

    public final void run() {
        indicator.animator.start();
    }
}

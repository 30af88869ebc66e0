package checkbox;

import com.selmetix.kit.ui.widget.WindCheckBox;

/**
 * One frame of WindCheckBox's tick animation: redraws the box, whose onDraw moves the tick on.
 */
public final class CheckBoxAnimationRunnable implements Runnable {

    public final WindCheckBox checkBox;

    public CheckBoxAnimationRunnable(WindCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        // Only invalidates; onDraw advances the tick, so posting this repeatedly drives the
        // animation.
        checkBox.invalidate();
    }
}

/*
 * Holds one WindCheckBox and calls its toggle on every click, ignoring which view was clicked.
 */
package checkbox;

import android.view.View;

import com.selmetix.kit.ui.widget.WindCheckBox;

/**
 * Click on a clickable WindCheckBox: turns it over.
 */
public final class CheckBoxClickListener implements View.OnClickListener {

    public final WindCheckBox checkBox;

    public CheckBoxClickListener(WindCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        checkBox.toggle();
    }
}

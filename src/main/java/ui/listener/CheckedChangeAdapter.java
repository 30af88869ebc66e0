/*
 * Bridges a CompoundButton checked-change callback to a handler, adding the position fixed at
 * construction so one handler can tell the calling positions apart.
 */
package ui.listener;

import android.widget.CompoundButton;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedChangeHandler {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }


    public final CheckedChangeHandler listener;

    public final int position;

    public CheckedChangeAdapter(CheckedChangeHandler handler, int position) {
        this.listener = handler;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onItemChecked(position, buttonView, isChecked);
    }
}

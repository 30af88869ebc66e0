/*
 * Checked-change listener that does nothing: isPressed is read and its result discarded, so
 * toggling has no effect.
 */
package com.lanbevan.user.vm;

import android.widget.CompoundButton;

public final class NoOpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.isPressed();
    }
}

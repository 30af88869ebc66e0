/*
 * Saves the push-enable setting when the switch toggles while pressed; changes made without a
 * press, such as those from code, are not stored.
 */
package com.lanbevan.user.vm;

import android.widget.CompoundButton;

import com.selmetix.imlib.db.manager.CommSettingManager;

public final class PushEnableCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public PushEnableCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.isPressed()) {
            CommSettingManager.putPushEnable(isChecked);
        }
    }
}

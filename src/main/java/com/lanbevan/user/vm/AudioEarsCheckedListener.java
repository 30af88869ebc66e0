/*
 * Saves the audio-ears setting when the switch toggles while pressed, so changes made without a
 * press, such as setChecked from code, are not stored.
 */
package com.lanbevan.user.vm;

import android.widget.CompoundButton;

import com.selmetix.imlib.db.manager.CommSettingManager;

public final class AudioEarsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public AudioEarsCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.isPressed()) {
            CommSettingManager.setAudioEars(isChecked);
        }
    }
}

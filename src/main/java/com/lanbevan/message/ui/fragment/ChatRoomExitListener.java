/*
 * Confirm handler that relaunches the app's launch activity in a fresh task and finishes the
 * current activity; cancel does nothing.
 */
package com.lanbevan.message.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import com.selmetix.kit.common.ConfirmDialog;

/**
 * Network-trouble dialog of the messages tab: "OK" restarts the app from its launcher screen.
 */
public final class ChatRoomExitListener implements ConfirmDialog.ConfirmDialogListener {
    public final ChatRoomFragment fragment;

    public ChatRoomExitListener(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        Activity activity = fragment.getActivity();
        // The fragment may be detached by the time the button is pressed, and then nothing
        // happens.
        if (activity == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // With no launch intent the current activity still finishes.
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK drops the existing task's activities, so the app
            // starts over from its launcher screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}

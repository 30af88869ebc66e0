/* Stand-in for the Xiaomi MiPush SDK (not served here): only the members the app calls, no vendor network. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Dispatches the intent the way the SDK's message handler does: a command result (extra
 * "key_command") goes to onReceiveRegisterResult for "register" and to onCommandResult; a message
 * (extra "key_message") goes to onReceivePassThroughMessage.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra("key_command");
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) command;
            if ("register".equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
        }
        // Every message goes to onReceivePassThroughMessage. The notification callbacks are never
        // called here, unlike MiPush.
        Object message = intent.getSerializableExtra("key_message");
        if (message instanceof MiPushMessage) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
        }
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}

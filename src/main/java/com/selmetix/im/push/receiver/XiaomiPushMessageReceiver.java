/*
 * Receives callbacks from the vendor push SDK. Only a register result reaches the app. On a
 * successful register command the first command argument is stored in registerId. From
 * onReceiveRegisterResult it is also passed to the PushManager channel's registerToken.
 */
package com.selmetix.im.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import dg.PushManager;

import push.vendor.PushChannel;

import java.util.List;

public class XiaomiPushMessageReceiver extends PushMessageReceiver {
    /**
     * Set by both result callbacks when a register command returns code 0. It stays null until
     * then, and each receiver instance has its own value.
     */
    public String registerId;

    @Override
    public final void onNotificationMessageArrived(Context context, MiPushMessage message) {
        String content = message.getContent();
        // Routing fields are checked in the order topic, alias, user account, and only the first
        // non-empty one is read.
        if (!TextUtils.isEmpty(message.getTopic())) {
            String topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            String alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            String userAccount = message.getUserAccount();
        }
    }

    @Override
    public final void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        String content = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            String topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            String alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            String userAccount = message.getUserAccount();
        }
    }

    @Override
    public final void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String content = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            String topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            String alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            String userAccount = message.getUserAccount();
        }
    }

    @Override
    public final void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // cmdArg1 is the first command argument, or null when the argument list is null or empty;
        // for register it becomes registerId.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            // Result code 0 is the only case handled here; any other code leaves registerId and
            // the channel untouched.
            if (message.getResultCode() == 0L) {
                // 此处是注册成功
                registerId = cmdArg1;
                // A null channel means the ID is stored in registerId but is not registered
                // anywhere.
                PushChannel channel = PushManager.getInstance().channel;
                if (channel != null) {
                    channel.registerToken(registerId);
                }
            }
        }
    }

    @Override
    public final void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        // Unlike onReceiveRegisterResult, this path stores registerId without passing it to the
        // channel.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                registerId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            message.getResultCode();
        } else if ("unset-alias".equals(command)) {
            message.getResultCode();
        } else if ("subscribe-topic".equals(command)) {
            message.getResultCode();
        } else if ("unsubscibe-topic".equals(command)) {
            message.getResultCode();
        } else if ("accept-time".equals(command)) {
            message.getResultCode();
        }
    }
}

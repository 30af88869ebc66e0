/*
 * Receives callbacks from the vendor push SDK and acts only on registration. onRegisterStatus
 * hands the push ID to the current PushManager channel's registerToken, and skips it when no
 * channel is set. Every other override has an empty body, so switch, notification, tag, alias and
 * unregister results change nothing here.
 */
package com.selmetix.im.push.receiver;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import dg.PushManager;

import push.vendor.PushChannel;

public class MeizuPushServerMsgReceiver extends MzPushMessageReceiver {
    @Override
    public final void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        PushManager pushManager = PushManager.getInstance();
        String pushId = registerStatus.getPushId();
        PushChannel channel = pushManager.channel;
        // The channel is read when the callback runs, so a push ID that arrives while PushManager
        // has no channel is not kept anywhere by this receiver.
        if (channel != null) {
            channel.registerToken(pushId);
        }
    }

    @Override
    public final void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public final void onNotificationArrived(Context context, MzPushMessage message) {
    }

    @Override
    public final void onNotificationClicked(Context context, MzPushMessage message) {
    }

    @Override
    public final void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    @Override
    public final void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public final void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    @Override
    public final void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }
}

/*
 * Shows a bottom popup for forwarding the selected messages, but only when the host activity
 * allows forwarding. The popup offers two targets: forward to a user or forward to a group. When
 * one is tapped, it routes to the matching forward screen and passes the observer's message ids,
 * message type and a title built from the current friend's display name. It then leaves selection
 * mode. All state is read from the observer and its activity at the moment the popup is built or
 * an item is tapped.
 */
package com.lanbevan.message.ui;

import router.ArouterUtils;

import com.lanbevan.message.ui.pop.MessageForwardBottomPop;
import com.lanbevan.message.vm.UserMessageViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.ArrayList;

import app.popup.PopupConfig;

/**
 * Keeps only the observer passed in. The activity, message ids and message type are all read
 * through it later.
 */
public final class ForwardPopTask2 implements Runnable {
    public final KitUserMessageActivity.ForwardCheckObserver host;

    public ForwardPopTask2(KitUserMessageActivity.ForwardCheckObserver host) {
        this.host = host;
    }

    @Override
    public final void run() {
        final KitUserMessageActivity.ForwardCheckObserver host = this.host;
        // When canForward is false, run does nothing and no popup is created.
        if (host.activity.canForward) {
            // The list handed to the popup has two entries, user first and then group.
            ArrayList arrayList = new ArrayList();
            arrayList.add(MessageForwardBottomPop.ForwardTarget.ForwardUser);
            arrayList.add(MessageForwardBottomPop.ForwardTarget.ForwardGroup);
            PopupConfig popupConfig = new PopupConfig();
            popupConfig.autoDismiss = Boolean.FALSE;
            BasePopupView messageForwardBottomPop = new MessageForwardBottomPop(
                    host.activity,
                    arrayList,
                    new MessageForwardBottomPop.ForwardAdapter.OnForwardClickListener() {
                        @Override
                        public final void onItemClick(MessageForwardBottomPop.ForwardTarget forwardTarget) {
                            // The friend info is fetched at tap time, not when the popup was
                            // built, so it reflects the current view model value.
                            KitUserMessageActivity.ForwardCheckObserver forwardCheckObserver2 = ForwardPopTask2.this.host;
                            int i = KitUserMessageActivity.DEFAULT_ZERO;
                            FriendExtra value = ((UserMessageViewModel) forwardCheckObserver2.activity.viewModel).friendInfo.get();
                            // With no friend info the tap is ignored entirely: no navigation
                            // happens and selection mode stays on.
                            if (value == null) {
                                return;
                            }
                            MessageForwardBottomPop.ForwardTarget forwardTarget2 = MessageForwardBottomPop.ForwardTarget.ForwardGroup;
                            final KitUserMessageActivity.ForwardCheckObserver forwardCheckObserver = ForwardPopTask2.this.host;
                            // A target that is neither group nor user starts no navigation but
                            // still exits selection mode below.
                            if (forwardTarget != forwardTarget2) {
                                if (forwardTarget == MessageForwardBottomPop.ForwardTarget.ForwardUser) {
                                    // The two routes use different request codes, 7670 for the
                                    // user path and 7671 for the group path. The title is the
                                    // friend's alias or name followed by the suffix for "chat
                                    // record".
                                    ArouterUtils.build("/v15/friend/forward/message")
                                            .withStringArrayList("messageIds", forwardCheckObserver.messageIds)
                                            .withString("title", value.getShowAliasOrName() + "的聊天记录")
                                            .withSerializable("type", forwardCheckObserver.messageType)
                                            .navigation(forwardCheckObserver.activity, 7670);
                                }
                            } else {
                                ArouterUtils.build("/v16/group/forward/message")
                                        .withStringArrayList("messageIds", forwardCheckObserver.messageIds)
                                        .withString("title", value.getShowAliasOrName() + "的聊天记录")
                                        .withSerializable("type", forwardCheckObserver.messageType)
                                        .navigation(forwardCheckObserver.activity, 7671);
                            }
                            ((UserMessageViewModel) forwardCheckObserver.activity.viewModel).exitSelectMode();
                        }
                    });
            boolean isCenterPopup = messageForwardBottomPop instanceof CenterPopupView;
            messageForwardBottomPop.a = popupConfig;
            messageForwardBottomPop.m();
        }
    }
}

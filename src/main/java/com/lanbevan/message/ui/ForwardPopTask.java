/*
 * Builds a bottom pop over the group chat with two targets, friends and groups. Choosing one
 * routes to the matching forward screen with the selected message ids, a title made of the group
 * name plus a suffix, and the forward mode. The result comes back to the activity, and the chat
 * then leaves select mode.
 */
package com.lanbevan.message.ui;

import com.lanbevan.message.ui.pop.MessageForwardBottomPop;
import com.lanbevan.message.vm.GMessageViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.selmetix.imlib.db.inner.GroupExtra;

import java.util.ArrayList;

import app.popup.PopupConfig;
import forward.ForwardMode;
import router.ArouterUtils;

/**
 * Group chat: after the selected messages passed the forward check, asks where to forward them
 * (friends or groups) and opens that chooser. Delete needs no target and is not handled here.
 */
public final class ForwardPopTask implements Runnable {
    public final ForwardCheckObserver host;

    public ForwardPopTask(ForwardCheckObserver host) {
        this.host = host;
    }

    @Override
    public final void run() {
        final KitGroupMessageActivity activity = host.activity;
        // canForward is read from the activity at run time, so a change made after the check
        // finished still stops the pop.
        if (!activity.canForward || host.mode == ForwardMode.DELETE) {
            return;
        }
        ArrayList<MessageForwardBottomPop.ForwardTarget> targets = new ArrayList<>();
        targets.add(MessageForwardBottomPop.ForwardTarget.ForwardUser);
        targets.add(MessageForwardBottomPop.ForwardTarget.ForwardGroup);
        PopupConfig popupConfig = new PopupConfig();
        popupConfig.autoDismiss = Boolean.FALSE;
        BasePopupView pop = new MessageForwardBottomPop(activity, targets, target -> {
            GMessageViewModel viewModel = (GMessageViewModel) activity.viewModel;
            GroupExtra group = viewModel.groupExtra.get();
            // With no group loaded the title is only the suffix, so a missing name never appears
            // as "null".
            String title = (group == null ? "" : group.getName()) + "的聊天记录";
            String path = target == MessageForwardBottomPop.ForwardTarget.ForwardGroup
                    ? "/v16/group/forward/message" : "/v15/friend/forward/message";
            // The ids are copied into a new ArrayList for the extra. The result returns to the
            // activity with 7671 for a group target and 7670 for a friend target.
            ArouterUtils.build(path)
                    .withStringArrayList("messageIds", new ArrayList<String>(host.list))
                    .withString("title", title)
                    .withSerializable("type", host.mode)
                    .navigation(activity, target == MessageForwardBottomPop.ForwardTarget.ForwardGroup ? 7671 : 7670);
            // Runs right after navigation is started, so the selection is cleared before the
            // forward screen returns.
            viewModel.exitSelectMode();
        });
        pop.a = popupConfig;
        pop.m();
    }
}

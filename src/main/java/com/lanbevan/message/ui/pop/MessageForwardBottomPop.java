/*
 * Shows the supplied targets in the given order and passes the chosen one straight to the
 * listener.
 */
package com.lanbevan.message.ui.pop;

import android.content.Context;

import java.util.List;

/**
 * Where selected messages are forwarded: to friends or to groups.
 */
public class MessageForwardBottomPop extends ActionSheet<MessageForwardBottomPop.ForwardTarget> {

    public enum ForwardTarget {
        ForwardUser, ForwardGroup
    }

    public static final class ForwardAdapter {
        public interface OnForwardClickListener {
            void onItemClick(ForwardTarget target);
        }
    }

    private final ForwardAdapter.OnForwardClickListener listener;

    public MessageForwardBottomPop(Context context, List<ForwardTarget> targets, ForwardAdapter.OnForwardClickListener listener) {
        super(context, targets);
        this.listener = listener;
    }

    @Override
    protected String labelOf(ForwardTarget target) {
        // Any target other than ForwardUser, that is ForwardGroup, gets the group-chat label.
        return target == ForwardTarget.ForwardUser ? "发送给好友" : "发送到群聊";
    }

    @Override
    protected void onChosen(ForwardTarget target) {
        // With a null listener, a choice only closes the sheet.
        if (listener != null) {
            listener.onItemClick(target);
        }
    }
}

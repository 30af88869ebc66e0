package com.lanbevan.message.ui.pop;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Long-press menu of a chat message (copy, forward, reply, collect, delete, withdraw,
 * multi-select, remind, play video muted, play voice by earpiece / speaker). The three action
 * enums have the same constants in the same order: the screens switch on their ordinal.
 */
public class MessageBottomPop extends ActionSheet<Enum<?>> {

    public enum MessageAction {
        Copy, Forward, Reply, Collect, Delete, Withdraw, MultiSelect, Remind, VideoMutePlay, AudioEar, AudioSpeaker
    }

    /** The same actions under the name of the group menu listener. */
    public enum MenuAction {
        Copy, Forward, Reply, Collect, Delete, Withdraw, MultiSelect, Remind, VideoMutePlay, AudioEar, AudioSpeaker
    }

    /** The same actions under the name the one-to-one chat rows use. */
    public enum Option {
        Copy, Forward, Reply, Collect, Delete, Withdraw, MultiSelect, Remind, VideoMutePlay, AudioEar, AudioSpeaker
    }

    /**
     * Indexed by ordinal: one label per constant, in the order the three enums declare them,
     * eleven in all.
     */
    private static final String[] LABELS = {"复制", "转发", "回复", "收藏", "删除", "撤回", "多选", "强提醒", "静音播放", "听筒播放", "扬声器播放"};

    public static final class ActionAdapter {
        public interface OnActionClickListener {
            void onItemClick(MessageAction action);
        }
    }

    public static final class MenuListener {
        public interface OnItemActionListener {
            void onItemClick(MenuAction action);
        }
    }

    private ActionAdapter.OnActionClickListener actionListener;
    private MenuListener.OnItemActionListener menuListener;

    public MessageBottomPop(Context context, List<? extends Enum<?>> actions, ActionAdapter.OnActionClickListener listener) {
        // Copied into an ArrayList<Enum<?>> so a list of any of the three enums fits the sheet's
        // element type.
        super(context, new ArrayList<Enum<?>>(actions));
        this.actionListener = listener;
    }

    public MessageBottomPop(Context context, List<? extends Enum<?>> actions, MenuListener.OnItemActionListener listener) {
        super(context, new ArrayList<Enum<?>>(actions));
        this.menuListener = listener;
    }

    @Override
    protected String labelOf(Enum<?> action) {
        // Any enum is accepted here; a constant whose ordinal is 11 or more has no label and
        // throws ArrayIndexOutOfBoundsException.
        return LABELS[action.ordinal()];
    }

    @Override
    protected void onChosen(Enum<?> action) {
        // Each constructor sets only one of the two listeners, so at most one of these branches
        // runs.
        if (actionListener != null) {
            // Converted by ordinal, so Option.Reply arrives as MessageAction.Reply; this holds
            // only while the enums keep the same order.
            actionListener.onItemClick(MessageAction.values()[action.ordinal()]);
        }
        if (menuListener != null) {
            menuListener.onItemClick(MenuAction.values()[action.ordinal()]);
        }
    }
}

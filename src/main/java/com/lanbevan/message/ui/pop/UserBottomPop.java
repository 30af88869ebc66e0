package com.lanbevan.message.ui.pop;

import android.content.Context;

import java.util.List;

/**
 * Menu of a group member's avatar in the group chat (mute, unmute, admin, @mention, remove).
 * The listener switches on the ordinal of {@link UserAction}.
 */
public class UserBottomPop extends ActionSheet<UserBottomPop.UserAction> {

    public enum UserAction {
        ForbidSpeak, CancelForbidSpeak, SetAdmin, CancelAdmin, Ait, Kick
    }

    /**
     * Indexed by the ordinal of UserAction: keep the same order and count (six) as the enum.
     */
    private static final String[] LABELS = {"禁言", "解除禁言", "设为管理员", "取消管理员", "@TA", "移出群聊"};

    public static final class UserActionAdapter {
        public interface OnUserActionListener {
            void onItemClick(UserAction action);
        }
    }

    private final UserActionAdapter.OnUserActionListener listener;

    public UserBottomPop(Context context, List<UserAction> actions, UserActionAdapter.OnUserActionListener listener) {
        super(context, actions);
        this.listener = listener;
    }

    @Override
    protected String labelOf(UserAction action) {
        return LABELS[action.ordinal()];
    }

    @Override
    protected void onChosen(UserAction action) {
        // A null listener makes a choice only close the sheet.
        if (listener != null) {
            listener.onItemClick(action);
        }
    }
}

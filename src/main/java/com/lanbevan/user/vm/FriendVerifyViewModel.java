package com.lanbevan.user.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * Shown after a friend request is accepted: the new friend, the alias to give and the group
 * (the default group, "我的好友"). Tapping the name opens the chat.
 */
public class FriendVerifyViewModel extends BaseViewModel {

    public final ObservableField<FriendExtra> friendExtra = new ObservableField<>();
    public final ObservableField<String> alias = new ObservableField<>("");
    /**
     * The default group name shows until the chooser returns another.
     */
    public final ObservableField<String> groupName = new ObservableField<>("我的好友");
    public final ObservableField<String> verifyMessage = new ObservableField<>("");
    public long userId;
    /** Set by the screen: asks for the alias. */
    public View.OnClickListener aliasClickListener;
    /** Set by the screen: opens the friend-group chooser. */
    public View.OnClickListener groupClickListener;
    /**
     * userId is passed as the chat's roomId, so it must be set before the name is tapped. Unset,
     * it is 0.
     */
    public final View.OnClickListener nameClickListener = v ->
            ARouter.getInstance().build("/message/user/").withLong("roomId", userId).navigation();

    public FriendVerifyViewModel(@NonNull Application application) {
        super(application);
    }
}

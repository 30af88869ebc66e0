/*
 * Drives the alias and group settings of a friend's profile. aliasClick opens the change-alias
 * route for the activity's userId. aliasGroupClick opens the friend-group route for the current
 * friendTagId and waits for a result. Both clicks do nothing until callback is set, and both cast
 * it to UserProfileSettingAliasGroupActivity, so it must be that activity.
 */
package com.lanbevan.user.vm;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.user.ui.activity.UserProfileSettingAliasGroupActivity;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ArouterUtils;

public class UserProfileSettingAliasGroupViewModel extends BaseViewModel {

    public AliasGroupCallback callback;

    public final ObservableField<String> groupName = new ObservableField<>();
    public final ObservableField<FriendExtra> friendExtra = new ObservableField<>();
    public long friendId;

    public final View.OnClickListener aliasClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                UserProfileSettingAliasGroupActivity activity = (UserProfileSettingAliasGroupActivity) callback;
                // The id comes from the activity's userId field, not from friendId in this view
                // model.
                ArouterUtils.build("/v28/user/change/alias").withLong("userId", activity.userId).navigation();
            }
        }
    };
    public final View.OnClickListener aliasGroupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                // friendExtra must already be set, or getFriendTagId throws. The result comes back
                // to the activity with request code REQUEST_GROUP.
                BaseActivity activity = (UserProfileSettingAliasGroupActivity) callback;
                ArouterUtils.build("/v13/friend/group/set")
                        .withLong("friendTagId",
                                ((UserProfileSettingAliasGroupViewModel) activity.viewModel).friendExtra.get().getFriendTagId())
                        .navigation(activity, UserProfileSettingAliasGroupActivity.REQUEST_GROUP);
            }
        }
    };

    public UserProfileSettingAliasGroupViewModel(Application application) {
        super(application);
    }

    public interface AliasGroupCallback {
    }
}

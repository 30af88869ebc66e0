/*
 * Row for one incoming friend request. The requesting user, the request record and its pass state
 * are observable fields that the creator fills after construction. Tapping the row opens that
 * user's profile page.
 */
package app.user.binding;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.NewFriendViewModel;
import com.selmetix.imlib.db.entity.FriendRequestEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import base.BaseItemViewModel;

/**
 * 好友请求/验证
 */

public final class FriendRequestItem extends BaseItemViewModel {

    public final ObservableField<UserEntity> user = new ObservableField<>();
    public final ObservableField<FriendRequestEntity> friendRequest = new ObservableField<>();
    /**
     * Stays false until the creator copies the request's pass state in.
     */
    public final ObservableBoolean pass = new ObservableBoolean(false);

    public FriendRequestItem(NewFriendViewModel viewModel) {
        super(viewModel);
    }

    public final View.OnClickListener profileClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // user must be set before a tap, since its uid is read at click time; isVerify is
            // passed as true alongside it.
            ARouter.getInstance().build("/v9/user/profile")
                    .withBoolean("isVerify", true)
                    .withLong("uid", FriendRequestItem.this.user.get().getUid())
                    .navigation();

        }
    };

}

/*
 * Bindable row for one friend inside a friend group. It holds the FriendExtra in an observable
 * field and, when tapped, opens that friend's profile page by uid.
 */
package app.user.binding;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.FriendGroupFriendsViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.Objects;

import base.BaseItemViewModel;
import router.ArouterUtils;

public final class FriendGroupFriendItem extends BaseItemViewModel {
    public final ObservableField<FriendExtra> friendExtra = new ObservableField<>();

    public FriendGroupFriendItem(FriendGroupFriendsViewModel viewModel, FriendExtra friendExtra) {
        super(viewModel);
        this.friendExtra.set(friendExtra);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FriendGroupFriendItem.class != o.getClass()) return false;
        FriendGroupFriendItem that = (FriendGroupFriendItem) o;
        // equals and hashCode both go through the friendExtra holder fields, so the two stay
        // consistent with each other.
        return Objects.equals(friendExtra, that.friendExtra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(friendExtra);
    }

    public final View.OnClickListener profileClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The uid is read at click time from the current FriendExtra and passed as the "uid"
            // extra to the profile route, so the field must be set before the row is tapped.
            ArouterUtils.build("/v9/user/profile")
                    .withLong("uid", friendExtra.get().getUid())
                    .navigation();
        }
    };
}

/*
 * Row for one search result. The creator sets friendExtra after construction, and a tap opens that
 * friend's profile page using the uid.
 */
package app.user.binding;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.SearchFriendViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import base.BaseItemViewModel;
import router.ArouterUtils;

public final class SearchFriendItem extends BaseItemViewModel {

    public final ObservableField<FriendExtra> friendExtra = new ObservableField<>();

    public SearchFriendItem(SearchFriendViewModel viewModel) {
        super(viewModel);
    }

    public final View.OnClickListener profileClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // friendExtra must be set before the row can be tapped, since getUid is called on its
            // current value at click time.
            ArouterUtils.build("/v9/user/profile")
                    .withLong("uid", SearchFriendItem.this.friendExtra.get().getUid())
                    .navigation();
        }
    };

}

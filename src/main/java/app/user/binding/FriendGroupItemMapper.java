/*
 * Maps a list of FriendExtra to FriendGroupFriendItem rows bound to one
 * FriendGroupFriendsViewModel, one row per entry and in input order. Its output type matches what
 * FriendGroupFriendsObserver consumes.
 */
package app.user.binding;

import io.reactivex.functions.Function;
import com.lanbevan.user.vm.FriendGroupFriendsViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.ArrayList;
import java.util.List;

public final class FriendGroupItemMapper implements Function<List<FriendExtra>, List<FriendGroupFriendItem>> {

    public final FriendGroupFriendsViewModel viewModel;

    public FriendGroupItemMapper(FriendGroupFriendsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<FriendGroupFriendItem> apply(List<FriendExtra> friendExtras) throws Exception {
        // An empty input gives a new empty list, never null.
        List<FriendGroupFriendItem> result = new ArrayList<>();
        for (FriendExtra friendExtra : friendExtras) {
            FriendGroupFriendItem item = new FriendGroupFriendItem(viewModel, friendExtra);
            result.add(item);
        }
        return result;
    }
}

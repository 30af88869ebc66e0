package app.user.binding;

import com.lanbevan.user.vm.FriendGroupFriendsViewModel;

import java.util.List;

/**
 * Replaces all group members with each emission rather than merging, so the list always matches
 * the last value.
 */
public final class FriendGroupFriendsObserver implements ri.o_2<List<FriendGroupFriendItem>> {


    public final FriendGroupFriendsViewModel viewModel;

    public FriendGroupFriendsObserver(FriendGroupFriendsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(ti.c_2 d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(List<FriendGroupFriendItem> items) {
        viewModel.friends.clear();
        viewModel.friends.addAll(items);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}

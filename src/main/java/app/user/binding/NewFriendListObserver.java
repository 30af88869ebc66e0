/*
 * Takes a list of FriendRequestResponse from the server and turns each entry into a
 * FriendRequestEntity for the logged-in account plus a UserEntity. Both lists are stored through
 * UserDaoImpl, then the view model's newFriends rows are rebuilt from them. Requests and users are
 * built in the same loop, so index i in one list belongs with index i in the other, and the second
 * loop depends on that pairing. Unlike the other observers here, it does not register its
 * subscription with the view model.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.NewFriendViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRequestEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

import response.FriendRequestResponse;
import app.track.UserSession;

public final class NewFriendListObserver implements Observer {

    public final NewFriendViewModel viewModel;

    public NewFriendListObserver(NewFriendViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The raw Observer type makes this an unchecked cast, so the emitted value must be a list
        // of FriendRequestResponse.
        List<FriendRequestResponse> sys = (List<FriendRequestResponse>) o;
        ArrayList<FriendRequestEntity> requests = new ArrayList<>();
        ArrayList<UserEntity> users = new ArrayList<>();
        for (FriendRequestResponse request : sys) {
            // relation 2 stores the request as passed; any other relation value stores it as not
            // passed.
            requests.add(FriendRequestEntity.FriendRequestEntityBuilder.aFriendRequestEntity()
                    .withLoginId(UserSession.getLoginId())
                    .withAnotherId(request.getId())
                    .withCreateTime(request.getCreateTime())
                    .withPass(request.getRelation() == 2)
                    .withDesc(request.getMessage())
                    .build());
            users.add(UserEntity.fromResponse(request));
        }

        UserDaoImpl.insertFriendsRequest(requests);
        UserDaoImpl.insertUsers(users);

        List<FriendRequestItem> newFriends = viewModel.newFriends;
        // The shared list is cleared and then refilled, so each emission replaces every row.
        newFriends.clear();

        for (int i = 0; i < requests.size(); i++) {
            FriendRequestItem item = new FriendRequestItem(viewModel);
            item.user.set(users.get(i));
            item.friendRequest.set(requests.get(i));
            boolean pass = requests.get(i).isPass();
            item.pass.set(pass);
            newFriends.add(item);
        }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}

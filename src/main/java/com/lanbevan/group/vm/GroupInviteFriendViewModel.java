/*
 * Drives inviting friends into a group. The constructor loads the friends for groupId from
 * UserDaoImpl, wraps each in an InviteFriendItem in friends and copies them into friendsCache. On
 * a click, inviteClickListener gathers the selected ids and sends the invite. It then fetches the
 * group's members again and saves them, reporting to InviteFriendObserver on the main thread.
 */
package com.lanbevan.group.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.kit.R;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.group.action.InviteFriendItem;
import app.group.action.InviteFriendObserver;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtraInGroup;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import app.chat.action.GroupMembersSaver;
import app.chat.action.GroupMembersFetcher;

import app.api.request.InviteFriendsRequest;

import java.util.ArrayList;
import java.util.List;

import recycler.ObservableValue;

import app.api.UserApi;

import io.reactivex.internal.operators.completable.CompletableObserveOn;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import schedulers.RxSchedulers;

public class GroupInviteFriendViewModel extends BaseViewModel {

    /**
     * Set only through the two-argument constructor, so this view model cannot be built by a
     * provider that passes just the Application.
     */
    public final long groupId;
    public final ObservableArrayList friends = new ObservableArrayList();
    public final ObservableValue<InviteFriendItem> itemBinding = ObservableValue.of(41, R.layout.kit_adapter_item_group_invite_friend);
    public final ObservableBoolean selectAll = new ObservableBoolean(false);

    public final ArrayList friendsCache = new ArrayList();
    public final ObservableInt selectedCount = new ObservableInt(0);
    public final View.OnClickListener inviteClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // With nothing selected, no request is sent.
            final ArrayList list = getSelectedUserIds();
            if (list.isEmpty()) {
                return;
            }
            final InviteFriendsRequest request = InviteFriendsRequest.Builder.anApiInviteFriendsRequest()
                    .withGroupId(groupId)
                    .withRemoteIds(list)
                    .build();

            final InviteFriendObserver inviteObserver = new InviteFriendObserver(GroupInviteFriendViewModel.this);
            final UserApi userApi = ApiServiceFactory.create(UserApi.class);
            // After the invite succeeds the member list is fetched again and then saved, so local
            // data reflects the server.
            // Raw: the fetcher only needs the invite to have succeeded, not its reply.
            Observable observable = ((Observable) userApi.inviteFriend2Group(request)
                    .compose(HttpResultTransformer.handle_result()))
                    .flatMap(new GroupMembersFetcher(userApi, request));
            // GroupMembersSaver receives the same request, which holds the group id and the
            // invited remote ids.
            GroupMembersSaver saver = new GroupMembersSaver(request);
            // false means errors are not delayed, so a failed invite or fetch ends the chain and
            // reaches InviteFriendObserver.
            Completable completable = new ObservableFlatMapCompletableCompletable(observable, saver, false);
            Scheduler io = RxSchedulers.io;
            Completable scheduled = completable.subscribeOn(io).unsubscribeOn(io);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            new CompletableObserveOn(scheduled, mainThread).subscribe(inviteObserver);

        }
    };

    public GroupInviteFriendViewModel(Application app, long groupId) {
        super(app);
        this.groupId = groupId;
        List<FriendExtraInGroup> friendInGroup = UserDaoImpl.getFriendInGroup(groupId);
        friends.clear();
        for (FriendExtraInGroup friend : friendInGroup) {
            friends.add(new InviteFriendItem(this, friend));
        }

        if (friendsCache.isEmpty()) {
            friendsCache.addAll(friends);
        }
    }


    /**
     * Returns the uid of each item that is selected and whose friend has groupRole 0, skipping any
     * other role. For example, three selected friends with roles 0, 1 and 0 give two uids.
     */
    public final ArrayList getSelectedUserIds() {
        ArrayList result = new ArrayList();
        ObservableArrayList friends = this.friends;
        for (Object f : friends) {
            InviteFriendItem item = (InviteFriendItem) f;
            if (!item.selected.get()) {
                continue;
            }
            final ObservableField<FriendExtraInGroup> friend = item.friend;
            if (friend.get().getGroupRole() != 0) {
                continue;
            }
            result.add(friend.get().getUid());
        }
        return result;
    }

}

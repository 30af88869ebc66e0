/*
 * Builds the group list from three fixed sections: created, managed and joined. The constructor
 * adds them in that order, then subscribes to DAO queries for the owner, admin and member roles,
 * each feeding its own callback on the main thread. Separately, it fetches all groups from
 * GroupApi, saves them with GroupsSaver and notifies GroupListObserver. childClickListener opens
 * the group chat for a tapped child.
 */
package com.lanbevan.group.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.view.View;
import android.widget.ExpandableListView;


import app.group.action.GroupListObserver;

import com.lanbevan.group.GroupListFragment;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import app.chat.action.GroupsSaver;

import app.api.GroupApi;

import role.GroupRole;

import router.ArouterUtils;

import section.GroupSection;

import io.reactivex.internal.operators.completable.CompletableObserveOn;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import schedulers.RxSchedulers;

public class GroupListViewModel extends BaseViewModel {
    public Callback callback;
    /**
     * Sections are added at index 0 created, 1 managed and 2 joined, and childClickListener uses
     * groupPosition as that index.
     */
    public final ArrayList groups = new ArrayList();

    public final ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // groupPosition picks the GroupSection and childPosition the GroupExtra inside it.
            // That group's gid goes as the "roomId" extra to the "/message/group/" route.
            ArouterUtils.build("/message/group/")
                    .withLong("roomId", ((GroupExtra) ((GroupSection) groups.get(groupPosition)).children.get(childPosition)).getGid())
                    .navigation();
            // Returning false reports the click as not consumed to the ExpandableListView.
            return false;
        }
    };

    public GroupListViewModel(Application application) {
        super(application);

        // groups
        final GroupSection created = new GroupSection("我创建的群组");
        final GroupSection managed = new GroupSection("我管理的群组");
        final GroupSection joined = new GroupSection("我加入的群组");
        groups.add(created);
        groups.add(managed);
        groups.add(joined);
        if (callback != null) {
            ((GroupListFragment) callback).adapter.notifyDataSetChanged();
        }
        // The owner query feeds CreatedGroupsCallback, the admin query ManagedGroupsCallback and
        // the member query JoinedGroupsCallback, each observed on the main thread.
        Observable<List<GroupExtra>> groupsByRoleRx = GroupDaoImpl.getGroupsByRoleRx(GroupRole.Owner.getRole());
        Scheduler io = RxSchedulers.io;
        groupsByRoleRx.subscribeOn(io)
                .unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(new CreatedGroupsCallback(this));
        GroupDaoImpl.getGroupsByRoleRx(GroupRole.Admin.getRole()).subscribeOn(io)
                .unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(new ManagedGroupsCallback(this));
        GroupDaoImpl.getGroupsByRoleRx(GroupRole.Member.getRole()).subscribeOn(io)
                .unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(new JoinedGroupsCallback(this));

        GroupListObserver groupListObserver = new GroupListObserver(this);
        Observable observable = ApiServiceFactory.create(GroupApi.class)
                .getGroups()
                .compose(HttpResultTransformer.handleResult());
        GroupsSaver saver = new GroupsSaver();
        // Fetched groups are saved on RxSchedulers.io before GroupListObserver hears completion or
        // the first error on the main thread.
        Completable scheduled = new ObservableFlatMapCompletableCompletable(observable, saver, false).subscribeOn(io).unsubscribeOn(io);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        new CompletableObserveOn(scheduled, mainThread).subscribe(groupListObserver);
    }

    public interface Callback {
    }
}

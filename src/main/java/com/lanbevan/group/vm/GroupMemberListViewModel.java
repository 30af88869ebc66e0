/*
 * Loads a group's members from the local database, picks those the current user may see from their
 * own role and the group's hide settings, and sorts them with GroupMemberComparator. It then
 * exposes them both as GroupMemberItem rows and as a map keyed by initial. Loading runs in the
 * constructor and again after each successful admin or speech-ban request, so the list is rebuilt
 * after those server calls. Each load rebuilds groupExtra, sortedMembers, membersByInitial and
 * items together.
 */
package com.lanbevan.group.vm;

import app.kit.resources.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import app.api.request.ForbidSpeakRequest;
import app.api.request.SetupAdminRequest;
import app.chat.action.ContactRepository;
import app.group.action.GroupMemberItem;

import callback.ListCallback;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import recycler.ObservableValue;

import exception.ApiException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import role.GroupRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GroupMemberListViewModel extends BaseViewModel {
    public final long groupId;
    /**
     * Set by loadMembers; if the group is not found it becomes null and the member lists keep
     * their previous content.
     */
    public GroupExtra groupExtra;

    /**
     * Members bucketed by the uppercase first letter of their latin name, or under the "manager"
     * key for roles below Member; rebuilt on each updateMemberLists call.
     */
    public final HashMap<String, List<GroupMemberExtra>> membersByInitial = new HashMap<>();
    /**
     * Cleared and refilled rather than replaced, so anyone holding this list sees each new load.
     */
    public final ArrayList<GroupMemberExtra> sortedMembers = new ArrayList<>();

    public final ObservableArrayList<GroupMemberItem> items = new ObservableArrayList<>();
    public final ObservableValue<GroupMemberItem> adapter = ObservableValue.create(48, R.layout.kit_adapter_item_group_member);
    public MemberListListener listener;
    /**
     * May be null; when set, it receives the items list after each update.
     */
    public final ListCallback listCallback;

    public GroupMemberListViewModel(Application application, long groupId, final ListCallback listCallback) {
        super(application);
        this.listCallback = listCallback;
        this.groupId = groupId;

        loadMembers();
    }

    public final void updateMemberLists(ArrayList<GroupMemberExtra> members) {
        // Managers are grouped under "manager", everyone else by the first letter of their latin name
        membersByInitial.clear();
        for (GroupMemberExtra member : members) {
            // Role values lower than Member's go into the "manager" bucket, the same test
            // loadMembers applies to the current user's own role.
            if (member.getGroupRole() < GroupRole.Member.getRole()) {
                if (membersByInitial.containsKey("manager")) {
                    membersByInitial.get("manager").add(member);
                } else {
                    membersByInitial.put("manager", new ArrayList<>());
                    membersByInitial.get("manager").add(member);
                }
                continue;
            }

            // An empty latin name would make substring(0, 1) throw
            // StringIndexOutOfBoundsException.
            String initial = member.getLatin().toUpperCase().substring(0, 1);
            if (membersByInitial.containsKey(initial)) {
                membersByInitial.get(initial).add(member);
            } else {
                membersByInitial.put(initial, new ArrayList<>());
                membersByInitial.get(initial).add(member);
            }
        }

        items.clear();
        // Rows follow the order of the members argument, so the comparator order from loadMembers
        // carries into the list; the map buckets do not affect row order.
        for (GroupMemberExtra member : members) {
            final GroupMemberItem item = new GroupMemberItem(this, member);
            items.add(item);
        }

        if (listCallback != null) {
            // Hands over the same ObservableArrayList instance, so later clears and adds here are
            // visible through the callback too.
            listCallback.memberItems = items;
        }
    }

    public final void loadMembers() {
        groupExtra = GroupDaoImpl.getGroupEntity(groupId);
        if (groupExtra == null) {
            return;
        }

        ArrayList<GroupMemberExtra> items = new ArrayList<>();
        // A user whose own role is below Member sees everyone. Other users see nobody if the whole
        // list is hidden, only managers if the member list is hidden, and everyone otherwise.
        if (groupExtra.getRole() < GroupRole.Member.getRole()) {
            items.addAll(GroupMemberDaoImpl.getGroupMemberExtras(groupId));
        } else if (!groupExtra.isHideGroupMemberListAll()) {
            if (groupExtra.isHideGroupMemberList()) {
                items.addAll(GroupMemberDaoImpl.getGroupMemberExtraManagers(groupId, Integer.MAX_VALUE));
            } else {
                items.addAll(GroupMemberDaoImpl.getGroupMemberExtras(groupId));
            }
        }

        // Sorting first also puts each bucket in membersByInitial in comparator order, since
        // buckets are filled in list order.
        Collections.sort(items, new GroupMemberComparator());

        sortedMembers.clear();
        sortedMembers.addAll(items);

        updateMemberLists(sortedMembers);
    }

    public final void setMemberAdmin(final GroupMemberExtra member, boolean isAdmin) {
        // Builds a request that sets or unsets admin status for this member in this group,
        // identified by the member's uid.
        SetupAdminRequest request = SetupAdminRequest.SetupAdminRequestBuilder.anApiSetupAdminRequest()
                .withGroupId(groupId)
                .withRemoteId(member.getUid())
                .withSet(isAdmin).build();
        ContactRepository.setupGroupAdmin2(request, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String data) {
                showError("操作成功");
                // After the server accepts the change, the list is rebuilt by re-reading members
                // from the local database.
                loadMembers();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    showToast(((ApiException) e).getDisplayMessage());
                } else {
                    // Errors other than ApiException give the user no message, only a stack trace.
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void setMemberSpeakForbidden(GroupMemberExtra member, boolean isForbid, long time) {
        // Follows the same flow as setMemberAdmin, passing isForbid and time straight to the
        // request builder.
        ForbidSpeakRequest request = ForbidSpeakRequest.Builder.anApiForbidSpeakRequest()
                .withGroupId(groupId).withRemoteId(member.getUid())
                .withForbid(isForbid).withForbidTime(time).build();
        ContactRepository.forbidGroupSpeak(request, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String data) {
                showError("操作成功");

                loadMembers();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    String msg = ((ApiException) e).getDisplayMessage();
                    showToast(msg);
                } else {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public interface MemberListListener {
    }
}

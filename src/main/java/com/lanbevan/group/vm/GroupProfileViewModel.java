/*
 * Backs the group profile screen. load() shows the database copy at once through loadLocal(), then
 * starts a group sync and a member fetch; each calls loadLocal() again on success, so the screen
 * refreshes in place. Click listeners open other screens, several of them only for managers, as
 * judged by isManager() from the stored role. The pin and mute switches send their change, and
 * ResultObserver then rereads the database so the switches show the stored state. Avatar changes
 * go through the activity result and updateAvatar().
 */
package com.lanbevan.group.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.kit.R;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.api.UserApi;
import app.api.request.GroupProfileMuteRequest;
import app.api.request.GroupProfileTopRequest;
import app.chat.action.ContactRepository;
import app.chat.action.GroupAvatarUpdater;
import app.chat.action.GroupSaver;
import app.group.action.ModifyGroupAvatarObserver;
import app.moment.HeadUploader;
import app.track.UserSession;
import app.chat.action.GroupMemberSaver;
import app.chat.action.GroupMuteUpdater;
import app.group.action.DismissGroupConfirm;
import app.group.action.GroupProfileMemberItem;
import app.group.action.GroupProfileObserver;
import app.group.action.MemberCountObserver;
import app.group.action.QuitGroupConfirm;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.ConfirmDialog;

import java.io.File;
import java.util.List;

import exception.ApiException;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import recycler.ObservableValue;
import role.GroupRole;
import schedulers.RxSchedulers;

/**
 * Group profile: name, id, announcement, a grid of the first members, pin and mute switches,
 * and the quit (member) or dismiss (owner) action. Entries for managers only open the screens of
 * the group's settings.
 */
public class GroupProfileViewModel extends BaseViewModel {
    /** Members shown in the profile grid. */
    public static final int GRID_SIZE = 15;
    /**
     * Request code that onHeaderClick passes to startActivityForResult, so the picker's result can
     * be told apart from other results.
     */
    public static final int REQUEST_AVATAR = 1351;

    public long groupId;
    public final ObservableField<String> groupIdText = new ObservableField<>();
    /**
     * Replaced only when the stored group exists (see loadLocal()). isManager() and both switch
     * listeners read it.
     */
    public final ObservableField<GroupExtra> groupExtra = new ObservableField<>();
    /**
     * The current user's own membership row, looked up by UserSession's uid; onExitClick reads its
     * role.
     */
    public final ObservableField<GroupMemberExtra> memberExtra = new ObservableField<>();
    public final ObservableField<String> memberCountText = new ObservableField<>();
    /**
     * Rebuilt by loadLocal(). It holds at most GRID_SIZE entries, and it is empty for a plain
     * member when the group hides its full member list.
     */
    public final ObservableArrayList<GroupProfileMemberItem> members = new ObservableArrayList<>();
    public final ObservableValue<GroupProfileMemberItem> memberItemBinding = ObservableValue.of(52, R.layout.kit_adapter_item_group_profile_member);

    /** Managers pick a new group avatar; GroupProfileActivity hands the image to updateAvatar. */
    public final View.OnClickListener onHeaderClick = v -> {
        // Does nothing for non-managers, or when the view's context is not an Activity, since
        // startActivityForResult needs an Activity.
        if (isManager() && v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR);
        }
    };
    public final View.OnClickListener onQrCodeClick = v ->
            ARouter.getInstance().build("/v21/group/qr/code").withLong("roomId", groupId).navigation();
    public final View.OnClickListener onMemberClick = v ->
            ARouter.getInstance().build("/group/member/list").withLong("gid", groupId).navigation();
    public final View.OnClickListener onAnnouncementClick = v ->
            ARouter.getInstance().build("/group/profile/announcement").withLong("gid", groupId).navigation();
    public final View.OnClickListener onInviteClick = v ->
            ARouter.getInstance().build("/group/member/invite/friends").withLong("gid", groupId).navigation();
    public final View.OnClickListener onNameClick = v -> {
        if (isManager()) {
            ARouter.getInstance().build("/group/profile/update/name").withLong("gid", groupId).navigation();
        }
    };
    public final View.OnClickListener onRoleClick = v -> {
        if (isManager()) {
            ARouter.getInstance().build("/group/profile/manager").withLong("gid", groupId).navigation();
        }
    };
    public final View.OnClickListener onActionClick = v -> {
        if (isManager()) {
            ARouter.getInstance().build("/group/member/kick/").withLong("gid", groupId).navigation();
        }
    };
    public final View.OnClickListener onClearHistoryClick = v ->
            showConfirmDialog("清空聊天记录", "确定清空本群的聊天记录吗?", "清空", true, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    // Runs only after the user confirms in the dialog.
                    MessageDaoImpl.deleteMessageHistory(true, groupId);
                    showMessage("已清空");
                }

                @Override
                public void onCancel() {
                }
            });
    /** The owner dismisses the group, everyone else quits it; both ask first. */
    public final View.OnClickListener onExitClick = v -> {
        GroupMemberExtra mine = memberExtra.get();
        // Without a stored membership of one's own, the quit dialog is shown, as for any
        // non-owner.
        if (mine != null && mine.getGroupRole() == GroupRole.Owner.getRole()) {
            showConfirmDialog("解散群聊", "解散后所有成员将被移出本群, 确定解散吗?", "解散", true, new DismissGroupConfirm(this));
        } else {
            showConfirmDialog("退出群聊", "退出后将不再接收本群消息, 确定退出吗?", "退出", true, new QuitGroupConfirm(this));
        }
    };
    public final CompoundButton.OnCheckedChangeListener onTopCheckedChanged = (button, checked) -> {
        GroupExtra extra = groupExtra.get();
        // Skips switch moves made through binding (not pressed), a group that is not loaded yet,
        // and a value equal to the stored one, so a reload does not send the setting again.
        if (!button.isPressed() || extra == null || extra.isTop() == checked) {
            return;
        }
        GroupProfileTopRequest request = GroupProfileTopRequest.GroupProfileTopRequestBuilder.anApiGroupProfileTopRequest()
                .withGroupId(groupId).withChange(checked ? 1 : 0).build();
        // updateGroupTop2 performs the call, and ResultObserver reports the outcome and rereads
        // the database either way.
        ContactRepository.updateGroupTop2(request, new ResultObserver<>());
    };
    public final CompoundButton.OnCheckedChangeListener onMuteCheckedChanged = (button, checked) -> {
        GroupExtra extra = groupExtra.get();
        if (!button.isPressed() || extra == null || extra.isMute() == checked) {
            return;
        }
        GroupProfileMuteRequest request = GroupProfileMuteRequest.GroupProfileMuteRequestBuilder.anApiGroupProfileMuteRequest()
                .withGroupId(groupId).withChange(checked ? 1 : 0).build();
        // After the server accepts, the result passes through GroupMuteUpdater, built with this
        // request, before ResultObserver's onNext runs.
        api().updateGroupMute(request)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new GroupMuteUpdater(request))
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<>());
    };

    public GroupProfileViewModel(Application application) {
        super(application);
    }

    private static UserApi api() {
        return ApiServiceFactory.create(UserApi.class);
    }

    public final boolean isManager() {
        GroupExtra extra = groupExtra.get();
        // Owner and admin roles are below the member role. Before the group is loaded this returns
        // false, so the manager-only entries do nothing.
        return extra != null && extra.getRole() < GroupRole.Member.getRole();
    }

    /**
     * Shows the stored group at once, then refreshes the group and its members from the server.
     */
    public final void load(long groupId) {
        this.groupId = groupId;
        // The id text is set first, whether or not the group is stored.
        groupIdText.set(String.valueOf(groupId));
        loadLocal();
        // The sync and the member fetch below run independently. On error neither does anything,
        // so the database copy stays on screen. Both disposables are registered with the view
        // model.
        ContactRepository.syncGroupProfile(groupId, new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                loadLocal();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        api().getGroupMembers(groupId)
                .compose(HttpResultTransformer.handle_result())
                .map(new GroupMemberSaver(groupId))
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        loadLocal();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Uploads the picked image, makes it the group's avatar on the server and stores the group. */
    public final void updateAvatar(File image) {
        // Steps in order: upload the file, set the uploaded image as the avatar of groupId, then
        // save the group. ignoreElements keeps only completion or an error.
        Observable.just(image)
                .flatMap(new HeadUploader())
                .flatMap(new GroupAvatarUpdater(groupId))
                .flatMap(new GroupSaver())
                .ignoreElements()
                .subscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::loadLocal)
                .subscribe(new ModifyGroupAvatarObserver(this));
    }

    /**
     * Reads the group, my own membership, the member grid and the member count from the database.
     */
    public final void loadLocal() {
        // The asynchronous read hands the group to GroupProfileObserver on the main thread, while
        // the lines below read the same group synchronously on the calling thread.
        GroupDaoImpl.getGroupEntityRx(groupId)
                .subscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupProfileObserver(this));
        GroupExtra extra = GroupDaoImpl.getGroupEntity(groupId);
        // A missing row keeps the previous groupExtra instead of clearing it.
        if (extra != null) {
            groupExtra.set(extra);
        }
        memberExtra.set(GroupMemberDaoImpl.getGroupMemberExtra(groupId, UserSession.getUid()));
        List<GroupMemberExtra> all = GroupMemberDaoImpl.getGroupMemberExtras(groupId);
        members.clear();
        // Managers always see the grid. A plain member sees none when the group hides its full
        // member list.
        boolean hidden = extra != null && extra.getRole() >= GroupRole.Member.getRole() && extra.isHideGroupMemberListAll();
        if (!hidden) {
            for (GroupMemberExtra member : all) {
                // Example: with 40 stored members, a manager gets 15 items and a plain member with
                // hiding on gets 0. The count below is 40 in both cases.
                if (members.size() >= GRID_SIZE) {
                    break;
                }
                members.add(new GroupProfileMemberItem(this, member));
            }
        }
        // No scheduler is set, so the count reaches MemberCountObserver synchronously.
        Observable.just(all.size())
                .subscribe(new MemberCountObserver(this));
    }

    /**
     * Result of a switch change: the stored group is read again so the switches show what the
     * server accepted.
     */
    public final class ResultObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onNext(T o) {
            // The same success text is used for both the pin and the mute switch.
            showMessage("修改成功");
            loadLocal();
        }

        @Override
        public void onError(Throwable e) {
            // ApiException carries a text meant for display, and any other error shows a fixed
            // failure text.
            showMessage(e instanceof ApiException ? ((ApiException) e).getDisplayMessage() : "修改失败");
            // Both outcomes reread the database, so a switch the user moved but the server refused
            // goes back to the stored value.
            loadLocal();
        }

        @Override
        public void onComplete() {
        }
    }
}

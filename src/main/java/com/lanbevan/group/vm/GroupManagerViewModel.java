/*
 * Keeps nine boolean switches of a group in step with the server, for its owner and admins.
 * reload() copies the stored group row into the ObservableBooleans. Each switch listener first
 * passes through changed(), which filters out moves made by code, then builds a request and hands
 * it to send(). send() runs the call off the main thread and applies the given local step.
 * GroupSettingObserver then syncs the group and calls reload(), so the switches end up showing the
 * stored state. load() must run first, because every request uses groupId.
 */
package com.lanbevan.group.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;

import app.api.GroupApi;
import app.api.request.GroupForbidSpeakRequest;
import app.api.request.GroupInviteFriendRequest;
import app.api.request.GroupJoinRuleRequest;
import app.api.request.GroupNumberNameRequest;
import app.api.request.GroupQrCodeRequest;
import app.api.request.GroupRejectMemberQuitRequest;
import app.api.request.GroupShowMemberListRequest;
import app.api.request.GroupSwitchRequest;
import app.api.result.ApiResult;
import app.chat.action.GroupAllowInviteAction;
import app.chat.action.GroupHideMemberNumberAction;
import app.chat.action.GroupHideMembersAction;
import app.chat.action.GroupJoinRuleAction;
import app.chat.action.GroupRelationSaver;
import app.chat.action.GroupRejectJoinAction;
import app.chat.action.GroupShowQrCodeAction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import role.GroupRole;
import schedulers.RxSchedulers;

/**
 * Group management (owner and admins): the group's switches and the entries to the muted-member
 * list and, for the owner, the ownership transfer. Each switch is sent to the server; the switches
 * then show the group as the server stored it.
 * Switches: atAll = mute everyone, verify = check join requests, invite = members may invite,
 * enable = members may show the group QR code, pin = members see only the managers,
 * history = members see no member list, notify = hide member names and numbers,
 * mention = members may not add each other as friends, save = members may not quit.
 */
public class GroupManagerViewModel extends BaseViewModel {
    public long groupId;
    /**
     * Set by reload(). It is false for admins, so only the owner passes the check in
     * upgradeClickListener.
     */
    public final ObservableBoolean isOwner = new ObservableBoolean(false);

    public final ObservableBoolean atAllChecked = new ObservableBoolean(false);
    public final ObservableBoolean verifyChecked = new ObservableBoolean(false);
    public final ObservableBoolean inviteChecked = new ObservableBoolean(false);
    public final ObservableBoolean enableChecked = new ObservableBoolean(false);
    public final ObservableBoolean pinChecked = new ObservableBoolean(false);
    public final ObservableBoolean historyChecked = new ObservableBoolean(false);
    public final ObservableBoolean notifyChecked = new ObservableBoolean(false);
    public final ObservableBoolean mentionChecked = new ObservableBoolean(false);
    public final ObservableBoolean saveChecked = new ObservableBoolean(false);

    public final CompoundButton.OnCheckedChangeListener atAllListener = (b, on) -> {
        if (changed(b, atAllChecked, on)) {
            // The request carries the new switch state directly, and GroupRelationSaver is applied
            // to the server's result inside send().
            send(api().updateGroupManagerForbidSpeck(GroupForbidSpeakRequest.GroupForbidSpeakRequestBuilder.anApiGroupForbidSpeckRequest()
                    .withGroupId(groupId).withChange(on).build()), new GroupRelationSaver());
        }
    };
    public final CompoundButton.OnCheckedChangeListener verifyListener = (b, on) -> {
        if (changed(b, verifyChecked, on)) {
            GroupJoinRuleRequest request = GroupJoinRuleRequest.GroupJoinRuleRequestBuilder.anApiGroupJoinRuleRequest()
                    .withGroupId(groupId).withChange(on).build();
            // GroupJoinRuleAction's work is chained with andThen(Observable.just(r)). Once that
            // work finishes, the original result is emitted again, so the observer still receives
            // onNext.
            send(api().updateGroupManagerJoinRule(request), r -> new GroupJoinRuleAction(request).apply((ApiResult) r).andThen(Observable.just(r)));
        }
    };
    public final CompoundButton.OnCheckedChangeListener inviteListener = (b, on) -> {
        if (changed(b, inviteChecked, on)) {
            GroupInviteFriendRequest request = GroupInviteFriendRequest.GroupInviteFriendRequestBuilder.anApiGroupInviteFriendRequest()
                    .withGroupId(groupId).withChange(on).build();
            send(api().updateGroupManagerInviteFriend(request), new GroupAllowInviteAction(request));
        }
    };
    public final CompoundButton.OnCheckedChangeListener enableListener = (b, on) -> {
        if (changed(b, enableChecked, on)) {
            GroupQrCodeRequest request = GroupQrCodeRequest.Builder.anApiGroupShowQRCodeRequest()
                    .withGroupId(groupId).withChange(on).build();
            send(api().updateGroupManagerShowQRCode(request), new GroupShowQrCodeAction(request));
        }
    };
    public final CompoundButton.OnCheckedChangeListener pinListener = (b, on) -> {
        if (changed(b, pinChecked, on)) {
            send(api().updateGroupManagerShowMemberList(GroupShowMemberListRequest.GroupShowMemberListRequestBuilder.anApiGroupShowMemberListRequest()
                    .withGroupId(groupId).withChange(on).build()), new GroupRelationSaver());
        }
    };
    public final CompoundButton.OnCheckedChangeListener historyListener = (b, on) -> {
        if (changed(b, historyChecked, on)) {
            GroupShowMemberListRequest request = GroupShowMemberListRequest.GroupShowMemberListRequestBuilder.anApiGroupShowMemberListRequest()
                    .withGroupId(groupId).withChange(on).build();
            send(api().updateGroupManagerShowMemberListAll(request), new GroupHideMembersAction(request));
        }
    };
    public final CompoundButton.OnCheckedChangeListener notifyListener = (b, on) -> {
        if (changed(b, notifyChecked, on)) {
            GroupNumberNameRequest request = GroupNumberNameRequest.Builder.anApiGroupShowNumberNameRequest()
                    .withGroupId(groupId).withChange(on).build();
            send(api().updateGroupManagerShowNumberName(request), new GroupHideMemberNumberAction(request));
        }
    };
    public final CompoundButton.OnCheckedChangeListener mentionListener = (b, on) -> {
        if (changed(b, mentionChecked, on)) {
            send(api().updateForbidAddingFriends(GroupSwitchRequest.Builder.newGroupSwitchRequest()
                    .withGroupId(groupId).withChange(on).build()), new GroupRelationSaver());
        }
    };
    public final CompoundButton.OnCheckedChangeListener saveListener = (b, on) -> {
        if (changed(b, saveChecked, on)) {
            GroupRejectMemberQuitRequest request = GroupRejectMemberQuitRequest.GroupRejectMemberQuitRequestBuilder.anApiGroupRejectMemberQuitRequest()
                    .withGroupId(groupId).withChange(on ? 1 : 0).build();
            // Uses the same chaining as the join-rule switch: the result r is emitted again after
            // GroupRejectJoinAction's work.
            send(api().updateGroupRejectMemberQuit(request), r -> new GroupRejectJoinAction(request).apply((ApiResult) r).andThen(Observable.just(r)));
        }
    };

    /** Muted members of the group. */
    public final View.OnClickListener topTipsClickListener = v ->
            ARouter.getInstance().build("/v26/group/member/banned/list").withLong("roomId", groupId).navigation();
    /** Hand the group over to an admin; the owner only. */
    public final View.OnClickListener upgradeClickListener = v -> {
        if (isOwner.get()) {
            ARouter.getInstance().build("/v27/group/translate/owner").withLong("roomId", groupId).navigation();
        } else {
            // Admins also reach this screen through reload()'s check, so for them the button shows
            // a message instead of opening the transfer.
            showMessage("只有群主可以转让群");
        }
    };

    public GroupManagerViewModel(Application application) {
        super(application);
    }

    private static GroupApi api() {
        // Asks the factory for a service each time it is called; this class keeps no instance.
        return ApiServiceFactory.create(GroupApi.class);
    }

    /**
     * Only a change the user made on a switch that differs from the stored state is sent; the
     * switches set by load() send nothing.
     */
    private static boolean changed(CompoundButton button, ObservableBoolean field, boolean on) {
        // A switch moved by code, such as by reload()'s field updates through binding, is not
        // pressed and is ignored, and so is an unchanged value. Example: stored verify is false
        // and the user taps it on, so the field becomes true and true is returned. When reload()
        // later sets it to true again, the switch is not pressed and nothing is sent.
        if (!button.isPressed() || field.get() == on) {
            return false;
        }
        // The field is set before the request, so the switch shows the new state while the call
        // runs. reload() replaces it with the stored value afterwards, also after a failure,
        // because GroupSettingObserver runs its runnable in that case too.
        field.set(on);
        return true;
    }

    /** local: stores the accepted setting in the group's row before the group is synced again. */
    private void send(Observable call, Function local) {
        // Order of steps: server call, then result handling, then the local step, then
        // GroupSettingObserver's sync and reload(). Work is subscribed and unsubscribed on the IO
        // scheduler and observed on the main thread.
        call.compose(HttpResultTransformer.handle_result())
                .flatMap(local)
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupSettingObserver(this, groupId, "设置成功", this::reload));
    }

    public final void load(long groupId) {
        this.groupId = groupId;
        // reload() may close the screen at once if the user is not a manager.
        reload();
    }

    /** Shows the stored group; a plain member (or a group no longer stored) leaves the screen. */
    public final void reload() {
        GroupExtra group = GroupDaoImpl.getGroupEntity(groupId);
        // Roles at or above the member role are plain members. reload() also runs after every
        // change, so if the sync shows the user has lost the manager role, the screen closes then.
        if (group == null || group.getRole() >= GroupRole.Member.getRole()) {
            showMessage("只有群主和管理员可以管理本群");
            finishView();
            return;
        }
        // Admins pass the check above but get false here, which hides the ownership transfer from
        // them.
        isOwner.set(group.getRole() == GroupRole.Owner.getRole());
        atAllChecked.set(group.isForbidSpeak());
        verifyChecked.set(group.isVerifyJoinRequest());
        inviteChecked.set(group.isAllowInviteFromNormalMember());
        enableChecked.set(group.isAllowShowQRCode());
        pinChecked.set(group.isHideGroupMemberList());
        historyChecked.set(group.isHideGroupMemberListAll());
        notifyChecked.set(group.isHideMemberNameWithNumber());
        mentionChecked.set(group.isForbidAddingFriends());
        saveChecked.set(group.isRejectMemberQuit());
    }
}

/*
 * Loads a group's announcement from the local group row and publishes edits to the server. load()
 * uses the stored role to decide whether the user may edit, and fills in the text and the pin
 * state. The pin switch only flips the local flag, and publish() later sends that flag together
 * with the text. After the server accepts, GroupSettingObserver syncs the group again and then
 * closes the screen.
 */
package com.lanbevan.group.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.api.GroupApi;
import app.api.request.GroupAnnouncementUpdateRequest;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import role.GroupRole;
import schedulers.RxSchedulers;

/**
 * A group's announcement: everyone reads it, the owner and admins edit and publish it (optionally
 * pinned, "checked").
 */
public class GroupAnnouncementViewModel extends BaseViewModel {
    public long groupId;
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableBoolean editable = new ObservableBoolean(false);
    public final ObservableBoolean checked = new ObservableBoolean(false);

    public final View.OnClickListener actionTextClickListener = v -> publish();
    public final View.OnClickListener actionLayoutClickListener = v -> checked.set(!checked.get());

    public GroupAnnouncementViewModel(Application application) {
        super(application);
    }

    public final void load(long groupId) {
        this.groupId = groupId;
        GroupExtra group = GroupDaoImpl.getGroupEntity(groupId);
        // Roles below the member role are owner or admin. A group missing from the database counts
        // as not manageable, so editing stays off and the non-manager hint is shown.
        boolean manager = group != null && group.getRole() < GroupRole.Member.getRole();
        editable.set(manager);
        hint.set(manager ? "请输入群公告" : "暂无群公告");
        // With no stored group, content and pin keep their previous values, which are empty and
        // off on the first load.
        if (group != null) {
            content.set(group.getAnnouncement());
            checked.set(group.isAnnouncementTop());
        }
    }

    public final void publish() {
        // Also guards the action button, so a plain member cannot send an update even if the
        // button is visible.
        if (!editable.get()) {
            return;
        }
        // A null text is sent as an empty string, and the pin flag is sent as 1 or 0 rather than a
        // boolean.
        GroupAnnouncementUpdateRequest request = GroupAnnouncementUpdateRequest.Builder.anApiGroupAnnouncementUpdateRequest()
                .withGroupId(groupId)
                .withAnnouncement(content.get() == null ? "" : content.get())
                .withAnnouncementTop(checked.get() ? 1 : 0)
                .build();
        ApiServiceFactory.create(GroupApi.class)
                .updateGroupAnnouncement(request)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupSettingObserver(this, groupId, "发布成功", this::finishView));
    }
}

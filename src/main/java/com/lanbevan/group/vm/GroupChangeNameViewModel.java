/*
 * Renames a group. load() prefills the stored name. The click listener checks the trimmed text,
 * then sends it together with the group's current avatar to the profile update endpoint. On
 * success, GroupSettingObserver syncs the group again and the screen then finishes.
 */
package com.lanbevan.group.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import app.api.UserApi;
import app.api.request.GroupProfileUpdateRequest;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.RxSchedulers;

/**
 * Renames a group (managers only); the screen closes once the new name is stored.
 */
public class GroupChangeNameViewModel extends BaseViewModel {
    public long groupId;
    public final ObservableField<String> name = new ObservableField<>();

    public final View.OnClickListener clickListener = v -> {
        // Surrounding spaces are dropped, and a null field becomes an empty name. An empty name is
        // rejected before any request is made: "   " becomes "" and only the message shows.
        String newName = name.get() == null ? "" : name.get().trim();
        if (TextUtils.isEmpty(newName)) {
            showMessage("群名称为空");
            return;
        }
        // The request carries the avatar as well as the name, so the stored avatar is sent again
        // unchanged. If the group is not stored, null is sent for the avatar.
        GroupExtra group = GroupDaoImpl.getGroupEntity(groupId);
        GroupProfileUpdateRequest request = GroupProfileUpdateRequest.GroupProfileUpdateRequestBuilder.anApiGroupProfileUpdateRequest()
                .withGroupId(groupId)
                .withName(newName)
                .withAvatar(group == null ? null : group.getAvatar())
                .build();
        ApiServiceFactory.create(UserApi.class)
                .updateGroupProfile(request)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupSettingObserver(this, groupId, "修改成功", this::finishView));
    };

    public GroupChangeNameViewModel(Application application) {
        super(application);
    }

    public final void load(long groupId) {
        this.groupId = groupId;
        GroupExtra group = GroupDaoImpl.getGroupEntity(groupId);
        if (group != null) {
            name.set(group.getName());
        }
    }
}

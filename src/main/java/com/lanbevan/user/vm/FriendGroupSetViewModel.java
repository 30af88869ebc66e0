/*
 * Backs a friend-group selection screen with a bindable list of group items and two actions. The
 * first opens an input dialog to create a new group, and the second, selectAndQuit, hands a chosen
 * group back to the caller. Both actions need view to be set to a FriendGroupSetActivity, because
 * they cast it to that class. While view is null they do nothing. The name typed into the dialog
 * goes to a FriendGroupNameListener built on that activity.
 */
package com.lanbevan.user.vm;

import com.selmetix.imlib.db.entity.FriendGroupEntity;

import recycler.ObservableValue;
import com.lanbevan.app.R;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.lanbevan.user.ui.activity.FriendGroupSetActivity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.InputDialog;

import app.ui.listener.FriendGroupNameListener;
import app.user.binding.FriendGroupSetItem;

public class FriendGroupSetViewModel extends BaseViewModel {

    public interface GroupSetView {

    }

    public GroupSetView view;
    public final ObservableArrayList<FriendGroupSetItem> groups = new ObservableArrayList<>();
    /**
     * Each row is drawn with adapter_friend_group_set_item and bound through variable id 27.
     */
    public final ObservableValue<FriendGroupSetItem> adapterBinding = ObservableValue.of(27, R.layout.adapter_friend_group_set_item);

    public FriendGroupSetViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 创建分组
     */
    public final View.OnClickListener createGroupListener = v -> {
        if (null != view) {
            FriendGroupSetActivity friendGroupSetActivity = (FriendGroupSetActivity) view;
            FriendGroupNameListener listener = new FriendGroupNameListener(friendGroupSetActivity);
            InputDialog inputDialog = new InputDialog();
            inputDialog.title = "创建分组";
            // An empty hint and an empty default text make the dialog open with a blank field.
            inputDialog.hint = "";
            inputDialog.okText = "确认";
            inputDialog.cancelText = "取消";
            inputDialog.context = friendGroupSetActivity;
            inputDialog.defaultText = "";
            // The listener receives the dialog's input, so creating the group is left to
            // FriendGroupNameListener.
            inputDialog.show(listener);
        }
    };


    /** Returns the chosen group ("friendTagId", its nid) to the screen that asked and closes. */
    public void selectAndQuit(FriendGroupEntity entity) {
        // If the entity is null or no view is attached, the screen stays open and no result is
        // set.
        if (null != view && entity != null) {
            FriendGroupSetActivity activity = (FriendGroupSetActivity) view;
            activity.setResult(android.app.Activity.RESULT_OK,
                    new android.content.Intent().putExtra("friendTagId", entity.getNid()));
            activity.finish();
        }
    }
}

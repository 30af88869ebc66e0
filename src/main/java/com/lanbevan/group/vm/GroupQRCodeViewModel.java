/*
 * Holds the bindable state of a group QR code screen (its bitmap, group record and share text)
 * along with click handlers for saving and resetting. Both handlers act through listener and do
 * nothing until a screen sets it. Reset asks the activity for a confirmation dialog whose confirm
 * action is a GroupQRCodeRefreshCallback for that activity.
 */
package com.lanbevan.group.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableField;

import group.GroupQRCodeRefreshCallback;

import com.lanbevan.group.ui.GroupQRCodeActivity;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class GroupQRCodeViewModel extends BaseViewModel {

    public final ObservableField<Bitmap> qrBitmap = new ObservableField<>();
    public final ObservableField<GroupExtra> groupExtra = new ObservableField<>();
    /**
     * The share text is a fixed prefix joined with the app's name, set once when the object is
     * built.
     */
    public final ObservableField<String> shareText = new ObservableField<>("安全聊天，请使用".concat(com.blankj.utilcode.util.AppUtils.getAppName()));
    /**
     * Not set by the constructor; a caller assigns it.
     */
    public long groupId;
    public OnViewSavedListener listener;
    public final View.OnClickListener saveClickListener = v -> {
        if (listener != null) {
            listener.onViewSaved();
        }
    };
    public final View.OnClickListener resetClickListener = v -> {
        if (listener == null) {
            return;
        }
        // Reset needs the listener to be a GroupQRCodeActivity; any other OnViewSavedListener
        // would throw ClassCastException here.
        GroupQRCodeActivity activity = (GroupQRCodeActivity) listener;
        activity.showConfirmDialog("重置二维码", "重置后之前分享的二维码将会失效，确定要重置吗？", "确定",
                true, new GroupQRCodeRefreshCallback(activity));
    };

    public GroupQRCodeViewModel(Application application) {
        super(application);
    }

    public interface OnViewSavedListener {

        void onViewSaved();
    }
}

/*
 * Holds the state of the user's QR code screen: user, qrCode and title, none of which is set in
 * this class. tip is built once from a fixed prefix and the app name, and saveClick forwards to
 * UserQRCodeCallback.onQRSaved.
 */
package com.lanbevan.user.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableField;

import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class UserQRCodeViewModel extends BaseViewModel {

    public final ObservableField<UserEntity> user = new ObservableField<>();
    public final ObservableField<Bitmap> qrCode = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * The tip adds the app's name to a fixed prefix.
     */
    public final ObservableField<String> tip = new ObservableField<>("安全聊天，请使用".concat(com.blankj.utilcode.util.AppUtils.getAppName()));

    public final View.OnClickListener saveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // callback is read on each click, so it can be set after construction. With none set,
            // the click does nothing.
            if (callback != null) {
                callback.onQRSaved();
            }
        }
    };

    public UserQRCodeCallback callback;

    public UserQRCodeViewModel(Application application) {
        super(application);
    }

    public interface UserQRCodeCallback {
        void onQRSaved();
    }
}

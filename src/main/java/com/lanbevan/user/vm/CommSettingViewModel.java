/*
 * View model for the general settings screen. The constructor loads the stored switch states from
 * CommSettingManager into observable booleans for data binding. Most toggle listeners persist a
 * change only while the button is pressed. The click listeners confirm, then log out, clear chat
 * history, clear local files or clear the chat background. The screen must set backgroundSelector
 * before background selection or strong-push toggles need it.
 */
package com.lanbevan.user.vm;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;

import com.lanbevan.user.ui.activity.CommSettingActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.manager.CommSettingManager;
import com.selmetix.imlib.db.manager.WindPushManager;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.ConfirmDialog;

import java.io.File;

import app.push3.PushType;

import storage.AppStorage;

import router.ARouterHelper;

import files.FileHelper;

import com.blankj.utilcode.util.AppUtils;

/**
 * 通用设置
 */
public class CommSettingViewModel extends BaseViewModel {

    public final ObservableBoolean pushEnable = new ObservableBoolean(false);

    public final ObservableBoolean flag = new ObservableBoolean(false);

    public final ObservableBoolean strongPushEnable = new ObservableBoolean(false);

    public final ObservableBoolean videoPlayAuto = new ObservableBoolean(false);

    public final ObservableBoolean audioEars = new ObservableBoolean(false);

    /**
     * Read once in the constructor: an empty stored background means false.
     */
    public final ObservableBoolean hasBackground = new ObservableBoolean(false);

    public CommSettingViewModel(Application application) {
        super(application);
        pushEnable.set(CommSettingManager.getPushEnable());
        videoPlayAuto.set(CommSettingManager.getVideoPlayAuto());
        audioEars.set(CommSettingManager.getAudioEars());
        strongPushEnable.set(CommSettingManager.getStrongPushEnable());
        // An empty stored value means no custom chat background is set.
        hasBackground.set(!TextUtils.isEmpty(CommSettingManager.getMessageBackground()));
    }

    /**
     * Set by the screen. The strong-push listener casts it to CommSettingActivity, so it must be
     * that activity for the battery prompt to work.
     */
    public MessageBackgroundSelector backgroundSelector;

    // 消息推送入口
    public final PushEnableCheckedListener pushEnableListener = new PushEnableCheckedListener();

    /**
     * When the user turns this on, saveToken is called with push type FCM; turning it off does
     * nothing.
     */
    public final CompoundButton.OnCheckedChangeListener fcmTokenListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (compoundButton.isPressed()) {
                if (isChecked) {
                    WindPushManager.saveToken("", PushType.FCM);
                }
            }
        }
    };

    // 长连入口
    public final CompoundButton.OnCheckedChangeListener strongPushListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (compoundButton.isPressed()) {
                // The battery-optimisation prompt is shown only when enabling, with a selector
                // set, on API 23 or later, and only if the app is not already exempt.
                if (isChecked && backgroundSelector != null) {
                    CommSettingActivity activity = (CommSettingActivity) backgroundSelector;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Ask the system to exempt the app from battery optimizations
                        if (!AppUtils.isIgnoringBatteryOptimizations()) {
                            try {
                                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivityForResult(intent, 9167);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Both the event and the stored value follow every pressed toggle, whether or not
                // the prompt was shown.
                LiveEventBus.get("strong_push", Boolean.class).post(isChecked);
                CommSettingManager.setStrongPushEnable(isChecked);
            }
        }
    };

    public final CompoundButton.OnCheckedChangeListener noOpCheckedListener = new NoOpCheckedListener();

    public final CompoundButton.OnCheckedChangeListener audioEarsListener = new AudioEarsCheckedListener();

    public final View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showConfirm("", "确定要退出登录吗？", "确定", true, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    // On confirm, it clears the "MMKV_GROUP_INFO" store, logs out the client,
                    // opens the login route and closes this screen, in that order.
                    MMKV.mmkvWithID("MMKV_GROUP_INFO").clearAll();
                    WindClient.getInstance().logout();
                    ARouterHelper.getInstance().build("/wind/login").navigation();
                    closeScreen();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    };

    public final View.OnClickListener clearChatHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showConfirm("", "确定要清空本地聊天记录吗？", "确认", true, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    // This deletes message history and room message data; success is reported
                    // through showError.
                    MessageDaoImpl.deleteAllMessageHistory();
                    RoomDaoImpl.deleteAllMessage();
                    showError("清空成功");
                }

                @Override
                public void onCancel() {

                }
            });
        }
    };

    public final WaiverClickListener waiverClickListener = new WaiverClickListener();

    public final View.OnClickListener clearLocalFilesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showConfirm("", "确定要清除本地文件吗？", "确定", true, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    try {
                        FileHelper.delete(AppStorage.getImageDir());
                        FileHelper.delete(AppStorage.getFileDir());

                        // The log folder under the cache dir is created if missing, then deleted
                        // with the image and file folders. Any exception is printed, and the
                        // success message is shown anyway.
                        File logDir = new File(WindClient.getApplication().getCacheDir(), "log");
                        if (!logDir.exists()) {
                            logDir.mkdirs();
                        }
                        FileHelper.delete(logDir);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showError("清除成功");
                }

                @Override
                public void onCancel() {

                }
            });
        }
    };

    public final View.OnClickListener unsupportedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showToast("暂不支持此功能");
        }
    };

    public final View.OnClickListener backgroundSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // backgroundSelector is used here without a null check, so the screen must have set
            // it.
            backgroundSelector.onMessageBackgroundSelect();
        }
    };

    public final View.OnClickListener clearBackgroundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An empty stored value is what the constructor reads as no background.
            CommSettingManager.putMessageBackground("");
            showError("清除成功");
        }
    };

    public interface MessageBackgroundSelector {
        void onMessageBackgroundSelect();
    }

}

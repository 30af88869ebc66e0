/*
 * Settings screen that lets its view model ask for a custom message background, then runs a
 * pick-then-crop flow for it. initData registers the activity as the view model's background
 * selector. onMessageBackgroundSelect checks storage and camera permissions, configures the shared
 * picker config and starts the picker with request 4636. onActivityResult sends the chosen image
 * to the uCrop activity with request 69, stores the cropped file's path through CommSettingManager
 * and shows a toast. It also handles request 9167 and crop errors. onRequestPermissionsResult
 * forwards results to EasyPermissions, which calls the selector again once access is granted.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.SettingBaseBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.track.UserSession;
import app.util2.UriUtils;
import toast.ToastUtils2;
import storage.AppStorage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.lanbevan.user.vm.CommSettingViewModel;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.manager.CommSettingManager;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

import imageloader.PickerImageEngine;
import pub.devrel.easypermissions.AfterPermissionGranted;
import picker.MatisseLauncher;
import picker.MimeType;
import selection.AuthImageEngine;
import selection.MatisseConfig;

@Route(path = "/comm/setting")
public class CommSettingActivity extends BaseActivity implements CommSettingViewModel.MessageBackgroundSelector {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_comm_setting;
    }

    /**
     * Registers this activity as the view model's selector, so a background request raised in the
     * view model runs onMessageBackgroundSelect here.
     */
    @Override
    public final void initData() {
        ((CommSettingViewModel) viewModel).backgroundSelector = this;
    }

    @Override
    public final int getVariableId() {
        return 9;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CommSettingViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((SettingBaseBinding) binding).toolbar, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item closes the screen instead of going through the default menu
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: starts uCrop on the chosen image. The aspect ratio and the maximum output
        // size both come from the screen size. For example, a 1080x2340 screen gives a 1080:2340
        // crop of at most 1080x2340 pixels, saved as PNG.
        if (requestCode == 4636 && resultCode == Activity.RESULT_OK) {
            List<Uri> select = data.getParcelableArrayListExtra("extra_result_selection");
            Size size = UserSession.getScreenSize(this);
            File cropFileDir = AppStorage.getCropDir();
            // A random UUID in the file name gives each crop its own output file in the crop
            // directory.
            Uri destinationUri = Uri.fromFile(new File(cropFileDir, "avatar-" + UUID.randomUUID().toString() + ".png"));
            Bundle cropOptionsBundle = new Bundle();
            cropOptionsBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
            cropOptionsBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
            cropOptionsBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", false);
            cropOptionsBundle.putInt("com.yalantis.ucrop.StatusBarColor", getResources().getColor(R.color.colorPrimary));
            cropOptionsBundle.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
            cropOptionsBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", Color.WHITE);
            cropOptionsBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", false);
            cropOptionsBundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
            // The picker is limited to one selection, so only the first returned uri is used.
            Uri sourceUri = select.get(0);
            Intent cropIntent = new Intent();
            Bundle optionsBundle = new Bundle();
            optionsBundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            optionsBundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            float ratioX = size.getWidth();
            float ratioY = size.getHeight();
            optionsBundle.putFloat("com.yalantis.ucrop.AspectRatioX", ratioX);
            optionsBundle.putFloat("com.yalantis.ucrop.AspectRatioY", ratioY);
            int maxSizeX = size.getWidth();
            int maxSizeY = size.getHeight();
            optionsBundle.putInt("com.yalantis.ucrop.MaxSizeX", maxSizeX);
            optionsBundle.putInt("com.yalantis.ucrop.MaxSizeY", maxSizeY);
            // The appearance options are merged into the same bundle as the input and output uris
            // and the size limits, so uCrop receives them all as one set of extras.
            optionsBundle.putAll(cropOptionsBundle);
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(optionsBundle);
            startActivityForResult(cropIntent, 69);
        } else if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            // Crop result: the output uri is turned into a file path, which is saved as the
            // message background before a success toast is shown.
            final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            String backgroundPath = UriUtils.fromUri(this, resultUri).getPath();
            CommSettingManager.putMessageBackground(backgroundPath);
            ToastUtils2.showSuccess("修改成功");
        } else if (requestCode == 9167) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!UserSession.canRunInBackground()) {
                    ToastUtils2.showError("请允" + AppUtils.getAppName() + "在后台运行");
                    ((CommSettingViewModel) viewModel).strongPushEnable.set(false);
                }
            }
        } else if (resultCode == 96) {
            // Reached for result code 96 with any request code not matched above. The error is
            // read from the uCrop error extra and its message is shown.
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            ToastUtils2.showError(cropError.getMessage());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets the @AfterPermissionGranted(1110) method run
        // again once the user grants access.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    @AfterPermissionGranted(1110)
    public void onMessageBackgroundSelect() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            MatisseLauncher launcher = MatisseLauncher.from(this);
            EnumSet<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP);
            // The config is a single shared instance, so every field used here is set before each
            // launch. Several fields are assigned twice and only the later value takes effect. For
            // example, thumbnailScale ends at 0.85, capture and countable at true, and the theme
            // at Matisse_Dracula.
            MatisseConfig spec = MatisseConfig.Holder.INSTANCE;
            spec.showSingleMediaType = false;
            spec.themeId = R.style.Matisse_Zhihu;
            spec.countable = false;
            spec.maxSelectable = 1;
            spec.capture = false;
            Fragment fragment = null;
            spec.captureStrategy = null;
            spec.spanCount = 3;
            spec.gridExpectedSize = 0;
            spec.thumbnailScale = 0.5F;
            spec.imageEngine = new PickerImageEngine();
            spec.originalEnabled = true;
            spec.maxOriginalSize = Integer.MAX_VALUE;
            spec.showPreview = true;
            spec.mimeTypeSet = mimeTypes;
            spec.mediaTypeExclusive = true;
            spec.orientation = -1;
            spec.countable = true;
            spec.showSingleMediaType = true;
            spec.capture = true;
            WindClient.getInstance();
            String authority = WindClient.getFileProviderAuthority();
            // The camera capture strategy is built from the file provider authority that
            // WindClient reports.
            spec.captureStrategy = new AuthImageEngine(authority);
            spec.maxSelectable = 1;
            spec.gridExpectedSize = getResources().getDimensionPixelSize(R.dimen.grid_expected_size);
            spec.orientation = -1;
            spec.thumbnailScale = 0.85F;
            spec.imageEngine = new PickerImageEngine();
            spec.themeId = R.style.Matisse_Dracula;
            // If the launcher's activity reference has been cleared, nothing is launched.
            Activity activity = launcher.activityRef.get();
            if (activity != null) {
                Intent intent = new Intent(activity, MatisseActivity.class);
                Reference fragmentReference = launcher.fragmentRef;
                if (fragmentReference != null) {
                    fragment = (Fragment) fragmentReference.get();
                }
                // A fragment, when the launcher holds one, starts the picker so the result goes to
                // it. Otherwise the activity starts it, and onActivityResult above receives
                // request 4636.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 4636);
                } else {
                    activity.startActivityForResult(intent, 4636);
                }
            }
        } else {
            // Without both permissions, EasyPermissions shows the rationale and requests them
            // under code 1110. Once all are granted, the annotation calls this method again.
            EasyPermissions.requestPermissions(this, "选择背景需要相册和相机权限", 1110, permissions);
        }
    }
}

/*
 * Lets the user choose a registration avatar, starting from the URL passed in the "url" extra.
 * Choosing from the device runs a chain through onSelectAvatar and onActivityResult: a permission
 * check, the Matisse picker (request 111), a square uCrop crop (request 69), then an upload. The
 * string the upload returns goes back to the caller as the "avatar" extra before the screen
 * finishes.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import async.Tasks;

import app.databinding.RegisterSelectAvatarBinding;
import app.util2.UriUtils;
import app.wind.account.RegisterAvatarListObserver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import toast.ToastUtils2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.RegisterSelectAvatarViewModel;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.HttpFileTransfer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import picker.MatisseLauncher;
import picker.MimeType;
import selection.AuthImageEngine;
import selection.MatisseConfig;

import imageloader.PickerImageEngine;

import java.io.File;
import java.lang.ref.Reference;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;

import adapter.MessageListAdapter;

import storage.AppStorage;

import exception.ApiException;

import pub.devrel.easypermissions.EasyPermissions;

import router.ARouterHelper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import statusbar.StatusBarConfig;

/**
 * 注册android选择头像
 */
@Route(path = "/wind/kit/register/user/info/avatar") //注册andriud选择头像
public class RegisterSelectAvatarActivity extends BaseActivity<RegisterSelectAvatarBinding, RegisterSelectAvatarViewModel> implements RegisterSelectAvatarViewModel.RegisterSelectAvatarListener {
    /**
     * Set from the "url" extra before creation. initData copies it into the view model's avatar,
     * so that value is null if the caller sent no URL.
     */
    @Autowired
    public String avatarUrl;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_user_info_select_avatar;
    }

    @Override
    public final void initData() {
        this.viewModel.avatar.set(avatarUrl);
        Tasks.execute(new RegisterAvatarListObserver(viewModel));
    }

    @Override
    public final int getVariableId() {
        return 128;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RegisterSelectAvatarViewModel.class);
    }


    public final void init() {
        // Four avatars per grid row. The adapter is constructed with no arguments here.
        binding.avatarList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.avatarList.setAdapter(new MessageListAdapter<>());

        SharedPreferences sp1 = getSharedPreferences("login_btn_color", Context.MODE_PRIVATE);
        boolean isblue=sp1.getBoolean("defalt_color",true);


        if (!isblue) {
            binding.confirmButton.setBackgroundResource(R.drawable.defalt_btn_video);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ARouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // The status bar is set white with light-status-bar icons. The toolbar becomes the action
        // bar with its title hidden and an up arrow, which onOptionsItemSelected handles.
        StatusBarConfig statusBar = StatusBarConfig.with(this).setToolbar(binding.toolbar);
        statusBar.params.statusBarColor = Color.WHITE;
        statusBar.setLightStatusBar(true);
        statusBar.apply();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The view model calls back through this listener, for example onSelectAvatar, which opens
        // the image picker.
        viewModel.listener = this;
        init();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }




    /**
     * EasyPermissions calls this method again once request 1109 is granted. The denied branch
     * therefore only asks, and the picker opens on the next pass.
     */
    @AfterPermissionGranted(1109)
    @Override
    public void onSelectAvatar() {
        // Both storage and camera must be held. If either is missing, both are requested together
        // with the rationale string below.
        final String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
        if (EasyPermissions.hasPermissions(this, perms)) {
            MatisseLauncher launcher = MatisseLauncher.from(this);
            EnumSet<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP);
            // The shared picker config is reset to its defaults first, then set up for this screen
            MatisseConfig config = MatisseConfig.Holder.INSTANCE;
            config.showSingleMediaType = false;
            config.themeId = R.style.Matisse_Zhihu;
            config.countable = false;
            config.maxSelectable = 1;
            config.capture = false;
            config.captureStrategy = null;
            config.spanCount = 3;
            config.gridExpectedSize = 0;
            config.thumbnailScale = 0.5F;
            config.imageEngine = new PickerImageEngine();
            config.originalEnabled = true;
            config.maxOriginalSize = Integer.MAX_VALUE;
            config.showPreview = true;
            config.mimeTypeSet = mimeTypes;
            config.mediaTypeExclusive = true;
            config.orientation = -1;
            // Later assignments win. The picker ends up allowing one counted image with camera
            // capture, a 0.85 thumbnail scale and the Dracula theme instead of the Zhihu one set
            // just above.
            config.countable = true;
            config.showSingleMediaType = true;
            config.capture = true;
            // Camera capture uses the FileProvider authority returned by WindClient.
            String authority = WindClient.getInstance().getFileProviderAuthority();
            config.captureStrategy = new AuthImageEngine(authority);
            config.maxSelectable = 1;
            config.gridExpectedSize = getResources().getDimensionPixelSize(R.dimen.grid_expected_size);
            config.orientation = -1;
            config.thumbnailScale = 0.85F;
            config.imageEngine = new PickerImageEngine();
            config.themeId = R.style.Matisse_Dracula;
            // If the launcher's activity reference has been cleared, no picker is started.
            Activity activity = launcher.activityRef.get();
            if (activity != null) {
                Intent intent = new Intent(activity, MatisseActivity.class);
                Fragment fragment = null;
                Reference fragmentRef = launcher.fragmentRef;
                if (fragmentRef != null) {
                    fragment = (Fragment) fragmentRef.get();
                }
                // A fragment host, when present, receives the result in its own onActivityResult.
                // Otherwise this activity gets request 111 below.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 111);
                } else {
                    activity.startActivityForResult(intent, 111);
                }
            }
        } else {
            EasyPermissions.requestPermissions(this, "选择头像需要相册和相机权限", 1109, perms);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the selection is cropped into a new PNG in the avatar directory named
        // avatar-<random UUID>.png, so repeated picks do not reuse a file name.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            List<Uri> results = data.getParcelableArrayListExtra("extra_result_selection");
            File destFile = new File(AppStorage.getAvatarDir(), "avatar-" + UUID.randomUUID().toString() + ".png");
            Uri destUri = Uri.fromFile(destFile);
            Bundle options = new Bundle();
            options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
            options.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
            options.putBoolean("com.yalantis.ucrop.ShowCropFrame", true);
            options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", Color.WHITE);
            options.putInt("com.yalantis.ucrop.StatusBarColor", getResources().getColor(R.color.colorPrimary));
            options.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
            options.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
            options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
            // Only the first entry is used; maxSelectable is 1 in the picker config.
            Uri sourceUri = results.get(0);
            Intent intent = new Intent();
            Bundle cropExtras = new Bundle();
            cropExtras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", destUri);
            // A 1:1 ratio and a 400 by 400 cap give a square avatar of at most 400 pixels per
            // side. For example, a 1200x900 image cropped to 900x900 is scaled down to 400x400.
            cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
            cropExtras.putInt("com.yalantis.ucrop.MaxSizeX", 400);
            cropExtras.putInt("com.yalantis.ucrop.MaxSizeY", 400);
            // The style options are merged into the same extras bundle. 69 is the request code
            // checked in the next branch.
            cropExtras.putAll(options);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(cropExtras);
            startActivityForResult(intent, 69);
        } else if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            // Uploads the cropped file. On success, the returned string is sent back as the
            // "avatar" result extra and this screen finishes. On failure, the loading indicator is
            // hidden and the screen stays open, so the user can pick again.
            HttpFileTransfer.commitHeadImage(UriUtils.toFile(this, resultUri), new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoading();
                }

                @Override
                public void onNext(String s) {
                    hideLoading();
                    Intent intent = new Intent();
                    intent.putExtra("avatar", s);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // Only ApiException errors show a message; other failures just clear the
                    // loading state.
                    if (e instanceof ApiException) {
                        ToastUtils2.show(((ApiException) e).getDisplayMessage());
                    }

                    hideLoading();
                }

                @Override
                public void onComplete() {

                }
            });
        } else if (resultCode == 96) {
            // Result code 96 is how uCrop reports a failed crop. The Throwable travels in the
            // Error extra and its message is toasted. This branch checks only the result code, not
            // the request code.
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            ToastUtils2.show(cropError.getMessage());
        }
    }

}

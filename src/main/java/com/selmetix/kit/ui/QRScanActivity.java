/*
 * Scans QR codes from the live camera view or from one image picked in the Matisse gallery, then
 * acts on the decoded text in N. A flashlightOn flag in the view model is shared by the flashlight
 * button and onStop. Each time scanning should resume (onStart, after any activity result, and
 * after most results), the same sequence runs: set e_4, call g(), and register the scan view for
 * one preview frame on a. Gallery access first needs storage and camera permission. The picked
 * path then goes to a DecodeImageTask on a thread pool.
 */
package com.selmetix.kit.ui;

import app.wind.res.R;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.QRScanBinding;
import app.event.PushHelper;

import toast.ToastUtils2;

import cn.bingoogolapple.qrcode.core.CameraPreview;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selmetix.imlib.WindClient;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.vm.QRScanViewModel;
import com.zhihu.matisse.ui.MatisseActivity;

import applink.AppLinkHelper;

import picker.MatisseLauncher;
import picker.MimeType;

import imageloader.PickerImageEngine;
import selection.AuthImageEngine;
import selection.MatisseConfig;

import java.lang.ref.Reference;
import java.util.EnumSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;

import log.Logger;

import pub.devrel.easypermissions.EasyPermissions;

import scanner.DecodeImageTask;
import scanner.OpenFlashlightRunnable;
import scanner.TorchController;

import statusbar.StatusBarConfig;

@Route(path = "/v22/scan/qr/code")
public class QRScanActivity extends BaseActivity<QRScanBinding, QRScanViewModel> implements QRCodeView.b_2 {

    @Override
    public final QRScanViewModel createViewModel() {
        // Going through ViewModelProviders returns the same QRScanViewModel for this activity
        // across configuration changes.
        return ViewModelProviders.of(this).get(QRScanViewModel.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_qr_scan;
    }

    @Override
    public final int getVariableId() {
        return 129;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarConfig statusBar = StatusBarConfig.with(this);
        // White, translucent status bar laid out against the toolbar; the toolbar shows an up
        // arrow but no title.
        statusBar.params.statusColor = Color.WHITE;
        statusBar.setTranslucent(true);
        statusBar.setToolbar(binding.toolbar).init();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.flashlightButton.setOnClickListener(v -> {
            if (viewModel.flashlightOn.get()) {
                // The torch is turned off only when cameraPreview.c() is true and the device
                // reports a camera flash.
                CameraPreview cameraPreview = binding.scanView.b;
                if (cameraPreview.c() && cameraPreview.getContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                    Camera camera = cameraPreview.a;
                    TorchController.setTorch(false, camera);
                }
            } else {
                ZXingView scanView = binding.scanView;
                // Opening waits 0 ms when b.c() is true and 500 ms otherwise.
                scanView.postDelayed(new OpenFlashlightRunnable(scanView), scanView.b.c() ? 0L : 500L);
            }
            // The flag flips on every click, even when the off branch skipped setTorch.
            viewModel.flashlightOn.set(!viewModel.flashlightOn.get());
        });
        // This button opens the user QR code route; the gallery is opened only from the menu item.
        binding.albumButton.setOnClickListener(new UserQrCodeClickListener());
    }

    @Override
    public final void onStart() {
        super.onStart();
        binding.scanView.g();
        QRCodeView scanView = binding.scanView;
        scanView.e_4 = true;
        scanView.g();
        // The scan view is registered for a single preview frame only if e_4 is still set after
        // g() and b.c() is true; any exception is printed and scanning simply does not resume.
        if (scanView.e_4 && scanView.b.c()) {
            try {
                scanView.a.setOneShotPreviewCallback(scanView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The scan box c is shown again whenever it exists.
        View scanBox = scanView.c;
        if (scanBox != null) {
            scanBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStop() {
        binding.scanView.i();
        // Resetting the flag makes the next flashlight click take the turning-on branch.
        viewModel.flashlightOn.set(false);
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        QRCodeView scanView = binding.scanView;
        scanView.i();
        // d is cleared after i() and before super.onDestroy.
        scanView.d = null;
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.kit_menu_qr_scan, menu);
        return true;
    }

    @Override
    public final void initData() {
        // Registers this activity as the scan view's delegate.
        binding.scanView.setDelegate(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the gallery item is handled here; every other item goes to the superclass.
        if (id != R.id.kit_menu_item_gallery) {
            return super.onOptionsItemSelected(item);
        }
        openGallery();
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The code 1121 matches requestPermissions below, so openGallery runs again once both
     * permissions are granted.
     */
    @AfterPermissionGranted(1121)
    private void openGallery() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both READ_EXTERNAL_STORAGE and CAMERA must be granted; if either is missing, the request
        // is made instead.
        if (EasyPermissions.hasPermissions(this, perms)) {
            MatisseLauncher matisse = MatisseLauncher.from(this);
            EnumSet mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP);
            // reset the shared config to its defaults before applying this screen's options
            MatisseConfig config = MatisseConfig.Holder.INSTANCE;
            config.countable = false;
            config.themeId = R.style.Matisse_Zhihu;
            config.showSingleMediaType = false;
            config.maxSelectable = 1;
            config.capture = false;
            Fragment fragment = null;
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
            // The later assignments win. The picker ends up with single selection, a counter
            // shown, capture off but a capture strategy using the file-provider authority, grid
            // size from the dimen, a 0.85 thumbnail scale and the Dracula theme. spanCount stays
            // at 3.
            config.showSingleMediaType = true;
            config.countable = true;
            config.capture = false;
            config.captureStrategy = new AuthImageEngine(WindClient.getInstance().getFileProviderAuthority());
            config.maxSelectable = 1;
            config.gridExpectedSize = getResources().getDimensionPixelSize(R.dimen.grid_expected_size);
            config.orientation = -1;
            config.thumbnailScale = 0.85F;
            config.imageEngine = new PickerImageEngine();
            config.themeId = R.style.Matisse_Dracula;
            Activity activity = matisse.activityRef.get();
            // If the referenced activity is gone, nothing is launched and no result will arrive.
            if (activity != null) {
                Intent intent = new Intent(activity, MatisseActivity.class);
                Reference fragmentRef = matisse.fragmentRef;
                if (fragmentRef != null) {
                    fragment = (Fragment) fragmentRef.get();
                }
                // A fragment is used when one is referenced, otherwise the activity. Either way,
                // request code 1312 matches the check in onActivityResult.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 1312);
                } else {
                    activity.startActivityForResult(intent, 1312);
                }
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要读取相册和相机权限", 1121, perms);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resume sequence runs for every result, including cancelled picks and other request
        // codes.
        QRCodeView scanView = binding.scanView;
        scanView.e_4 = true;
        scanView.g();
        if (scanView.e_4 && scanView.b.c()) {
            try {
                scanView.a.setOneShotPreviewCallback(scanView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View scanBox = scanView.c;
        if (scanBox != null) {
            scanBox.setVisibility(View.VISIBLE);
        }

        if (requestCode == 1312 && resultCode == RESULT_OK) {
            ZXingView zxingView = binding.scanView;
            // Only the first selected path is used, which fits maxSelectable of 1. data is
            // expected to be non-null whenever the result is RESULT_OK.
            String urlSchame = (String) data.getStringArrayListExtra("extra_result_selection_path").get(0);
            DecodeImageTask task = new DecodeImageTask(zxingView, urlSchame);
            // Decoding runs on the shared thread pool, and the task is stored in f_4 on the scan
            // view.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            zxingView.f_4 = task;
        }
    }

    /**
     * Handles decoded text: every call logs the text and vibrates for 200 ms before choosing a
     * branch.
     */
    public final void N(String result) {
        Logger.log(result);
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
        // An empty or null result resumes scanning and shows a "no valid QR code" toast.
        if (TextUtils.isEmpty(result)) {
            QRCodeView scanView = binding.scanView;
            scanView.e_4 = true;
            scanView.g();
            if (scanView.e_4 && scanView.b.c()) {
                try {
                    scanView.a.setOneShotPreviewCallback(scanView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ToastUtils2.showLong("暂未发现有效二维码");
        } else if (Pattern.matches("[a-zA-z]+://[^\\s]*", result)) {
            Pattern pattern = Pattern.compile("[xqchat]+://[^\\s]*");
            Matcher matcher = pattern.matcher(result);
            if (matcher.find()) {
                if (!AppLinkHelper.getInstance().isOwnLink(Uri.parse(matcher.group()))) {
                    Logger.log("---------".concat(result));
                    ToastUtils2.showLong("非本应用二维码---" + result);
                } else {
                    // An own link opens what it names through the app-link screen (WindCommTransitActivity).
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(matcher.group())));
                }
                // The scanner closes after the matched substring is handled, whether it was an own
                // link or not.
                finish();
            } else {
                // Other schemes become a browsable VIEW intent with no component or selector, so
                // the system picks the handler.
                Intent intent = new Intent();
                intent.setData(Uri.parse(result));
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // When no app handles the scheme, the launch is skipped and scanning continues.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Scanning resumes after the launch attempt, whether or not it succeeded.
                QRCodeView scanView = binding.scanView;
                scanView.e_4 = true;
                scanView.g();
                if (scanView.e_4 && scanView.b.c()) {
                    try {
                        scanView.a.setOneShotPreviewCallback(scanView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Non-URL text resumes scanning with no message.
            QRCodeView scanView = binding.scanView;
            scanView.e_4 = true;
            scanView.g();
            if (scanView.e_4 && scanView.b.c()) {
                try {
                    scanView.a.setOneShotPreviewCallback(scanView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

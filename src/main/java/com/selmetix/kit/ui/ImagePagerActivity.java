/*
 * Shows a full-screen, swipeable list of images from the intent extras "imageList" (relative
 * paths) and "position" (start page), and closes on an image tap. Saving the current page first
 * checks storage permission through EasyPermissions. It then downloads the plate URL plus the
 * page's path into the app image directory. On Android Q and later the downloaded file is also
 * passed to ImageSaver.saveImageToGallery before the success toast.
 */
package com.selmetix.kit.ui;

import app.wind.res.R;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util2.ImageSaver;

import toast.ToastUtils2;

import com.selmetix.imlib.WindClient;
import com.selmetix.kit.ui.widget.KitInterceptTouchViewPager;

import net.rentarex.GetRequest;

import base.AbstractRequest;

import http.model.Progress;
import http.model.Response;

import image.viewer.ImagePagerAdapter;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;

import pub.devrel.easypermissions.EasyPermissions;

import statusbar.StatusBarConfig;

import download.DownloadCallback;
import download.DownloadResult;

import storage.AppStorage;

public class ImagePagerActivity extends AppCompatActivity implements ImagePagerAdapter.ImageClickListener {

    public KitInterceptTouchViewPager pager;

    /**
     * Relative paths from the "imageList" extra; getStringArrayListExtra gives null when the extra
     * is missing, and each entry is read as a String when saving.
     */
    public ArrayList images;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run the @AfterPermissionGranted(1109) method
        // once storage access is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kit_image_pager);

        // Black status bar with light (non-dark) icons and no translucency; the settings take
        // effect only when init() runs.
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        statusBar.setDarkFont(false);
        statusBar.params.statusColor = Color.BLACK;
        statusBar.setTranslucent(false);
        statusBar.init();

        images = getIntent().getStringArrayListExtra("imageList");
        int initIndex = getIntent().getIntExtra("position", 0);

        pager = (KitInterceptTouchViewPager) findViewById(R.id.pager);
        // Keeps up to five pages on each side of the current one alive, so nearby images are not
        // reloaded while swiping.
        pager.setOffscreenPageLimit(5);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        // The listener is set before the adapter is attached, so an image tap reaches onImageClick
        // and closes the screen.
        adapter.listener = this;
        pager.setAdapter(adapter);
        // Jumps straight to the requested page without animation; with no "position" extra this is
        // page 0.
        pager.setCurrentItem(initIndex, false);
    }

    @Override
    public final void onImageClick() {
        finish();
    }

    /**
     * The code 1109 must match the one passed to requestPermissions below, so that the method runs
     * again after the user grants access.
     */
    @AfterPermissionGranted(1109)
    private void checkImageAndDownLoad() {
        //检查权限
        final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "保存图片需要存储权限", 1109, perms);
            return;
        }
        // For example, on page 2 the URL is the plate URL followed by the third entry of images.
        String path = WindClient.getInstance().getPlateUrl() + (String) images.get(pager.getCurrentItem());

        AbstractRequest request = new GetRequest<>(path);
        request.url = path;
        // The local name is the URL's last segment, so ".../pics/p1.jpg" becomes p1.jpg in the
        // image directory, and an existing file of that name is the target.
        request.download(new File(AppStorage.getImageDir(), new File(path).getName()), new DownloadCallback() {
            @Override
            public final void onProgress(int totallen, DownloadResult result) {
            }

            @Override
            public final void onComplete(int code, int totallen, int type, File file) {
                // A failed download (null file) shows nothing.
                if (file == null) {
                    return;
                }
                // Below Q the success toast follows the download alone; from Q on, the file is
                // also handed to ImageSaver first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ToastUtils2.show("保存成功");
                    return;
                }

                String mime = file.getName();

                ImageSaver.saveImageToGallery(ImagePagerActivity.this, mime, file);
                ToastUtils2.show("保存成功");
            }
        });
    }

    /**
     * Entry point for saving the current page; the View argument is not read.
     */
    public void onImageDownLoad(View view) {
        checkImageAndDownLoad();
    }
}

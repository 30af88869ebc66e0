/*
 * Lets the user pick images or a video for a new moment and reports the created moment back to the
 * screen that opened it. Picked content is copied into the cache and handed to the view model. The
 * view model sends the post and calls onPosted, and this activity then returns RESULT_OK with
 * "momentId" and closes. With the "openImage" extra the picker opens as soon as the view is set
 * up.
 */
package com.lanbevan.moment;

import app.main.res.R;

import app.databinding.MomentPostBinding;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.moment.vm.MomentPostViewModel;
import com.selmetix.kit.common.BaseActivity;

import moment.model.Moment;

import java.io.File;

import app.util2.UriUtils;

/**
 * 发布朋友圈: text and up to nine images, or one video. The new moment's id goes back to the feed as
 * "momentId".
 */
@Route(path = "/moment/post/")
public class MomentPostActivity extends BaseActivity<MomentPostBinding, MomentPostViewModel>
        implements MomentPostViewModel.Callback {

    /**
     * Request code of the media picker, handled in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 9764;

    @Override
    public int getLayoutId() {
        return R.layout.kit_moment_activity_post;
    }

    @Override
    public int getVariableId() {
        return 76;
    }

    @Override
    public MomentPostViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MomentPostViewModel.class);
    }

    @Override
    public void initView() {
        initToolbar(binding.toolbar, true);
        // Registered so the view model's onPosted reaches this activity.
        viewModel.callback = this;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        if (getIntent().getBooleanExtra("openImage", false)) {
            // An empty path is the "add" tile's marker, so this opens the picker as if that tile
            // were tapped.
            reopenPickerIfPathEmpty(new File(""));
        }
    }

    /**
     * The "add" tile (empty path) opens the image picker; a picked image does nothing.
     */
    public void reopenPickerIfPathEmpty(File path) {
        // null is treated the same as the empty path.
        if (path == null || TextUtils.isEmpty(path.getPath())) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    public void onPosted(Moment.MomentInfo moment) {
        Intent data = new Intent();
        // A null moment sends 0, which the feed skips without fetching anything.
        data.putExtra("momentId", moment == null ? 0L : moment.getId());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a content uri is copied; a cancel does nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                viewModel.addImage(file);
            }
        }
    }

    private File copyToCache(Uri uri) {
        // the publisher tells a video from pictures by the file name
        String type = getContentResolver().getType(uri);
        // A video MIME type gives ".mp4" and anything else, including an unknown type, ".jpg";
        // e.g. "video/quicktime" still becomes moment_<millis>.mp4. The current time in
        // milliseconds sets each pick's name apart.
        File file = new File(getCacheDir(), "moment_" + System.currentTimeMillis() + (type != null && type.startsWith("video/") ? ".mp4" : ".jpg"));
        File copied = UriUtils.copy(this, uri, file);
        if (copied == null) {
            // On a failed copy an error is shown and null is returned, so nothing is added.
            showError("图片读取失败");
        }
        return copied;
    }
}

/*
 * Collects image paths from the room's image messages, read from the local database off the main
 * thread, and shows them in a ViewPager opened at the tapped image. show is the single sink: the
 * database result, a failed read and the no-room case all end there. A subclass can call it with
 * an empty list to show only the tapped picture. Tapping a page finishes the activity.
 */
package com.lanbevan.message.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lanbevan.R;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ViewPagerBinding;
import app.message.ImageMessageBody;
import image.viewer.ImagePagerAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Gallery of a chat's pictures: every image message of the room ("roomId", "isGroup"), opened at
 * the one tapped ("nowImageUrl"); a tap on a picture closes it.
 */
@Route(path = "/message/image/gallery")
public class MessageImagePagerActivity extends BaseActivity<ViewPagerBinding, BaseViewModel> {

    public String nowImageUrl;
    public long roomId;
    public boolean isGroup;
    public final ArrayList<String> images = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_image_pager;
    }

    @Override
    public final int getVariableId() {
        return 68;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are already set when any
        // base-class setup runs.
        nowImageUrl = getIntent().getStringExtra("nowImageUrl");
        roomId = getIntent().getLongExtra("roomId", 0L);
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // 0 is the extra's default, meaning no room was passed; only the tapped picture is then
        // shown.
        if (roomId == 0L) {
            show(new ArrayList<MessageExtra>());
            return;
        }
        // On a database error the gallery falls back to the tapped picture alone.
        viewModel.addDisposable(MessageDaoRxImpl.getImageMessageRx(roomId, isGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> show(new ArrayList<MessageExtra>())));
    }

    /** Shows the room's pictures (or only the tapped one), at the tapped one. */
    public final void show(List<MessageExtra> messages) {
        // show may run more than once, so the list is cleared to replace the pages rather than
        // append to them.
        images.clear();
        Gson gson = new Gson();
        for (MessageExtra message : messages) {
            ImageMessageBody body = gson.fromJson(message.getContent(), ImageMessageBody.class);
            // Messages whose content parses to null or has no image path are skipped.
            if (body != null && !TextUtils.isEmpty(body.getImagePath())) {
                images.add(body.getImagePath());
            }
        }
        // The tapped picture is appended when the room's list lacks it; e.g. three room images
        // without it give four pages, with the last one current.
        if (!TextUtils.isEmpty(nowImageUrl) && !images.contains(nowImageUrl)) {
            images.add(nowImageUrl);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        adapter.listener = this::finish;
        binding.viewPager.setAdapter(adapter);
        // indexOf returns -1 only when nowImageUrl is null or empty and not in the list; clamping
        // shows the first page then, without a smooth scroll.
        int index = images.indexOf(nowImageUrl);
        binding.viewPager.setCurrentItem(Math.max(index, 0), false);
    }
}

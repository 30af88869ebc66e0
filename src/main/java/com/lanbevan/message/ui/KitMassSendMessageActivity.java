/*
 * Screen for writing one message that is mass-sent to the ids in selectedIds, which come from the
 * router extra. onCreate injects those ids and restores any pending camera file before
 * super.onCreate, and initData then passes the ids to MassMessageViewModel. The input row shows
 * the send button only while there is text. Otherwise the bottom icons pick a page of the extra
 * panel's pager. Images and videos from the media picker, camera shots and any MessageBody posted
 * on the "mass_message_send" bus all go to the view model's send methods. photoFile is the one
 * piece of state that links takePhoto, onActivityResult and saved-state handling.
 */
package com.lanbevan.message.ui;

import com.lanbevan.app.R;

import app.databinding.MassMessageBinding;

import app.message.MessageBody;
import app.message.VideoContent;

import statusbar.StatusBarConfig;

import com.lanbevan.group.widget.ActionClickListener;

import pub.devrel.easypermissions.AfterPermissionGranted;

import storage.AppStorage;

import router.ARouterHelper;

import app.message.ImageMessageBody;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lanbevan.message.vm.MassMessageViewModel;
import com.lanbevan.videoplayer.SimplePlayActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.manager.CommSettingManager;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;
import com.selmetix.kit.utils.KeyboardUtil;

import app.inputpanel.PanelWatcher;
import keyboard.SoftInputWatcher;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.UUID;

import app.groupmessage.MassSendPagerAdapter;
import app.groupmessage.MassSendPanelListener;
import app.groupmessage.MassSendScrollListener;
import app.groupmessage.MassSendSoftInputListener;
import app.groupmessage.WindowBackgroundTarget;

import adapter.MessageListAdapter;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/message/mass/")
public class KitMassSendMessageActivity extends BaseActivity<MassMessageBinding, MassMessageViewModel> implements View.OnLayoutChangeListener, MassMessageViewModel.Callback {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled from the intent's "data" extra by ARouter injection and read only by initData, which
     * passes it to viewModel.initMessage.
     */
    @Autowired(name = "data")
    public ArrayList<Integer> selectedIds;
    /**
     * Target file for the current camera capture: created in takePhoto, read when result 1312
     * arrives, and carried across activity recreation under the "photoFile" key.
     */
    public File photoFile;

    @Override
    public final int getLayoutId() {
        return R.layout.message_mass_send_activity;
    }

    @Override
    public final int getVariableId() {
        return 66;
    }

    @Override
    public final MassMessageViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MassMessageViewModel.class);
    }

    @Override
    public final void beforeBind() {
        // The observer is bound to this activity's lifecycle, so any MessageBody posted on
        // "mass_message_send" while the screen is alive is sent through this view model.
        LiveEventBus.get("mass_message_send", MessageBody.class)
                .observe(this, messageBody -> viewModel.sendMessage(messageBody));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Both the injected ids and the restored photo path are in place before super.onCreate
        // runs.
        ARouterHelper.getInstance().inject(this);
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        super.onCreate(savedInstanceState);
        StatusBarConfig.with(this).init();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置聊天背景
        String background = CommSettingManager.getMessageBackground();
        // An empty background setting, or a path whose file no longer exists, falls back to the
        // flat #F5F6FA color. An existing file is loaded asynchronously by Glide into the window
        // background.
        if (TextUtils.isEmpty(background)) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F6FA")));
        } else {
            File file = new File(background);
            if (file.exists()) {
                Glide.with(this)
                        .asDrawable()
                        .load(file)
                        .into(new WindowBackgroundTarget(this));
            } else {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F6FA")));
            }
        }
        binding.messageSingleList.setOnTouchListener(doubleClickListener);
        binding.messageSingleSendMsg.setOnClickListener(viewModel.sendListener);
        binding.messageSingleInputContainer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restores all four bottom icons to inactive and posts the panel-dismiss
                // event, so an open panel closes while the user types.
                resetBottomIcons();
                LiveEventBus.get("ui_chat_panel_dismiss", String.class).post("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                Editable text = binding.messageSingleInputContainer.getText();
                sb.append(text.toString());
                // Typing "a" shows the send button and hides the extra button; deleting back to
                // empty text swaps them again.
                boolean isTextEmpty = TextUtils.isEmpty(sb.toString());
                if (isTextEmpty) {
                    binding.messageSingleSendMsg.setVisibility(View.GONE);
                    binding.messageSingleBottomExtra.setVisibility(View.VISIBLE);
                } else {
                    binding.messageSingleSendMsg.setVisibility(View.VISIBLE);
                    binding.messageSingleBottomExtra.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set only once a capture has been started; the key matches the one read in onCreate, so
        // the result can still find the file after recreation.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    public final void initView() {
        binding.messageSingleList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageSingleList.setAdapter(new MessageListAdapter<>());
        // Lets onLayoutChange keep the newest message in view when the list's height shrinks.
        binding.messageSingleList.addOnLayoutChangeListener(this);
        binding.messageSingleList.addOnScrollListener(new MassSendScrollListener(this));
        binding.messageViewpager.setAdapter(new MassSendPagerAdapter(this, this));
        // Swiping is off, so pages change only through bottomSwitch. An offscreen limit of 4
        // covers page indexes 0 to 3, so pages that are switched away stay alive.
        binding.messageViewpager.setUserInputEnabled(false);
        binding.messageViewpager.setOffscreenPageLimit(4);
        binding.messageSingleExtraContainer.setIgnoreRecommendHeight(true);
        SoftInputWatcher.watch(this, binding.messageSingleExtraContainer, new MassSendSoftInputListener(this));
        // Links the extra panel to the text input and to the four bottom trigger views, with
        // MassSendPanelListener receiving the panel events.
        PanelWatcher.bind(binding.messageSingleExtraContainer,
                binding.messageSingleInputContainer,
                new MassSendPanelListener(this),
                new PanelWatcher.PanelEntry[]{
                        new PanelWatcher.PanelEntry(binding.messageSingleExtraContainer, binding.messageSingleBottomExtra),
                        new PanelWatcher.PanelEntry(binding.messageSingleExtraContainer, binding.messageSingleBottomVoice),
                        new PanelWatcher.PanelEntry(binding.messageSingleExtraContainer, binding.messageSingleBottomGallery),
                        new PanelWatcher.PanelEntry(binding.messageSingleExtraContainer, binding.messageSingleBottomEmotion)});
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // Storage and audio are requested when the view is set up, with request code 200; the
        // answer reaches EasyPermissions through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, "群发需要存储和录音权限", 200, permission);
    }

    @Override
    public final void initData() {
        // initMessage runs first so that viewModel.messages is filled before the list scrolls to
        // its last index, size() - 1.
        viewModel.initMessage(selectedIds);
        viewModel.setCallback(this);
        KitMassSendMessageActivity.this.binding.messageSingleList.scrollToPosition(viewModel.messages.size() - 1);
    }

    public final void hideExtraPanel() {
        // Order: icons reset, the dismiss event is posted, the keyboard is hidden and focus
        // cleared only if some view has focus, and finally the panel is hidden.
        resetBottomIcons();
        LiveEventBus.get("ui_chat_panel_dismiss", String.class).post("");
        KitMessageExtraFrameLayout panel = binding.messageSingleExtraContainer;
        Activity context = (Activity) panel.getContext();
        View currentFocus = context.getCurrentFocus();
        if (currentFocus != null) {
            KeyboardUtil.hideKeyboard(context.getCurrentFocus());
            currentFocus.clearFocus();
        }
        panel.setVisibility(View.GONE);
    }

    public final void openVideoPlayer(View videoImg, String videoUrl, boolean mute) {
        // Opens SimplePlayActivity with the URL and mute flag, animating videoImg as a shared
        // element named "IMG_TRANSITION".
        Intent intent = new Intent(this, SimplePlayActivity.class);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("mute", mute);
        intent.putExtra("TRANSITION", true);
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create(videoImg, "IMG_TRANSITION")).toBundle();
        ContextCompat.startActivity(this, intent, bundle);
    }

    public final void resetBottomIcons() {
        binding.messageSingleBottomVoice.setBackgroundResource(R.mipmap.ic_message_bottom_voice);
        binding.messageSingleBottomGallery.setBackgroundResource(R.mipmap.ic_message_bottom_gallery);
        binding.messageSingleBottomEmotion.setBackgroundResource(R.mipmap.ic_message_bottom_emotion);
        binding.messageSingleBottomExtra.setBackgroundResource(R.mipmap.ic_message_bottom_extra);
    }

    @SuppressLint("NonConstantResourceId")
    @SuppressWarnings("all")
    public void bottomSwitch(View v) {
        // Resets all icons first so that only the tapped one ends up active. Voice maps to page 0,
        // gallery to 1, emotion to 2 and extra to 3; any other id leaves every icon inactive and
        // the page unchanged.
        resetBottomIcons();
        if (v.getId() == R.id.message_single_bottom_gallery) {
            binding.messageViewpager.setCurrentItem(1, false);
            binding.messageSingleBottomGallery.setBackgroundResource(R.mipmap.ic_message_bottom_gallery_active);
        } else if (v.getId() == R.id.message_bottom_emotion) {
            binding.messageViewpager.setCurrentItem(2, false);
            binding.messageSingleBottomEmotion.setBackgroundResource(R.mipmap.ic_message_bottom_emotion_active);
        } else if (v.getId() == R.id.message_bottom_extra) {
            binding.messageViewpager.setCurrentItem(3, false);
            binding.messageSingleBottomExtra.setBackgroundResource(R.mipmap.ic_message_bottom_extra_active);
        } else if (v.getId() == R.id.message_bottom_voice) {
            binding.messageViewpager.setCurrentItem(0, false);
            binding.messageSingleBottomVoice.setBackgroundResource(R.mipmap.ic_message_bottom_voice_active);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Media-picker result: every returned path is checked by a MIME type guessed from its file
        // name (null for an unknown extension) and, separately, by AppStorage.isVideo. Image types
        // become image messages and videos go to initSendVideoMessage. This branch returns without
        // calling super.
        if (requestCode == 2354 && resultCode == RESULT_OK) {
            ArrayList<String> resources = data.getStringArrayListExtra("extra_result_selection_path");
            for (String resource : resources) {
                String type = URLConnection.guessContentTypeFromName(resource);
                if (type != null && type.startsWith("image")) {
                    viewModel.sendMessage(ImageMessageBody.Builder.aMessageBodyImage().withImagePath(resource).build());
                }
                if (AppStorage.isVideo(resource)) {
                    VideoContent.Builder builder = VideoContent.Builder.aMessageBodyVideo().withVideoPath(resource);
                    viewModel.initSendVideoMessage(builder.build());
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the shot was written to photoFile, which takePhoto set or onCreate
        // restored, and it is sent as an image message.
        if (1312 == requestCode && resultCode == Activity.RESULT_OK) {
            viewModel.sendMessage(ImageMessageBody.Builder.aMessageBodyImage().withImagePath(photoFile.getPath()).build());
        }
    }

    /**
     * Tells a single tap on the list from a double tap by comparing ACTION_DOWN times, and always
     * returns false so that the list still handles the touch.
     */
    public final View.OnTouchListener doubleClickListener = new View.OnTouchListener() {
        public long lastClickTime = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                long clickTime = System.currentTimeMillis();
                long cha = clickTime - lastClickTime;
                // Taps at t and t+600 ms: the first, far from the initial 0, hides the panel and
                // stores t; the second is under 1000 ms apart, so it flips viewModel.loading and
                // resets the stored time so a third tap starts a new pair.
                if (cha < 1000) {
                    viewModel.loading.set(!viewModel.loading.get());
                    lastClickTime = 0;
                    return false;
                }
                lastClickTime = clickTime;
                hideExtraPanel();
            }
            return false;
        }
    };

    @Override
    public final void onBackPressed() {
        // Back closes an open extra panel first; only a back press with the panel hidden leaves
        // the screen.
        if (binding.messageSingleExtraContainer.getVisibility() == View.VISIBLE) {
            hideExtraPanel();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Closes the panel and keyboard before finishing when the toolbar's up arrow is pressed.
        if (item.getItemId() == android.R.id.home) {
            hideExtraPanel();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A smaller bottom means the list got shorter, for example because the keyboard opened.
        // post defers the scroll until layout is done, and the count check avoids scrolling an
        // empty list.
        if (bottom < oldBottom) {
            binding.messageSingleList.post(() -> {
                if (KitMassSendMessageActivity.this.binding.messageSingleList.getAdapter().getItemCount() > 0) {
                    KitMassSendMessageActivity.this.binding.messageSingleList.scrollToPosition(KitMassSendMessageActivity.this.binding.messageSingleList.getAdapter().getItemCount() - 1);
                }
            });
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which re-invokes methods annotated with the granted
        // code, such as takePhoto for 1109.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @SuppressLint("NonConstantResourceId")
    @AfterPermissionGranted(1109)
    public void takePhoto() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        boolean permissionGranted = EasyPermissions.hasPermissions(this, permissions);
        if (!permissionGranted) {
            EasyPermissions.requestPermissions(this, "拍照需要存储和相机权限", 1109, permissions);
            return;
        }
        File cameraDir = AppStorage.getPhotoDir();
        photoFile = new File(cameraDir, UUID.randomUUID().toString() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(this, WindClient.getInstance().getFileProviderAuthority(), photoFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1312);
    }

}

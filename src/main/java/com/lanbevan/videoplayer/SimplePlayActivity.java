package com.lanbevan.videoplayer;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lanbevan.R;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import app.databinding.ContainerBinding2;

/**
 * Full-screen player of a video message: plays the "video_url" extra (muted when "mute" is set);
 * the download button saves nothing here and just closes with the player.
 */
public class SimplePlayActivity extends BaseActivity<ContainerBinding2, BaseViewModel> {

    public SampleVideo videoPlayer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPlayer = binding.getRoot().findViewById(R.id.video_player);
        String url = getIntent().getStringExtra("video_url");
        // A video message holds the file server's path (served below /plate/); local files and full addresses play as they are.
        if (url != null && !url.startsWith("http") && !new java.io.File(url).exists()) {
            // Example: the path "video/a.mp4" becomes getPlateUrl() + "video/a.mp4". The two are
            // joined as they are, with no separator added.
            url = com.selmetix.imlib.WindClient.getInstance().getPlateUrl() + url;
        }
        // Without a "video_url" extra nothing plays, but the close button below still works.
        if (videoPlayer != null && url != null) {
            videoPlayer.setUp(url, true, null, "");
            videoPlayer.startPlayLogic();
            // Muting needs the media player to exist right after startPlayLogic. If it is still
            // null, the video plays with sound.
            if (getIntent().getBooleanExtra("mute", false) && videoPlayer.mediaPlayer != null) {
                videoPlayer.mediaPlayer.setVolume(0f, 0f);
            }
        }
        // The download button's id serves as the close button.
        View close = binding.getRoot().findViewById(R.id.kit_iv_download);
        if (close != null) {
            close.setOnClickListener(v -> finish());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public final void onDestroy() {
        // Released before the base class's onDestroy runs.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }
}

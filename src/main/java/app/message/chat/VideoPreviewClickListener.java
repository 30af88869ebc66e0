/*
 * Reads the video path from a mass-send message's content, parsed as VideoContent, and hands it
 * with the tapped view and false to the activity's player.
 */
package app.message.chat;

import android.view.View;

import app.message.VideoContent;

import com.google.gson.Gson;
import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.lanbevan.message.vm.MassMessageViewModel;

public final class VideoPreviewClickListener implements View.OnClickListener {
    public final MassMessageItemViewModel host;

    public VideoPreviewClickListener(MassMessageItemViewModel massMessageExtra) {
        host = massMessageExtra;
    }

    @Override
    public final void onClick(View view) {
        // Parsing runs before the callback check, so invalid content throws even when no activity
        // is attached.
        String videoPath = new Gson().fromJson(host.extra.get().getContent(), VideoContent.class).getVideoPath();
        MassMessageViewModel viewModel = (MassMessageViewModel) host.viewModel;
        if (viewModel.callback != null) {
            ((KitMassSendMessageActivity) viewModel.callback).openVideoPlayer(view, videoPath, false);
        }
    }
}

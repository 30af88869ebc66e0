/*
 * Opens the image gallery route for a mass-send image message. It reads the image path from the
 * message content, parsed as ImageMessageBody, and passes it with isGroup false.
 */
package app.message.chat;

import android.view.View;

import app.message.ImageMessageBody;

import com.google.gson.Gson;
import com.lanbevan.message.vm.MassMessageViewModel;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final MassMessageItemViewModel host;

    public ImagePreviewClickListener(MassMessageItemViewModel massMessageExtra) {
        host = massMessageExtra;
    }

    @Override
    public final void onClick(View view) {
        // The content is parsed before the callback check, so invalid JSON or a null extra throws
        // even when no screen is attached.
        String imagePath = new Gson().fromJson(host.extra.get().getContent(), ImageMessageBody.class).getImagePath();
        MassMessageViewModel viewModel = (MassMessageViewModel) host.viewModel;
        // Navigation happens only while the view model has a callback set.
        if (viewModel.callback != null) {
            router.ArouterUtils.build("/message/image/gallery")
                    .withString("nowImageUrl", imagePath)
                    .withBoolean("isGroup", false)
                    .withLong("roomId", -10000)
                    .navigation();
        }
    }
}

/*
 * Click handler that opens the image gallery route, passing the image path read from the message
 * content as nowImageUrl.
 */
package app.message.chat;

import android.view.View;

import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageExtra;

import app.message.ImageMessageBody;
import router.ArouterUtils;

public final class ImageGalleryClickListener implements View.OnClickListener {

	public final MessageExtra extra;

	public ImageGalleryClickListener(MessageExtra messageExtra) {
		this.extra = messageExtra;
	}

	@Override
	public final void onClick(View view) {
		// The JSON content is parsed as ImageMessageBody on every click, not cached.
		ArouterUtils.build("/message/detail/image/gallery").withString("nowImageUrl",
				new Gson().fromJson(extra.getContent(), ImageMessageBody.class).getImagePath()).navigation();
	}
}

/*
 * Data-binding adapters that load images into ImageViews with Glide, building remote URLs by
 * prefixing paths with the WindClient plate URL. The avatar adapter circle-crops a photo or shows
 * the default avatar. The two message adapters parse the message's JSON content with Gson and skip
 * work when the view's messageId tag already matches. They then load a rounded-corner thumbnail or
 * full image, and the full-image adapter first sizes the view from the image's aspect ratio and
 * the screen width.
 */
package ui.binding;

import app.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.message.ImageMessageBody;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.protocol.MessageBodyMap;

import java.io.File;

import log.Logger;

public final class ImageBindings {

    /**
     * An adapter generates a circular image.
     *
     * @param view  The ImageView to load the image into
     * @param photo Image Path
     */
    @BindingAdapter(value = "imageCircle")
    public static void loadCircleAvatar(ImageView view, String photo) {
        // The literal string "null" is handled like an empty path, so the default avatar is shown
        // instead of requesting the plate URL plus "null".
        if (TextUtils.isEmpty(photo) || photo.equals("null") == true) {
            view.setImageResource(R.mipmap.ic_kit_default_avatar);
        } else {
            // The default avatar doubles as placeholder during loading and as the error image if
            // the load fails.
            Glide.with(view)
                    .load(WindClient.getInstance().getPlateUrl() + photo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .error(R.mipmap.ic_kit_default_avatar)
                            .placeholder(R.mipmap.ic_kit_default_avatar))
                    .into(view);
        }
    }

    /**
     * Display the thumb of the message.
     *
     * @param view  Target ImageView to set the message thumb.
     * @param extra The information of the message requiring to display.
     */
    @BindingAdapter(value = "setMapMessageImage")
    public static void loadMessageThumbnail(ImageView view, MessageExtra extra) {
        // A view whose messageId tag already equals this message's id had its load started
        // earlier, so nothing is redone.
        if (extra.getMessageId().equals(view.getTag(R.id.messageId))) {
            return;
        }

        // Tagging before loading makes a repeat binding of the same message hit the early return
        // above.
        view.setTag(R.id.messageId, extra.getMessageId());
        MessageBodyMap imageMessageBody = new Gson().fromJson(extra.getContent(), MessageBodyMap.class);
        final String host = WindClient.getInstance().getPlateUrl() + imageMessageBody.getThumbnailPath();

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.color.kitBackgroundWhite);

        Glide.with(view).load(host)
                .apply(options)
                .into(view);

    }

    /**
     * Display the message.
     *
     * @param view  Target ImageView to set the message image.
     * @param extra The information of the message requiring to display.
     */
    @BindingAdapter(value = "setMessageContent")
    public static void loadMessageImage(ImageView view, MessageExtra extra) {

        // Same messageId tag check as the thumbnail adapter: an equal tag means size and load were
        // already applied.
        if (extra.getMessageId().equals(view.getTag(R.id.messageId)))
            return;

        view.setTag(R.id.messageId, extra.getMessageId());
        //Set image size
        ImageMessageBody body = new Gson().fromJson(extra.getContent(), ImageMessageBody.class);
        final double w1 = body.getWidth();
        final double h2 = body.getHeight();

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = (int) metrics.widthPixels;
        // Integer division before widening, so a 1080-pixel-wide screen gives maxWidth 360.
        float maxWidth = width / 3;
        float minWidth = 150;

        float w = 0;
        float h = 0;

        // Images narrower than 100 get width 150 and a height scaled by aspect ratio, capped at
        // 300. For example, w1 50 and h2 200 give ratio 0.25 and height 600, capped to 300. Wider
        // images take a third of the screen width with an uncapped proportional height.
        if (w1 < 100) {
            w = minWidth;
            h = minWidth / (float) (w1 / h2);
            if (!(h <= 300)) h = 300;
        } else {
            w = maxWidth;
            h = (float) (w / (float) (w1 / h2));
        }


        view.setScaleType(ImageView.ScaleType.CENTER);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) h;
        params.width = (int) w;
        view.setLayoutParams(params);

        Logger.log("w:" + w + "height:" + h);

        // A local file at the image path is loaded directly; otherwise the path is appended to the
        // plate URL.
        File file = new File(body.getImagePath());
        if (file.exists()) {

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_message_image_placeholder_svg);

            Glide.with(view).load(file)
                    .apply(options)
                    .into(view);

        } else {

            final String host = WindClient.getInstance().getPlateUrl() + body.getImagePath();

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_message_image_placeholder_svg);

            Glide.with(view)
                    .load(host)
                    .apply(options)
                    .transform(new RoundedCorners(15))
                    .into(view);

        }

    }
}

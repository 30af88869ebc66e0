/*
 * Sizes a video message's thumbnail view from the video dimensions in the message JSON and the
 * screen width, then loads the cover image with Glide. It loads a local file when the cover path
 * exists on disk, and otherwise the platform base URL joined with the path.
 */
package app.binding;

import chat.client.app.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.io.File;

import app.message.VideoContent;

import log.Logger;

/**
 * 视频消息绑定，更改大小
 */
public final class VideoBindingAdapters {

    @BindingAdapter("setImageVideo")
    public static void loadVideoThumbnail(ImageView imageView, final MessageExtra messageExtra) {
        // The view is tagged with the message id, so rebinding the same message returns before any
        // sizing or loading. getMessageId() must be non-null because equals is called on it.
        if (messageExtra.getMessageId().equals(imageView.getTag(R.id.messageId))){
            //已经设置了该数据
            return;
        }
        imageView.setTag(R.id.messageId, messageExtra.getMessageId());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Gson gson = new Gson();

        VideoContent videoContent = gson.fromJson(messageExtra.getContent(), VideoContent.class);

        float actualWidthF = videoContent.getWidth();
        float actualHeightF = videoContent.getHeight();

        int phoneWidth;
        float viewWidth, viewHeight;

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) imageView.getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);

        //适配屏幕
        phoneWidth = metrics.widthPixels;

        // A zero height gives Infinity (or NaN when width is also 0); the range checks below catch
        // both.
        float ratio = (float) actualWidthF / (float) actualHeightF;

        // Narrow videos get a fixed 150 px width. For example, 80x160 gives ratio 0.5 and height
        // 300, which passes; 80x40 gives 75. A zero height gives 150/Infinity = 0, which fails the
        // check and becomes 300.
        if (actualWidthF < 100) {
            //过小处理
            viewWidth = 150;
            viewHeight = 150 / ratio;
            // 非数字（NaN）时也取上限
            if (!(viewHeight > 0f && viewHeight <= 300f)) {
                viewHeight = 300;
            }
        } else {
            // Integer division: on a 1080 px wide screen the width is 360. A 1920x1080 video gives
            // 202.5, which the cast truncates to 202. A 1080x1920 video gives 640, which is capped
            // to 500.
            viewWidth = phoneWidth / 3;
            viewHeight = viewWidth / ratio;
            if (!(viewHeight > 0f) || viewHeight > 500) {
                viewHeight = 500f;
            }
        }

        imageView.setScaleType(ImageView.ScaleType.CENTER);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) viewHeight;
        layoutParams.width = (int) viewWidth;
        imageView.setLayoutParams(layoutParams);

        Logger.tree.log("w:" + viewWidth + "height:" + viewHeight);

        String coverPath = videoContent.getCoverPath();
        // With no cover path the view keeps its new size but receives no image.
        if (TextUtils.isEmpty(coverPath)) {
            return;
        }

        // Both loads round the corners by 12 px and show the placeholder colour while loading; the
        // remote load also caches on disk.
        if (new File(coverPath).exists()) {
            Glide.with(imageView)
                    .load(coverPath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
                    .placeholder(R.color.kitVideoPlaceHolderColor)
                    .into(imageView);
        } else { //加载网络地址
            Glide.with(imageView)
                    .load(WindClient.getInstance().getPlateUrl() + coverPath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(12))
                            .placeholder(R.color.kitVideoPlaceHolderColor)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView);
        }
    }
}

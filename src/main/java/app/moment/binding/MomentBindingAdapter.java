/*
 * Data-binding adapters for a moment item. One loads a moment image into an ImageView from the
 * client's plate URL plus a relative path, and skips the request when the view already shows that
 * path. The other sets a ShineButton's checked state from whether the current user is among the
 * moment's likes.
 */
package app.moment.binding;

import app.resources.generated.R;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.track.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanbevan.moment.widget.liked.ShineButton;
import com.selmetix.imlib.WindClient;

import java.util.List;

import moment.model.Moment;

/**
 * Moment 相关界面属性兼容
 */
public final class MomentBindingAdapter {
    /**
     * 加载动态图片，图片路径与上次相同时不重复加载
     */
    @BindingAdapter("setMomentImageAutoSize")
    public static void loadMomentImage(final ImageView view, final String part) {

        // The last loaded path is kept as a view tag under momentId, so a rebind with the same
        // path returns before a new Glide request is built.
        Object tag = view.getTag(R.id.momentId);
        if (part.equals(tag)) {
            return;
        }
        view.setTag(R.id.momentId, part);

        final String url = WindClient.getInstance().getPlateUrl() + part;

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_message_image_placeholder_svg)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(view)
                .load(url)
                .apply(options)
                .into(view);
    }

    @BindingAdapter("setMomentLikeStatus")
    public static void bindMomentLikeStatus(ShineButton button, Moment moment) {
        List<Moment.MomentLike> momentLikes = moment.getMomentLikes();
        if (momentLikes == null) {
            button.setChecked(false, false);
            return;
        }

        // A like carrying only the current user id is used as a probe; whether it matches depends
        // on how MomentLike.equals compares likes.
        Moment.MomentLike like = new Moment.MomentLike();
        like.setUserId(UserSession.getCurrentUserId());

        if (momentLikes.contains(like)) {
            button.setChecked(true, false);
        } else {
            button.setChecked(false, false);
        }
    }
}

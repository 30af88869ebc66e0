package app.moment.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import moment.model.Moment;

public final class MomentLikeCommentBindingAdapter {

    @BindingAdapter("setMomentLikeCommentVisibility")
    public static void bindLikeCommentVisibility(LinearLayout layout, Moment moment) {
        // The row is hidden only when both lists are empty; a null list counts as empty.
        if ((moment.getMomentLikes() == null || moment.getMomentLikes().isEmpty())
                && (moment.getMomentComments() == null || moment.getMomentComments().isEmpty())) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }
}

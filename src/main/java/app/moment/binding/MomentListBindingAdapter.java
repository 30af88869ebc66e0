/*
 * Data-binding adapters that render a moment's like and comment area: a clickable, comma-separated
 * list of liker names, visibility toggles for the like row and the comment list, and a relative
 * creation-time label. Each liker name gets a UserProfileSpan, which opens that user's profile
 * through the router, plus a fixed text colour.
 */
package app.moment.binding;

import app.resources.generated.R;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.lanbevan.moment.widget.CommentListView;

import moment.model.Moment;
import span.UserSpanRange;
import movement.LinkTouchMovementMethod;
import router.ARouterHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Moment 相关界面属性展示
 */
public final class MomentListBindingAdapter {
    @BindingAdapter("setMomentLikeList")
    public static void bindLikeList(TextView likeView, Moment moment) {
        List<Moment.MomentLike> momentLikeList = moment.getMomentLikes();

        if (momentLikeList == null || momentLikeList.isEmpty()) {
            likeView.setVisibility(View.GONE);
        } else {
            likeView.setVisibility(View.VISIBLE);

            // Ranges are collected while the text is built, and the spans are set only after the
            // trailing separator is removed.
            List<UserSpanRange> spanRangeList = new ArrayList<>();

            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (Moment.MomentLike momentLike : momentLikeList) {
                String name = momentLike.getName();
                sb.append(name);
                // For likers "Ann" and "Bo" the builder becomes "Ann，Bo，", giving ranges 0–3 and
                // 4–6; each range ends just before the following full-width comma.
                UserSpanRange range = new UserSpanRange(sb.length() - name.length(),
                        sb.length(),
                        momentLike.getUserId());
                spanRangeList.add(range);
                sb.append("，");
            }
            // The full-width comma is one character, so deleting the last character turns
            // "Ann，Bo，" into "Ann，Bo" without touching any name range.
            if (!momentLikeList.isEmpty()) {
                sb.delete(sb.length() - 1, sb.length());
            }

            for (UserSpanRange userSpanRange : spanRangeList) {
                ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(Color.parseColor("#465479"));
                // Each name gets a click span carrying the liker's user id and a colour span over
                // the same range.
                sb.setSpan(new UserProfileSpan(userSpanRange.userId),
                        userSpanRange.start,
                        userSpanRange.end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sb.setSpan(fontColorSpan,
                        userSpanRange.start,
                        userSpanRange.end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            likeView.setText(sb);
            // A ClickableSpan only receives taps when the TextView has a movement method; this one
            // is given two color resources.
            likeView.setMovementMethod(new LinkTouchMovementMethod(likeView.getContext().getResources().getColor(R.color.praise_item_selector_default),
                    likeView.getContext().getResources().getColor(R.color.praise_item_default)));
        }
    }

    public static final class UserProfileSpan extends ClickableSpan {
        public final long userId;

        public UserProfileSpan(long userId) {
            this.userId = userId;
        }

        @Override
        public final void onClick(View widget) {
            // A user id of -1 marks a span that opens nothing.
            if (userId == -1) {
                return;
            }
            ARouterHelper.getInstance().build("/v9/user/profile")
                    .withLong("uid", userId)
                    .navigation();
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The inherited link drawing is kept, but the underline is removed.
            ds.setUnderlineText(false);
        }
    }

    @BindingAdapter("setMomentLikesVisibility")
    public static void bindLikesVisibility(View view, Moment moment) {
        List<Moment.MomentLike> likes = moment.getMomentLikes();
        if (likes == null || likes.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("setMomentCommentList")
    public static void bindCommentList(CommentListView commentListView, Moment moment) {
        // Only a null comment list hides the view; an empty list keeps it visible and is still
        // passed to setDatas.
        if (null == moment.getMomentComments()) {
            commentListView.setVisibility(View.GONE);
        } else {
            commentListView.setVisibility(View.VISIBLE);
            commentListView.setDatas(moment.getMomentComments());
        }
    }

    @BindingAdapter("setMomentTime")
    public static void bindTime(TextView timeView, Moment.MomentInfo moment) {
        long timestamp = moment.getCreateTime();

        //获得系统当前时间
        Calendar cal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        int sYear = cal.get(Calendar.YEAR);
        int sMonth = cal.get(Calendar.MONTH);
        int sDay = cal.get(Calendar.DATE);
        int sHour = cal.get(Calendar.HOUR_OF_DAY);
        int sminute = cal.get(Calendar.MINUTE);
        int eYear = calendar.get(Calendar.YEAR);
        int eMonth = calendar.get(Calendar.MONTH);
        int eDay = calendar.get(Calendar.DATE);
        int eHour = calendar.get(Calendar.HOUR_OF_DAY);
        int eminute = calendar.get(Calendar.MINUTE);

        String time;
        // Fields are compared from year down to minute, and the first field where the current time
        // is larger picks the label. For a post created at 07:40 and shown at 10:15 the same day,
        // the year, month and day differences are 0 and the hour difference is 3, so the text is
        // 3小时前.
        if ((sYear - eYear) > 0) {
            time = "很久以前";
        } else if ((sMonth - eMonth) > 0) {
            time = (sMonth - eMonth) + "月前";
        } else if ((sDay - eDay) > 0) {
            time = (sDay - eDay) + "天前";
        } else if ((sHour - eHour) > 0) {
            time = (sHour - eHour) + "小时前";
        } else if ((sminute - eminute) > 0) {
            time = (sminute - eminute) + "分钟前";
        } else {
            // This branch is reached when no field of the current time exceeds the creation time,
            // such as for a post from the same minute.
            time = "刚刚";
        }

        timeView.setText(time);
    }

}

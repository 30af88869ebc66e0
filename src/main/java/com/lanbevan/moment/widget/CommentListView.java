/*
 * Renders a moment's comments as a vertical stack of TextViews, one per comment, rebuilt in full
 * each time setDatas is called. Each row's text is built with spans so that names stand out in
 * NAME_COLOR. Each row carries click and long-click handlers that report the row's position and
 * comment to whichever listener is set when the gesture happens. Because the handlers read the
 * listener fields only when they fire, listeners can be set before or after the data.
 */
package com.lanbevan.moment.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import moment.model.Moment;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments under a moment, one line each ("name: text" or "name 回复 other: text"). A tap
 * answers a comment, a long press offers to delete it.
 */
public class CommentListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, Moment.MomentComment comment);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, Moment.MomentComment comment);
    }

    /**
     * The name the feed rows use for a comment tap.
     */
    public interface ItemClickListener extends OnItemClickListener {
    }

    /**
     * The name the feed rows use for a comment long press.
     */
    public interface ItemLongClickListener extends OnItemLongClickListener {
    }

    private static final int NAME_COLOR = Color.parseColor("#465479");

    /**
     * Holds the list last given to setDatas, copied element by element; getDatas returns this same
     * list object.
     */
    private final List<Moment.MomentComment> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public List<Moment.MomentComment> getDatas() {
        return datas;
    }

    /**
     * Replaces the contents and rebuilds every row; null behaves like an empty list and leaves no
     * rows. The positions passed to the listeners are indices into this list.
     */
    public void setDatas(List<Moment.MomentComment> comments) {
        datas.clear();
        if (comments != null) {
            datas.addAll(comments);
        }
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            addView(createItem(i, datas.get(i)));
        }
    }

    private TextView createItem(int position, Moment.MomentComment comment) {
        TextView item = new TextView(getContext());
        item.setTextSize(14);
        item.setTextColor(Color.parseColor("#333333"));
        // Two density-independent pixels of padding, truncated to whole pixels: at density 2.75
        // this gives 5.
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendName(sb, comment.getName());
        // A reply adds the second name, so a row reads "Ann 回复 Bo: hi"; without one it reads "Ann:
        // hi". An empty reply name counts as no reply.
        if (!TextUtils.isEmpty(comment.getReplyName())) {
            sb.append(" 回复 ");
            appendName(sb, comment.getReplyName());
        }
        sb.append(": ");
        sb.append(comment.getContent() == null ? "" : comment.getContent());
        item.setText(sb);
        item.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, comment);
            }
        });
        // Returning true consumes the long press, so the plain click handler does not also fire,
        // even when no listener is set.
        item.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(position, comment);
            }
            return true;
        });
        return item;
    }

    /**
     * Colors only the characters just appended; EXCLUSIVE_EXCLUSIVE keeps the following " 回复 " or
     * ": " uncolored. For "Ann" at offset 0 the span covers 0 to 3; a null name appends nothing
     * and yields a zero-length span.
     */
    private static void appendName(SpannableStringBuilder sb, String name) {
        int start = sb.length();
        sb.append(name == null ? "" : name);
        sb.setSpan(new ForegroundColorSpan(NAME_COLOR), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

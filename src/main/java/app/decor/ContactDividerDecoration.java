/*
 * Draws group headers for a RecyclerView list of SectionItem entries. getItemOffsets reserves a
 * 30dp gap above position 0 and above each item whose group key differs from the previous item's
 * key. onDraw paints a white band with that key into each visible gap. onDrawOver then paints a
 * sticky band at the top holding the first visible item's key, and pushes it up as the next group
 * arrives. Every pass calls bind on an item before reading its key, and all three share paint and
 * textBounds.
 */
package app.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Item decoration class that provides both static and sticky headers.
 */
public final class ContactDividerDecoration extends RecyclerView.ItemDecoration {
    public static int backgroundColor = Color.parseColor("#FFFFFF");
    public static final int textColor = Color.parseColor("#303030");
    public final Paint paint = new Paint();
    public final Rect textBounds = new Rect();
    /**
     * The list given to the constructor is kept as it is, so changes to it are seen on the next
     * layout or draw pass.
     */
    public final List<? extends SectionItem> items;
    public final int headerHeight;

    public ContactDividerDecoration(Context context, ObservableArrayList items) {
        this.items = items;
        // 30dp converted to pixels for the current density, for example 60 px at density 2.0. It
        // is used for both the gap height and the band height.
        this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());

        int sizeInDp = 12;
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeInDp, context.getResources().getDisplayMetrics()));
        paint.setAntiAlias(true);
        LayoutInflater.from(context);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int offset = 0;
        pos += offset;

        int position = pos;
        // The zero offset leaves position equal to the layout position. Positions outside the list
        // keep the empty rect set by super, so they get no gap.
        if (items != null && !items.isEmpty() && position <= items.size() - 1 && position > -1) {
            SectionItem currentItem = items.get(position);
            currentItem.bind();
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                String currentKey = currentItem.getGroupKey();
                // Keys A, A, B give a gap above index 2 only. A null key never opens a new group
                // after position 0.
                if (currentKey != null && !currentKey.equals(items.get(position - 1).getGroupKey())) {
                    outRect.set(0, headerHeight, 0, 0);
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        int pos;
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            pos = params.getViewLayoutPosition();
            pos += offset;

            int position = pos;
            if (items == null || items.isEmpty() || position > items.size() - 1 || position < 0) continue;

            items.get(position).bind();
            if (position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, child, params, position);
                } else {
                    String currentKey = items.get(position).getGroupKey();
                    if (currentKey != null && !currentKey.equals(items.get(position - 1).getGroupKey())) {
                        drawHeader(c, left, right, child, params, position);
                    }
                }
            }
        }
    }

    public final void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(backgroundColor);
        // Fills exactly the reserved gap, from headerHeight above the child's top edge (less its
        // top margin) down to that edge.
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params.topMargin, paint);
        if (items.get(position).getGroupKey() == null) return;
        paint.setColor(textColor);
        paint.getTextBounds(items.get(position).getGroupKey(), 0, items.get(position).getGroupKey().length(), textBounds);
        // The baseline sits above the gap's bottom by half the band height minus half the text
        // height, for example 60/2 - 20/2 = 20 px. The x position is the child's left padding plus
        // 30 px.
        c.drawText(items.get(position).getGroupKey(), child.getPaddingLeft() + 30, child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition gives -1 when nothing is visible, and the range check below
        // turns that into an early return.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int offset = 0;
        pos += offset;

        int position = pos;
        if (items == null || items.isEmpty() || position > items.size() - 1 || position < 0) return;

        items.get(position).bind();
        String key = items.get(position).getGroupKey();
        View child = parent.findViewHolderForLayoutPosition(pos).itemView;
        boolean drawable = false;
        // When the next item starts another group and the first child's bottom edge is less than
        // headerHeight from the top, the canvas shifts up by the shortfall, so the incoming header
        // pushes this band out. For example, top -30, height 70 and headerHeight 60 shift it by 40
        // - 60 = -20.
        if (pos + 1 < items.size() && key != null && !key.equals(items.get(pos + 1).getGroupKey())) {
            if (child.getHeight() + child.getTop() < headerHeight) {
                c.save();
                drawable = true;
                c.translate(0, child.getHeight() + child.getTop() - headerHeight);
            }
        }

        paint.setColor(backgroundColor);

        float top = parent.getPaddingTop();
        float bottom = parent.getPaddingTop() + headerHeight;

        // The band is drawn even for a null key, which leaves an empty strip; text is added only
        // when a key exists.
        c.drawRect(parent.getPaddingLeft(), top, parent.getRight() - parent.getPaddingRight(), bottom, paint);
        if (key != null) {
            paint.setColor(textColor);
            paint.getTextBounds(key, 0, key.length(), textBounds);

            float offsetY = parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2);
            c.drawText(key, child.getPaddingLeft() + 30, offsetY, paint);
        }

        // restore runs only when save did, which keeps the canvas save stack balanced.
        if (drawable) {
            c.restore();
        }
    }
}

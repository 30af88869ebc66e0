/*
 * Draws group headers for a RecyclerView, but reads the items through a live view that hides the
 * last element of the given list, so that element never gets a gap, a band or a key comparison.
 * getItemOffsets reserves a 30dp gap above position 0 and above each key change. onDraw fills
 * those gaps with a white band and the key. onDrawOver draws a sticky band for the first visible
 * item and skips it entirely when that item's key is null.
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

import java.util.AbstractList;
import java.util.List;

/**
 * Item decoration class that provides both static and sticky headers.
 */
public final class IndexSideDecoration extends RecyclerView.ItemDecoration {
    public static final int backgroundColor = Color.parseColor("#FFFFFF");
    public static final int textColor = Color.parseColor("#303030");
    public final Paint paint = new Paint();
    public final Rect textBounds = new Rect();
    public List<? extends SectionItem> items;
    public final int headerHeight;

    public IndexSideDecoration(Context context, ObservableArrayList items) {
        // Anonymous AbstractList over the constructor's list. Each get and size call reads that
        // list, so later changes to it are seen without rebuilding.
        this.items = new AbstractList<SectionItem>() {
            @Override
            public SectionItem get(int index) {
                // Elements are cast on each read, so every element the decorations reach must
                // implement SectionItem.
                return (SectionItem) items.get(index);
            }

            // For example, a source of 5 items gives size 4, so the range checks reject index 4.
            // An empty source gives 0, not -1.
            @Override
            public int size() {
                return Math.max(0, items.size() - 1);// The last item is left out.
            }
        };
        // 30dp converted to pixels for this screen's density; this is both the gap height and the
        // band height.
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
        if (items != null && !items.isEmpty() && position <= items.size() - 1 && position > -1) {
            SectionItem currentItem = items.get(position);
            currentItem.bind();
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                String currentKey = currentItem.getGroupKey();
                // Keys A, A, B give a gap above index 2 only. A null key adds no gap past position
                // 0.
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
            // Same range check as in getItemOffsets, so a band is drawn only where a gap was
            // reserved.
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
        // Covers the gap from headerHeight above the child's top (less its top margin) down to
        // that edge. A null key leaves the band blank.
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(textColor);
        if (items.get(position).getGroupKey() == null) return;
        paint.getTextBounds(items.get(position).getGroupKey(), 0, items.get(position).getGroupKey().length(), textBounds);
        // The baseline rises from the gap's bottom by headerHeight/2 - textHeight/2 in integer
        // math, for example 60/2 - 21/2 = 30 - 10 = 20 px.
        c.drawText(items.get(position).getGroupKey(), child.getPaddingLeft() + 30, child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a LinearLayoutManager. The sticky band shows the key of the first
        // visible item, when that key is not null.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int offset = 0;
        pos += offset;

        int position = pos;
        if (items == null || items.isEmpty() || position > items.size() - 1 || position < 0) return;

        items.get(position).bind();
        String key = items.get(position).getGroupKey();
        // A null key ends the method before any band is drawn, so no blank sticky strip appears.
        if (key == null) return;
        View child = parent.findViewHolderForLayoutPosition(pos).itemView;
        boolean drawable = false;
        // If the next item opens another group and the first child's bottom is less than
        // headerHeight below the top, the canvas moves up by the difference. For example, a bottom
        // at 45 with headerHeight 60 moves it 15 px, so the next header pushes this one out.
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

        c.drawRect(parent.getPaddingLeft(), top, parent.getRight() - parent.getPaddingRight(), bottom, paint);
        paint.setColor(textColor);
        paint.getTextBounds(key, 0, key.length(), textBounds);

        // The baseline is measured from the band's bottom at top padding plus headerHeight, the
        // same way as in drawHeader.
        float offsetY = parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2);
        c.drawText(key, child.getPaddingLeft() + 30, offsetY, paint);

        if (drawable) {
            c.restore();
        }
    }
}

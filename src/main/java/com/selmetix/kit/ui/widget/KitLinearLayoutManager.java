package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout manager of the chat lists. The lists change from sync callbacks while a
 * layout pass may run, so an inconsistency between adapter and layout is logged instead of
 * crashing the screen.
 */
public class KitLinearLayoutManager extends LinearLayoutManager {

    public KitLinearLayoutManager(Context context) {
        super(context);
    }

    public KitLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public KitLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Catches only IndexOutOfBoundsException, which RecyclerView throws when adapter data and
        // layout disagree. That layout pass is dropped and the next one draws the list.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning predictive animations off skips the pre-layout pass, so old and new positions are
     * never compared during sync updates.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

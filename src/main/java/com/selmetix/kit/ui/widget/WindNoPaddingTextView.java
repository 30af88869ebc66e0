/*
 * Text view that moves its drawn text up by the gap between the font's top and ascent, so the
 * glyphs sit nearer the top edge.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 去除了文字内外的padding，可从顶部到底部精准控制
 */
public class WindNoPaddingTextView extends AppCompatTextView {

    public WindNoPaddingTextView(Context context) {
        super(context);
    }

    public WindNoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindNoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Paint.FontMetricsInt fontMetrics;

    @Override
    public final void onDraw(Canvas canvas) {
        // The metrics are read once and cached, so later changes to text size or typeface keep the
        // old values.
        if (fontMetrics == null) {
            fontMetrics = new Paint.FontMetricsInt();
            TextPaint paint = getPaint();
            paint.getFontMetricsInt(fontMetrics);
        }
        // top lies at or above ascent, and both are negative, so the offset is zero or negative;
        // e.g. top -30 and ascent -26 shift the text up 4 px.
        canvas.translate(0, fontMetrics.top - fontMetrics.ascent);
        super.onDraw(canvas);
    }
}

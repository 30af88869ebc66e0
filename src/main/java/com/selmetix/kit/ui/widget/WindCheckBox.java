/*
 * Draws a round checkbox: an outer circle in currentColor, an inner circle scaled by circleScale,
 * and, while animating and checked, a check mark drawn as two line segments. The constructor reads
 * the attributes and builds the paints. onLayout derives the center, stroke width, check-mark
 * points and segment lengths from the measured size, and onDraw depends on them. setChecked
 * switches state and color and calls invalidate. While the mark is incomplete, onDraw advances
 * strokeProgress and posts a runnable after 10 ms. A click listener is attached only if the view
 * is clickable when it is constructed.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import checkbox.CheckBoxAnimationRunnable;
import checkbox.CheckBoxClickListener;

import app.track.UserSession;

import util.AccountFormatter;

public class WindCheckBox extends View implements Checkable {
    public int width;
    public Paint strokePaint;
    public Paint fillPaint;
    public Paint circlePaint;

    /**
     * Holds the initial currentColor so that unchecking can restore it.
     */
    public int uncheckedColor;
    public int checkedColor;
    public int circleColor;
    /**
     * A value of 0 makes onLayout derive the width from the view size.
     */
    public int strokeWidth;

    public boolean checked;
    public int animDuration;

    /**
     * Fill color of the outer circle, switched between uncheckedColor and checkedColor by
     * setChecked.
     */
    public int currentColor;

    public Path path;

    /**
     * Pixel length of the check mark drawn so far, along the first segment and then the second; it
     * runs from 0 to firstSegmentLength + secondSegmentLength.
     */
    public float strokeProgress;
    public boolean animating;
    /**
     * 1 shows the inner circle at full size; 0 hides it, leaving the whole outer circle visible.
     */
    public float circleScale = 1f;
    public float fillScale = 1f;

    public static final int COLOR_UNCHECKED = Color.parseColor("#DFDFDF");
    public static final int COLOR_CHECKED = Color.parseColor("#0189ff");

    /**
     * 用来确定最后的"√"的坐标
     */
    public Point[] points;
    /**
     * Pixel lengths of the two check-mark segments, computed in onLayout.
     */
    public float firstSegmentLength;
    public float secondSegmentLength;
    /**
     * center.x also serves as the outer radius.
     */
    public Point center;

    public WindCheckBox(Context context) {
        this(context, null);
    }

    public WindCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindCheckBox(
            final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices 0 to 5 refer to positions in AccountFormatter.WIND_CHECK_BOX_ATTRS, so
        // their order must match that array.
        TypedArray a = getContext().obtainStyledAttributes(attrs, AccountFormatter.WIND_CHECK_BOX_ATTRS);
        int strokeColor = a.getColor(1, Color.WHITE);
        animDuration = a.getInt(4, 300);
        currentColor = a.getColor(3, COLOR_UNCHECKED);
        checkedColor = a.getColor(0, COLOR_CHECKED);
        circleColor = a.getColor(2, Color.WHITE);
        strokeWidth = a.getDimensionPixelSize(5, UserSession.dpToPx(getContext(), 0));
        a.recycle();

        // Captured before setChecked can overwrite currentColor.
        uncheckedColor = currentColor;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(strokeColor);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(currentColor);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(checkedColor);

        path = new Path();

        center = new Point();

        points = new Point[3];
        points[0] = new Point();
        points[1] = new Point();
        points[2] = new Point();


        // Clickability is checked only here; making the view clickable later attaches no listener.
        if (isClickable()) {
            setOnClickListener(new CheckBoxClickListener(this));
        }
    }

    /**
     * Interpolates each ARGB channel linearly: ratio 0 gives color1 and 1 gives color2; e.g. at
     * 0.5, red 200 and red 100 give 150. Channels are truncated, and ratio is not clamped.
     */
    public static int blendColors(final float ratio, final int color1, final int color2) {
        final int color1Alpha = Color.alpha(color1);
        final int color1Red = Color.red(color1);
        final int color1Green = Color.green(color1);
        final int color1Blue = Color.blue(color1);

        final float inverseRatio = 1f - ratio;
        final float newAlpha = (color1Alpha * inverseRatio) + (Color.alpha(color2) * ratio);
        final float newRed = (color1Red * inverseRatio) + (Color.red(color2) * ratio);
        final float newGreen = (color1Green * inverseRatio) + (Color.green(color2) * ratio);
        final float newBlue = (color1Blue * inverseRatio) + (Color.blue(color2) * ratio);

        return Color.argb((int) newAlpha, (int) newRed, (int) newGreen, (int) newBlue);
    }

    /**
     * EXACTLY uses the given size, UNSPECIFIED the 25 dp default, and AT_MOST the smaller of the
     * two; e.g. if 25 dp is 75 px, AT_MOST 100 gives 75.
     */
    public final int measureSize(final int measureSpec) {
        final int defaultSize = UserSession.dpToPx(getContext(), 25);
        final int mode = MeasureSpec.getMode(measureSpec);
        final int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;

            case MeasureSpec.UNSPECIFIED:
                return defaultSize;

            case MeasureSpec.AT_MOST:
                return Math.min(defaultSize, size);

            default:
                return 0;
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height are measured separately, so the view can end up non-square.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        width = getMeasuredWidth();
        // A zero width becomes a tenth of the measured width, is capped at a fifth and floored at
        // 3 px; e.g. width 75 gives 7, and a requested 20 becomes 15. The result is stored back,
        // so only the first layout resolves 0.
        strokeWidth = strokeWidth == 0 ? getMeasuredWidth() / 10 : strokeWidth;
        strokeWidth = strokeWidth > getMeasuredWidth() / 5 ? getMeasuredWidth() / 5 : strokeWidth;
        strokeWidth = strokeWidth < 3 ? 3 : strokeWidth;

        center.x = width / 2;
        center.y = getMeasuredHeight() / 2;

        // Points lie on a 30-unit grid scaled to the view: (7,14), (13,20), (22,10); a 60 px view
        // gives (14,28), (26,40), (44,20).
        points[0].x = scale(getMeasuredWidth(), 30.0F, 7.0F);
        points[0].y = scale(getMeasuredHeight(), 30.0F, 14.0F);
        points[1].x = scale(getMeasuredWidth(), 30.0F, 13.0F);
        points[1].y = scale(getMeasuredHeight(), 30.0F, 20.0F);
        points[2].x = scale(getMeasuredWidth(), 30.0F, 22.0F);
        points[2].y = scale(getMeasuredHeight(), 30.0F, 10.0F);

        // At 60 px the first length is sqrt(12²+12²) ≈ 17.0 and the second is sqrt(18²+20²) ≈
        // 26.9.
        firstSegmentLength = (float) Math.sqrt(Math.pow(points[1].x - points[0].x, 2) + Math.pow(points[1].y - points[0].y, 2));
        secondSegmentLength = (float) Math.sqrt(Math.pow(points[2].x - points[1].x, 2) + Math.pow(points[2].y - points[1].y, 2));

        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // circle bg
        fillPaint.setColor(currentColor);
        // The radius is half the width even when the height differs.
        canvas.drawCircle(center.x, center.y, center.x * fillScale, fillPaint);

        // inner circle
        circlePaint.setColor(circleColor);
        // The inner circle covers all but a ring strokeWidth wide, and it is drawn in circleColor,
        // which replaces the constructor color of circlePaint.
        canvas.drawCircle(center.x, center.y, (center.x - strokeWidth) * circleScale, circlePaint);

        // anim
        if (animating && isChecked()) {
            path.reset();
            /**
             * 第一阶段：画出"√"的第一段
             *
             * 第二阶段：画出"√"的第二段
             */
            if (strokeProgress < firstSegmentLength) {
                float deltaX;
                float toX;
                float toY;

                // 每帧前进控件宽度的1/20，最小为3
                float step = width / 20.0F;
                // Each frame advances by width/20, at least 3 px; e.g. width 100 gives 5. Progress
                // grows before drawing, so the first frame already shows a line.
                strokeProgress += step >= 3 ? step : 3 ;
                float deltaY;
                // The end point is point 0 plus the progress times the unit direction of the first
                // segment.
                deltaX = strokeProgress * (points[1].x - points[0].x) / firstSegmentLength;
                toX = points[0].x + deltaX;
                deltaY = strokeProgress * (points[1].y - points[0].y) / firstSegmentLength;
                toY = points[0].y + deltaY;
                path.moveTo(points[0].x, points[0].y);
                path.lineTo(toX, toY);

                canvas.drawPath(path, strokePaint);

                if (strokeProgress > firstSegmentLength) {
                    // Clamping to exactly the first length sends the next frame into the else
                    // branch with zero progress on the second segment.
                    strokeProgress = firstSegmentLength;
                }
            } else {
                //先把第一阶段的路径画完
                path.moveTo(points[0].x, points[0].y);
                path.lineTo(points[1].x, points[1].y);
                //画第一阶段的线
                canvas.drawPath(path, strokePaint);

                if (strokeProgress < firstSegmentLength + secondSegmentLength) {
                    //第二阶段已经开始了
                    float deltaX;
                    float toX;
                    float toY;
                    float progressCompensation;//去除第一阶段进度

                    // Distance along the second segment, from 0 up to secondSegmentLength.
                    progressCompensation = strokeProgress - firstSegmentLength;

                    deltaX = progressCompensation * (points[2].x - points[1].x) / secondSegmentLength;
                    toX = points[1].x + deltaX;

                    //计算当前的Y坐标
                    toY = points[1].y - progressCompensation * (points[1].y - points[2].y) / secondSegmentLength;

                    //绘制线段
                    path.reset();
                    // The reset removes the first segment from the path, but it is already drawn
                    // on the canvas.
                    path.moveTo(points[1].x, points[1].y);
                    path.lineTo(toX, toY);
                    canvas.drawPath(path, strokePaint);

                    //每一次画线段的过程中，动画刷新进度就增加
                    strokeProgress += width / 20.0F >= 3 ? width / 20.0F : 3;

                } else {
                    //第二阶段已完成，画出完整的第二段
                    path.reset();
                    // Once progress reaches the total, the complete second segment is drawn on
                    // every frame.
                    path.moveTo(points[1].x, points[1].y);
                    path.lineTo(points[2].x, points[2].y);
                    canvas.drawPath(path, strokePaint);
                }
            }

            // Progress advances only when onDraw runs, so each incomplete frame posts a
            // CheckBoxAnimationRunnable for this view after 10 ms.
            if (strokeProgress < firstSegmentLength + secondSegmentLength) {
                postDelayed(new CheckBoxAnimationRunnable(this), 10);
            }
        }

    }

    public interface OnCheckedChangeListener {
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // When checked, strokeProgress is set to the full length, so the next onDraw draws the
        // whole mark and posts nothing. When unchecked, no mark is drawn, because onDraw requires
        // isChecked().
        this.checked = checked;
        animating = true;
        strokeProgress = 0;
        circleScale = 1f;
        fillScale = 1f;
        if (isChecked()) {
            circleScale = 0;
            currentColor = checkedColor;
            strokeProgress = firstSegmentLength + secondSegmentLength;
        } else {
            circleScale = 1f;
            currentColor = uncheckedColor;
            strokeProgress = 0;
        }
        invalidate();

    }

    @Override
    public final void toggle() {
        setChecked(!isChecked());
    }

    /** Rounds measured / base * value (a point on a base-unit grid scaled to the view). */
    private static int scale(int measured, float base, float value) {
        // The float division comes before rounding; e.g. 45/30*7 = 10.5 rounds to 11.
        return Math.round(measured / base * value);
    }


}

/*
 * Draws the wrapped drawable as a horizontally scrolling strip clipped to a bar with a rounded
 * right end. The bar's width follows the drawable level, out of 10000. A looping ValueAnimator
 * from 0 to 1 sets the scroll offset and triggers a redraw on each frame while visible. Bounds and
 * level changes rebuild the clip through updateClip, which must run before draw because draw reads
 * clipPath.
 */
package app.ui.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class ProgressClipDrawable extends DrawableWrapper {
    public final ValueAnimator animator;
    public final Rect clipBounds;
    public Path clipPath;

    public ProgressClipDrawable(Drawable drawable, int durationMillis, Interpolator interpolator) {
        super(drawable);
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.clipBounds = new Rect();
        animator.setDuration(durationMillis);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the scroll loops until it is ended.
        animator.setRepeatCount(-1);
        animator.setInterpolator(interpolator != null ? interpolator : new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator animation) {
                // Frames are skipped while hidden, so an invisible drawable does not keep
                // invalidating.
                if (isVisible()) {
                    invalidateSelf();
                }
            }
        });
        animator.start();
    }

    public final void draw(Canvas canvas) {
        float progress = animator.getAnimatedFraction();
        int clipWidth = clipBounds.width();
        // For example, clipWidth 200 and progress 0.25 give dx 50, so the copies are drawn at -50
        // and 150. The second copy fills the gap left by the first, and the pattern repeats every
        // clipWidth pixels.
        int dx = (int) (((float) clipWidth) * progress);
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        canvas.save();
        canvas.translate((float) (-dx), 0.0f);
        wrapped.draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.translate((float) (clipWidth - dx), 0.0f);
        wrapped.draw(canvas);
        canvas.restore();
        // This also removes the clipPath clip, so nothing drawn after this is affected by it.
        canvas.restoreToCount(saveCount);
    }

    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateClip();
    }

    public final boolean onLevelChange(int level) {
        boolean superChange = super.onLevelChange(level);
        updateClip();
        return superChange;
    }

    public final boolean setVisible(boolean visible, boolean restart) {
        boolean superChange = super.setVisible(visible, restart);
        boolean actuallyVisible = isVisible();
        if (actuallyVisible) {
            animator.start();
        } else {
            animator.end();
        }
        return superChange;
    }

    public final void updateClip() {
        Rect bounds = this.getBounds();
        // The level runs from 0 to 10000. With width 400 and level 5000, clipWidth is 200.
        int clipWidth = (int) (((float) bounds.width() * (float) this.getLevel()) / 10000.0F);
        float radius = (float) bounds.height() / 2.0F;
        this.clipBounds.set(bounds.left, bounds.top, bounds.left + clipWidth, bounds.height());
        this.clipPath = new Path();
        // The rectangle stops one radius short of clipWidth, and the circle centred there rounds
        // the end. With height 20 the radius is 10, so the rectangle ends at left+190 and the
        // circle reaches left+200.
        this.clipPath.addRect((float) bounds.left, (float) bounds.top, (float) bounds.left + (float) clipWidth - radius, (float) bounds.height(), Path.Direction.CCW);
        this.clipPath.addCircle((float) bounds.left + (float) clipWidth - radius, radius, radius, Path.Direction.CCW);
    }
}

/*
 * Drawable that forwards its bounds, level, visibility, state, scheduling, sizing, padding, alpha,
 * filter and opacity calls to one wrapped drawable. Subclasses supply draw and may extend the
 * three non-final hooks: onBoundsChange, onLevelChange and setVisible.
 */
package app.ui.indicator;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableWrapper extends Drawable {
    /**
     * Every forwarded call goes to this drawable, so all size and opacity answers are its own.
     */
    public final Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        this.wrapped = drawable;
    }

    /**
     * Drawable.setBounds calls this hook when bounds change, which keeps the wrapped drawable's
     * bounds identical to this one's.
     */
    public void onBoundsChange(Rect bounds) {
        wrapped.setBounds(bounds);
    }

    /**
     * Returning the wrapped result means this wrapper is invalidated by setLevel only when the
     * inner drawable reports a change.
     */
    public boolean onLevelChange(int level) {
        return wrapped.setLevel(level);
    }

    /**
     * The wrapped drawable's visibility is changed and its result returned; super.setVisible is
     * not called here.
     */
    public boolean setVisible(boolean visible, boolean restart) {
        return wrapped.setVisible(visible, restart);
    }

    public final void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    public final int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    /**
     * setState on this wrapper reaches the inner drawable through this hook, and its return value
     * decides whether the wrapper redraws.
     */
    public final boolean onStateChange(int[] states) {
        return wrapped.setState(states);
    }

    public final void scheduleSelf(Runnable what, long when) {
        wrapped.scheduleSelf(what, when);
    }

    public final void unscheduleSelf(Runnable what) {
        wrapped.unscheduleSelf(what);
    }

    public final void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    public final boolean isStateful() {
        return wrapped.isStateful();
    }

    public final int[] getState() {
        return wrapped.getState();
    }

    public final Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    public final Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    public final int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    public final int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    public final int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    public final int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    public final boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    /**
     * Callers receive whatever the wrapped drawable returns from mutate, not this wrapper.
     */
    public final Drawable mutate() {
        return wrapped.mutate();
    }

    public final ConstantState getConstantState() {
        return wrapped.getConstantState();
    }

    public final void inflate(Resources res, XmlPullParser parser,
                              AttributeSet attrs) throws XmlPullParserException, IOException {
        wrapped.inflate(res, parser, attrs);
    }

    public final void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    public final void setColorFilter(int color, PorterDuff.Mode mode) {
        wrapped.setColorFilter(color, mode);
    }

    public final void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    public final int getOpacity() {
        return wrapped.getOpacity();
    }

}

/*
 * Bundles the colors, gradient stops, path and paints used to draw shadows, and derives three
 * alpha levels from one base color.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/**
 * Holds the shadow colors, gradient positions, paths and paints used for drawing shadows.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ShadowRenderer {

    private static final @ColorInt int LEGACY_AMBIENT_BASE_COLOR = Color.BLACK;

    public static final @ColorInt int[] shadowColors = new int[3];
    /**
     * The three stops pair with the three entries of shadowColors.
     */
    public static final float[] shadowPositions = new float[] {0.0f, .5f, 1f};

    public static final @ColorInt int[] penumbraColors = new int[4];
    /**
     * Four stops pair with penumbraColors, and the first two share position 0.
     */
    public static final float[] penumbraPositions = new float[] {0.0f, 0f, .5f, 1f};

    @ColorInt public int alphaStart;
    @ColorInt public int alphaMid;
    @ColorInt public int alphaEnd;

    // Reused paths/paints for drawing.
    public final Path path = new Path();

    public final Paint clearPaint = new Paint();
    @NonNull public final Paint shadowPaint;
    @NonNull public final Paint cornerPaint;
    @NonNull public final Paint edgePaint;

    /**
     * shadowPaint must exist before setBaseColor runs, because setBaseColor sets that paint's
     * color.
     */
    public ShadowRenderer() {
        shadowPaint = new Paint();
        setBaseColor(LEGACY_AMBIENT_BASE_COLOR);
        clearPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        // The copy inherits cornerPaint's dither flag and fill style.
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * Only the alpha changes, so a black base gives 0x44000000, 0x14000000 and a fully transparent
     * end, and shadowPaint takes the start color.
     */
    public final void setBaseColor(@ColorInt int baseColor) {
        alphaStart = ColorUtils.setAlphaComponent(baseColor, 68);
        alphaMid = ColorUtils.setAlphaComponent(baseColor, 20);
        alphaEnd = ColorUtils.setAlphaComponent(baseColor, 0);
        shadowPaint.setColor(alphaStart);
    }
}

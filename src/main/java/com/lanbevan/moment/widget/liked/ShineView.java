/*
 * Draws eight rays at 45-degree steps around (centerX, centerY), placed and faded according to
 * animatedValue, which outside code sets together with the center and radius.
 */
package com.lanbevan.moment.widget.liked;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The burst drawn around a like button when it is checked: rays that grow and fade with
 * animatedValue (0 to 1).
 */
public class ShineView extends View {

    public float animatedValue;
    public float centerX;
    public float centerY;
    public float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShineView(Context context, int color) {
        super(context);
        paint.setColor(color);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn at exactly 0 or 1 or outside that range, so the first and last frames
        // are blank.
        if (animatedValue <= 0f || animatedValue >= 1f) {
            return;
        }
        paint.setAlpha((int) (255 * (1f - animatedValue)));
        // Rays move outward as the value grows: radius 24 at value 0.5 gives inner 36, outer 48
        // and alpha 127.
        float inner = radius * (1f + animatedValue);
        float outer = inner + radius * 0.5f;
        for (int i = 0; i < 8; i++) {
            double a = Math.PI * i / 4;
            canvas.drawLine(centerX + (float) Math.cos(a) * inner, centerY + (float) Math.sin(a) * inner,
                    centerX + (float) Math.cos(a) * outer, centerY + (float) Math.sin(a) * outer, paint);
        }
    }
}

/*
 * Performs the same RenderScript Gaussian blur: prepare creates the RenderScript context and U8_4
 * blur script only when none exists, applies the radius, and allocates an input buffer from the
 * source plus an output buffer of identical type; blur pushes src through the script into dest;
 * release destroys the four native objects and nulls them.
 */
package app.blur;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * RenderScript blur filter implementation.
 */

public final class BlurRenderScriptAlt implements BlurFilter {

    public RenderScript renderScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public ScriptIntrinsicBlur blurScript;

    /**
     * One static value for every instance, filled lazily from the application's FLAG_DEBUGGABLE
     * bit on the first creation failure that has a context.
     */
    public static Boolean isDebuggable = null;

    @Override
    public boolean prepare(Context context, Bitmap src, float radius) {

        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

            } catch (RSRuntimeException e) {

                if (isDebuggable == null && context != null) {
                    isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }

                if (isDebuggable == Boolean.TRUE) {
                    throw e;

                } else {
                    // Release clears whichever of the context or script was created before the
                    // exception, so the next prepare retries creation.
                    release();
                    return false;
                }
            }
        }

        blurScript.setRadius(radius);

        inputAllocation = Allocation.createFromBitmap(renderScript, src, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        return true;
    }

    @Override
    public void blur(Bitmap src, Bitmap dest) {
        inputAllocation.copyFrom(src);
        blurScript.setInput(inputAllocation);
        // forEach blurs the whole input into the output allocation using the radius set in
        // prepare.
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(dest);
    }

    @Override
    public void release() {

        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }

        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }

        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }

        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

}

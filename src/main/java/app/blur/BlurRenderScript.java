/*
 * Blurs bitmaps with the RenderScript Gaussian intrinsic. prepare builds the context and script
 * once, sets the radius and sizes the input and output allocations to the source; blur copies
 * pixels in, runs the script and copies them out; release destroys everything so a later prepare
 * starts fresh.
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

public final class BlurRenderScript implements BlurFilter {

    public RenderScript renderScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public ScriptIntrinsicBlur blurScript;

    /**
     * Static, so shared by all instances; it stays null until a creation failure with a non-null
     * context reads the debuggable flag.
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

                // Debuggable apps rethrow; otherwise, also when the flag is still null, partial
                // state is released and false is returned.
                if (isDebuggable == Boolean.TRUE) {
                    throw e;

                } else {
                    release();
                    return false;
                }
            }
        }

        blurScript.setRadius(radius);

        inputAllocation = Allocation.createFromBitmap(renderScript, src, Allocation.MipmapControl.MIPMAP_NONE,
                                                      Allocation.USAGE_SCRIPT);

        // Same type as the input (dimensions and element), so forEach writes one output cell per
        // input cell.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        return true;
    }

    @Override
    public void blur(Bitmap src, Bitmap dest) {

        // src should match the bitmap given to prepare, since the allocation was sized from that
        // bitmap.
        inputAllocation.copyFrom(src);
        blurScript.setInput(inputAllocation);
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

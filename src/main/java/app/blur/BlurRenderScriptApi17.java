/*
 * Gaussian-blurs bitmaps through RenderScript's intrinsic, with input and output as the allocation
 * fields. The context and script are built once and reused across prepare calls, while the radius
 * and both allocations are set on every prepare; blur depends on them, and release destroys and
 * nulls all four.
 */
package app.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * RenderScript blur filter implementation, API 17.
 */
@TargetApi(17)
public final class BlurRenderScriptApi17 implements BlurFilter {

    public RenderScript renderScript = null;
    public Allocation input = null;
    public Allocation output = null;
    public ScriptIntrinsicBlur blurScript = null;

    /**
     * Shared across instances; null means the debuggable flag has not been read yet.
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

                // Comparing against Boolean.TRUE matches only a stored true; null or false falls
                // through to releasing and returning false.
                if (isDebuggable == Boolean.TRUE) {
                    throw e;

                } else {
                    release();
                    return false;
                }
            }
        }

        // Runs on each prepare, so the same instance can be re-prepared with a new radius without
        // recreating the script.
        blurScript.setRadius(radius);

        input = Allocation.createFromBitmap(renderScript, src, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        output = Allocation.createTyped(renderScript, input.getType());

        return true;
    }

    @Override
    public void blur(Bitmap src, Bitmap dest) {
        input.copyFrom(src);
        blurScript.setInput(input);
        blurScript.forEach(output);
        // dest must have the same size as src for the copy out.
        output.copyTo(dest);
    }

    @Override
    public void release() {

        if (input != null) {
            input.destroy();
            input = null;
        }

        if (output != null) {
            output.destroy();
            output = null;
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

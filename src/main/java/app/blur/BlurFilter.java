package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Call prepare first and use blur only after it returns true. Call release to free native
 * resources.
 */
public interface BlurFilter {

    /**
     * 预先准备好高斯模糊
     * If renderscript blur failed, return false;
     * 如果 renderscript blur failed, 则返回 false;
     * @return true means prepare success.
     */
    boolean prepare(Context context, Bitmap src, float radius);

    /**
     * Process the pixel in the blur filter.
     * 处理模糊滤镜中的像素。
     * @param src input
     * @param dest out put
     */
    void blur(Bitmap src, Bitmap dest);

    /**
     * release
     * 释放资源
     */
    void release();
}

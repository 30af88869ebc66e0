/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.IGSYRenderView (not served
 * here): the view that video frames are drawn on.
 */
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Matrix;
import android.view.View;

public interface IGSYRenderView {
    View getRenderView();

    void setRenderTransform(Matrix transform);
}

/*
 * Part of the GSYVideoPlayer stand-in: holder of the player's render view (showView).
 */
package com.shuyu.gsyvideoplayer.render;

import android.view.View;

import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;

public class GSYRenderView {
    public View showView;

    public int getRenderWidth() {
        return showView instanceof IGSYRenderView ? ((IGSYRenderView) showView).getRenderView().getWidth() : 0;
    }
}

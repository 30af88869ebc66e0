/*
 * Part of the GSYVideoPlayer stand-in: a TextureView render view.
 */
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Matrix;
import android.view.TextureView;
import android.view.View;

/**
 * Is its own render view; transforms go to setTransform.
 */
public class GSYTextureView extends TextureView implements a_2 {
    public GSYTextureView(Context context) {
        super(context);
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void setRenderTransform(Matrix transform) {
        setTransform(transform);
    }
}

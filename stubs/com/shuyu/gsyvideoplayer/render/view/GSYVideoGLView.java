/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView (not served
 * here). Only the nested listener type the app implements (c_2, obfuscated name) is needed.
 */
package com.shuyu.gsyvideoplayer.render.view;

public class GSYVideoGLView {
    /** Render-event listener. */
    public interface c_2 {
    }
}

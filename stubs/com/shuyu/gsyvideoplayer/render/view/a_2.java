/*
 * Stand-in for the obfuscated render-view type of GSYVideoPlayer that the app's sources name
 * com.shuyu.gsyvideoplayer.render.view.a_2 (the same role as IGSYRenderView).
 */
package com.shuyu.gsyvideoplayer.render.view;

public interface a_2 extends IGSYRenderView {
}

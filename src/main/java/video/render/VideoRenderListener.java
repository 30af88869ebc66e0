/*
 * Implements GSYVideoGLView.c_2 with an empty body and adds no members.
 */
package video.render;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public final class VideoRenderListener implements GSYVideoGLView.c_2 {}

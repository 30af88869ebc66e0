/*
 * Extends the GSY standard player with a playlist, a current index, a display-ratio mode and a
 * flip mode. The flip is reapplied whenever the surface appears or resizes, and rotation is
 * reapplied once playback has happened. Entering fullscreen copies the four fields into the new
 * player. Returning to normal view copies index, ratio and flip back, then sets up the playlist
 * item at the index again.
 */
package com.lanbevan.videoplayer;

import app.main.resources.R;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import playlist.VideoItem;

public class SampleVideo extends StandardGSYVideoPlayer {
    /**
     * Shared by reference with the fullscreen copy, so both players see the same list object.
     */
    public List<VideoItem> playList = new ArrayList<>();
    /**
     * 0 to 4 select the display ratio in applyShowType; any other value leaves the ratio
     * unchanged.
     */
    public int showType = 0;
    /**
     * Read by applyFlipTransform; values other than 0, 1 or 2 leave the existing transform in
     * place.
     */
    public int flipMode = 0;
    /**
     * Index into playList; resolveNormalVideoShow reads that item, so it must be within the list's
     * bounds.
     */
    public int playIndex = 0;

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }


    @Override
    public int getShrinkImageRes() {
        // Shrink and enlarge both use the same image.
        return R.mipmap.hp;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.hp;
    }


    @Override
    public final void init(Context context) {
        super.init(context);

    }


    @Override
    public final void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Apply the player's rotation to the render view once playback has started
        if (mHadPlay) {
            float rotate = mRotate;
            View showView = mTextureView.showView;
            if (showView != null) {
                ((IGSYRenderView) showView).getRenderView().setRotation(rotate);
            }
            showView = mTextureView.showView;
            if (showView != null) {
                ((IGSYRenderView) showView).getRenderView().requestLayout();
            }
        }
        // The flip runs even before playback has started, unlike the rotation above.
        applyFlipTransform();
    }


    @Override
    public final void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
        applyFlipTransform();
    }

    // 0 keeps the picture as is, 1 mirrors it horizontally, 2 flips it vertically
    public final void applyFlipTransform() {
        if (flipMode == 0) {
            // Scale 1,1 sets an identity transform, which undoes an earlier mirror or vertical
            // flip.
            Matrix transform = new Matrix();
            transform.setScale(1, 1, mTextureView.getRenderWidth() / 2, 0);
            View showView = mTextureView.showView;
            if (showView != null) {
                ((IGSYRenderView) showView).setRenderTransform(transform);
            }
            showView = mTextureView.showView;
            if (showView != null) {
                ((IGSYRenderView) showView).getRenderView().invalidate();
            }
        } else if (flipMode == 1) {
            Matrix transform = new Matrix();
            // Mirroring around half the render width: with a width of 1080 the pivot is 540, so x
            // 0 maps to 1080 and x 1080 maps to 0.
            transform.setScale(-1, 1, mTextureView.getRenderWidth() / 2, 0);
            View showView = mTextureView.showView;
            if (showView != null) {
                ((IGSYRenderView) showView).setRenderTransform(transform);
            }
            showView = mTextureView.showView;
            if (showView != null) {
                ((IGSYRenderView) showView).getRenderView().invalidate();
            }
        } else if (flipMode == 2) {
            Matrix transform = new Matrix();
            View showView = mTextureView.showView;
            // The pivot is half the render view's height, for example 300 for a height of 600, so
            // y 0 maps to 600. With no view the pivot is 0, but no transform is set then anyway.
            transform.setScale(1, -1, 0,
                    (showView != null ? ((IGSYRenderView) showView).getRenderView().getHeight() : 0) / 2);
            showView = mTextureView.showView;
            if (showView != null) {
                ((IGSYRenderView) showView).setRenderTransform(transform);
            }
            showView = mTextureView.showView;
            if (showView != null) {
                ((IGSYRenderView) showView).getRenderView().invalidate();
            }
        }
    }


    @Override
    public final void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // gsyVideoPlayer is the player being left, whose fields are copied back into this one
        // before setUp.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            playIndex = sampleVideo.playIndex;
            showType = sampleVideo.showType;
            flipMode = sampleVideo.flipMode;
            List<VideoItem> playListTemp = playList;
            boolean cache = mCache;
            File cachePath = mCachePath;
            String title = mTitle;
            VideoItem videoItem = playList.get(playIndex);
            playList = playListTemp;
            // setUp reuses this player's cache flag, cache path and title with the url of the item
            // at playIndex, so an empty list or an index out of range throws here.
            setUp(videoItem.url, cache, cachePath, title);
            applyShowType();
        }
    }

    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast requires the fullscreen instance to be a SampleVideo.
        SampleVideo gsyBaseVideoPlayer = (SampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        gsyBaseVideoPlayer.playIndex = playIndex;
        gsyBaseVideoPlayer.showType = showType;
        gsyBaseVideoPlayer.flipMode = flipMode;
        gsyBaseVideoPlayer.playList = playList;
        // The ratio is applied on the fullscreen player only after its fields are copied, because
        // applyShowType reads showType.
        gsyBaseVideoPlayer.applyShowType();
        return gsyBaseVideoPlayer;
    }


    public final void applyShowType() {
        // Before the first play nothing is changed, so a ratio picked earlier takes effect only on
        // a later call.
        if (mHadPlay) {
            if (showType == 1) {
                // GSYVideoType.setShowType is static, so the ratio applies to every player that
                // reads it, not only this one.
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
            } else if (showType == 2) {
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
            } else if (showType == 3) {
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
            } else if (showType == 4) {
                GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
            } else if (showType == 0) {
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
            }
            // changeTextureViewShowType runs even for an unknown showType, using whatever ratio
            // was last set.
            changeTextureViewShowType();
            if (mTextureView != null) {
                View showView = mTextureView.showView;
                if (showView != null) {
                    ((IGSYRenderView) showView).getRenderView().requestLayout();
                }
            }
        }
    }
}

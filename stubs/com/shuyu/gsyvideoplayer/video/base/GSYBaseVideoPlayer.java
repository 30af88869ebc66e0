/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
 * (gsyvideoplayer-java, not served here; its ijkplayer natives cannot load on a JVM). Only the
 * members the app calls or overrides. It really plays: a TextureView render view and the
 * platform MediaPlayer, started by startPlayLogic() once the surface exists. Until the video plays,
 * a plain placeholder covers the render view; the start button plays and pauses.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public String mUrl;
    public String mTitle;
    public boolean mCache;
    public File mCachePath;
    public boolean mHadPlay;
    public float mRotate;
    public GSYRenderView mTextureView;
    public MediaPlayer mediaPlayer;
    protected Surface surface;
    protected boolean playWhenReady;
    protected ViewGroup renderParent;
    /** Placeholder of the video (GSY's thumb view), shown until it plays. */
    public View mThumbImageView;
    /** Start button: plays or pauses. */
    public TextView mStartButton;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Player layout; 0 for none (the render view fills the player). */
    public int getLayoutId() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    public void init(Context context) {
        if (getLayoutId() != 0) {
            try {
                LayoutInflater.from(context).inflate(getLayoutId(), this);
            } catch (RuntimeException e) {
                // a layout the player cannot show: the render view alone is used
            }
        }
        renderParent = this;
        mTextureView = new GSYRenderView();
        GSYTextureView view = new GSYTextureView(context);
        view.setSurfaceTextureListener(this);
        mTextureView.showView = view;
        renderParent.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageView = new View(context);
        mThumbImageView.setBackgroundColor(context.getColor(com.lanbevan.R.color.chatrows_video_placeholder));
        addView(mThumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartButton = new TextView(context);
        mStartButton.setTextColor(0xFFFFFFFF);
        mStartButton.setTextSize(20);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mStartButton.setPadding(pad, pad, pad, pad);
        mStartButton.setText(com.lanbevan.R.string.chatrows_video_play);
        mStartButton.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                onVideoPause();
            } else if (mediaPlayer != null && mHadPlay) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        });
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The placeholder hides while the video shows; the button says what a tap does. */
    protected void showState() {
        boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
        mThumbImageView.setVisibility(mHadPlay ? GONE : VISIBLE);
        mStartButton.setText(playing ? com.lanbevan.R.string.chatrows_video_pause : com.lanbevan.R.string.chatrows_video_play);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /** Starts playing the url set up (as soon as the surface exists). */
    public void startPlayLogic() {
        playWhenReady = true;
        if (surface != null) {
            prepare();
        }
    }

    protected void prepare() {
        if (mUrl == null) {
            return;
        }
        releasePlayer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(surface);
            // The cache flag and path are unused: the url always plays directly, whereas GSY plays
            // through its cache when caching is on.
            mediaPlayer.setDataSource(mUrl);
            mediaPlayer.setOnPreparedListener(mp -> {
                mHadPlay = true;
                mp.start();
                showState();
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
        }
    }

    public void onVideoPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        showState();
    }

    public void onVideoResume() {
        if (mediaPlayer != null && mHadPlay) {
            mediaPlayer.start();
        }
        showState();
    }

    public void release() {
        playWhenReady = false;
        releasePlayer();
    }

    protected void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void onSurfaceAvailable(Surface surface) {
        this.surface = surface;
        if (playWhenReady) {
            prepare();
        }
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    /** Applies the current GSYVideoType ratio to the render view. */
    public void changeTextureViewShowType() {
        if (mTextureView.showView != null) {
            mTextureView.showView.requestLayout();
        }
    }

    /** Back from full screen: takes over the state of the full-screen player. */
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // This stub only removes the full-screen view. Unlike GSY, it does not copy the playback
        // state back to this player.
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
    }

    /** Opens a full-screen copy of this player over the activity's content. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, while GSY hides the action bar and status bar
        // when asked.
        try {
            GSYBaseVideoPlayer full = getClass().getConstructor(Context.class).newInstance(context);
            full.setUp(mUrl, mCache, mCachePath, mTitle);
            if (context instanceof Activity) {
                ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
                content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return full;
        } catch (ReflectiveOperationException e) {
            return this;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        onSurfaceAvailable(new Surface(texture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        onSurfaceSizeChanged(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releasePlayer();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}

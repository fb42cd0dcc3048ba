/* Stand-in for dkplayer's IjkVideoView (com.dueeeke.videoplayer), which no registry serves: plays a
 * URL with Android's MediaPlayer onto a TextureView, under an optional controller overlay. */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.VideoListener;

/**
 * start builds a MediaPlayer for the stored URL, prepares it asynchronously and starts it on
 * prepare only while mWantPlay holds, so a pause before preparing leaves it paused; every state
 * change goes through setState to the controller, and a failed open leaves STATE_ERROR, which the
 * next start clears by releasing the player first.
 */
public class IjkVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /** The scale the callers pass: the video fills the view, cropped to keep its aspect. */
    private static final int SCALE_CENTER_CROP = 2;

    private final TextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mPlayer;
    private String mUrl;
    private PlayerConfig mConfig;
    private int mScreenScale;
    private BaseVideoController mController;
    private VideoListener mListener;
    private boolean mVoiceOff;
    /** Whether playback should run once prepared (start/resume) or hold (pause). */
    private boolean mWantPlay;
    private int mState = STATE_IDLE;
    private int mVideoWidth, mVideoHeight;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayerConfig(PlayerConfig config) {
        mConfig = config;
        if (mPlayer != null) mPlayer.setLooping(config.mLooping);
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
        requestLayout();
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mState);
        }
    }

    public void setVideoListener(VideoListener listener) {
        mListener = listener;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Opens the URL (again after an error) and plays it once prepared; a paused video goes on. */
    public void start() {
        if (mState == STATE_ERROR) release();
        mWantPlay = true;
        if (mPlayer == null) open();
        else resume();
    }

    public void resume() {
        mWantPlay = true;
        if (mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETED) {
            mPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public void pause() {
        mWantPlay = false;
        if (mState == STATE_PLAYING) {
            mPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public void release() {
        mWantPlay = false;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public void setVoiceOn() {
        mVoiceOff = false;
        applyVolume();
    }

    public void setVoiceOff() {
        mVoiceOff = true;
        applyVolume();
    }

    private void applyVolume() {
        float v = mVoiceOff ? 0f : 1f;
        if (mPlayer != null) mPlayer.setVolume(v, v);
    }

    private void open() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mListener != null) mListener.onPrepared();
                if (mWantPlay) {
                    mp.start();
                    setState(STATE_PLAYING);
                } else {
                    setState(STATE_PAUSED);
                }
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_PLAYBACK_COMPLETED);
                if (mListener != null) mListener.onComplete();
            }
        });
        mPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mListener != null) mListener.onInfo(what, extra);
                return true;
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail();
                // Returning true keeps MediaPlayer from also calling the completion listener after
                // this error.
                return true;
            }
        });
        mPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                mVideoWidth = width;
                mVideoHeight = height;
                requestLayout();
            }
        });
        try {
            mPlayer.setDataSource(mUrl);
            mPlayer.setLooping(mConfig != null && mConfig.mLooping);
            applyVolume();
            if (mSurface != null) mPlayer.setSurface(mSurface);
            mPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        setState(STATE_ERROR);
        if (mListener != null) mListener.onError();
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) mController.setPlayState(state);
    }

    /** Sizes the video to fit inside the view, or to fill it cropped (scale 2). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || w <= 0 || h <= 0) return;
        float sx = w / (float) mVideoWidth, sy = h / (float) mVideoHeight;
        float scale = mScreenScale == SCALE_CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        mTextureView.measure(MeasureSpec.makeMeasureSpec(Math.round(mVideoWidth * scale), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.round(mVideoHeight * scale), MeasureSpec.EXACTLY));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        if (mPlayer != null) mPlayer.setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mPlayer != null) mPlayer.setSurface(null);
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

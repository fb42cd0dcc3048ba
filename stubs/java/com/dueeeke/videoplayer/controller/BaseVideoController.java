/* Stand-in for dkplayer's BaseVideoController (com.dueeeke.videoplayer), which no registry serves:
 * the overlay a player shows over its video. A subclass gives its layout and is told each change
 * of the play state; mMediaPlayer is the player it sits on. */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

public abstract class BaseVideoController extends FrameLayout {
    protected IjkVideoView mMediaPlayer;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    /** The overlay's layout, or 0 for none. */
    protected abstract int getLayoutId();

    public void setMediaPlayer(IjkVideoView player) {
        mMediaPlayer = player;
    }

    /** Called with the player's IjkVideoView.STATE_* on every change. */
    public void setPlayState(int playState) {
    }

    /** Pauses a playing video, resumes a paused one. */
    protected void doPauseResume() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) mMediaPlayer.pause();
        else mMediaPlayer.resume();
    }
}

/* Stand-in for dkplayer's VideoListener (com.dueeeke.videoplayer), which no registry serves: the
 * player's events; onInfo hands on MediaPlayer's codes (3: the first frame is shown). */
package com.dueeeke.videoplayer.listener;

public interface VideoListener {
    void onPrepared();

    void onComplete();

    void onInfo(int what, int extra);

    void onError();
}

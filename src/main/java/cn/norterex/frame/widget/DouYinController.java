/*
 * Builds a video overlay in code rather than from a layout. It holds one centred play image,
 * toggles playback on any tap through doPauseResume, and shows the image whenever the player
 * reports a pause.
 */
package cn.norterex.frame.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

/** Full-screen video overlay: a tap pauses or resumes, a play mark shows while paused. */
public class DouYinController extends BaseVideoController {
    private final ImageView playMark;

    public DouYinController(Context context) {
        super(context);
        playMark = new ImageView(context);
        playMark.setImageResource(android.R.drawable.ic_media_play);
        playMark.setVisibility(GONE);
        // Centred in the overlay and hidden until the first pause.
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole overlay is the tap target, so a tap anywhere toggles playback.
                doPauseResume();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 in place of a layout id; the constructor adds every view itself.
        return 0;
    }

    @Override
    public void setPlayState(int playState) {
        // Only the paused state shows the mark. Playing, buffering, errors and every other state
        // hide it.
        playMark.setVisibility(playState == IjkVideoView.STATE_PAUSED ? VISIBLE : GONE);
    }
}

/*
 * A ViewFlipper that shows one child at a time and moves to the next every 3000 ms with the
 * marquee animations. setViews replaces all children and sends each child's clicks, with its
 * index, to the one listener.
 */
package cn.norterex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

import cn.norterex.frame.R;

/** A line that scrolls up through its views, one every few seconds. */
public class UPMarqueeView2 extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView2(Context context) {
        this(context, null);
    }

    public UPMarqueeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Time between flips in milliseconds.
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out));
    }

    public void setViews(List<View> views) {
        // A null or empty list leaves the current views and flipping as they were.
        if (views == null || views.isEmpty()) return;
        // Stops before removing children so no flip runs in the middle of the rebuild.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // A final copy of i for the click handler, so the third view reports position 2.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setViews still receives
                    // clicks.
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position, v);
                }
            });
            // Each view must not already have a parent; addView throws if it does.
            addView(views.get(i));
        }
        // A single view stays still; only two or more flip.
        if (views.size() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}

/*
 * Passes each scroll change of a ScrollView to one listener, so a screen can tie a header's look
 * to the offset.
 */
package cn.norterex.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports its scroll offset, so a title bar can fade in. */
public class GradationScrollView extends ScrollView {
    /**
     * Holds a single listener: a new one replaces the old, and null stops the reports.
     */
    private ScrollViewListener scrollViewListener;

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Calls super first so ScrollView still does its own handling.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Fires on every scroll change, not only at the ends, and passes just the new x and y;
            // the old values are dropped.
            scrollViewListener.onOverScrolled(this, x, y);
        }
    }

    public interface ScrollViewListener {
        void onOverScrolled(GradationScrollView view, int x, int y);
    }
}

/*
 * Scrolls a RecyclerView back to its first item without animating through a long list.
 */
package cn.norterex.frame.utils;

import androidx.recyclerview.widget.RecyclerView;

public class RvScrollTopUtils {

    /** Scrolls to the top: a jump to a near item first when the list is far down. */
    public static void smoothScrollTop(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // Checks the adapter position of the first child on screen. At position 200 the list jumps
        // to 10 and then animates only the last 10 rows. An empty list or one with no layout
        // manager only gets the smooth scroll.
        if (lm != null && lm.getChildCount() > 0 && lm.getPosition(lm.getChildAt(0)) > 10) {
            rv.scrollToPosition(10);
        }
        rv.smoothScrollToPosition(0);
    }
}

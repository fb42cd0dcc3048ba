/* Stand-in for AnyLayer's DragLayout (per.goweii.anylayer), which no registry serves: the full-screen
 * root of a dialog layer; with a drag style its content can be pulled down to dismiss it. */
package per.goweii.anylayer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DragLayout extends FrameLayout {

    /**
     * AnyLayer's own DragStyle also has None, Left, Top and Right, but this stub has only Bottom.
     * A layout that is never given a style keeps mStyle null, so it never intercepts a touch.
     */
    public enum DragStyle {
        Bottom
    }

    private final int mSlop;
    private DragStyle mStyle;
    private Runnable mOnDragDismiss;
    private float mDownX, mDownY;
    private boolean mDragging;

    public DragLayout(Context context) {
        super(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setDragStyle(DragStyle style, Runnable onDragDismiss) {
        mStyle = style;
        mOnDragDismiss = onDragDismiss;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (mStyle != DragStyle.Bottom || content == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            mDragging = dy > mSlop && dy > Math.abs(ev.getX() - mDownX) && !content.canScrollVertically(-1);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!mDragging || content == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(Math.max(0, ev.getY() - mDownY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (content.getTranslationY() > content.getHeight() / 3f) {
                    mOnDragDismiss.run();
                } else {
                    content.animate().translationY(0).start();
                }
                break;
        }
        return true;
    }
}

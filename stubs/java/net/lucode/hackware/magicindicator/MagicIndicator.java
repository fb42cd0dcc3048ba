/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a tab strip of titles with an underline that follows a ViewPager and switches it on a tap. */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Builds its own title row and underline, and follows the pager itself through setTitles,
 * setColors and bind. MagicIndicator's own class draws nothing by itself: it only hosts a
 * navigator set by setNavigator, and ViewPagerHelper.bind forwards the pager's page events to it.
 */
public class MagicIndicator extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final HorizontalScrollView mScroll;
    private final Strip mStrip;
    private ViewPager mPager;
    private int mNormalColor = Color.DKGRAY;
    private int mSelectedColor = Color.RED;
    private int mSelected;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroll = new HorizontalScrollView(context);
        mScroll.setHorizontalScrollBarEnabled(false);
        mScroll.setFillViewport(true);
        mStrip = new Strip(context);
        mScroll.addView(mStrip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setColors(int normalColor, int selectedColor) {
        mNormalColor = normalColor;
        mSelectedColor = selectedColor;
        mStrip.mPaint.setColor(selectedColor);
    }

    /** One title per page; adjustMode spreads them evenly over the width, otherwise they scroll. */
    public void setTitles(List<String> titles, boolean adjustMode) {
        mStrip.removeAllViews();
        int pad = (int) dp(10);
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setPadding(pad, 0, pad, 0);
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPager != null) mPager.setCurrentItem(index);
                    else onPageSelected(index);
                }
            });
            mStrip.addView(tv, adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mSelected = Math.max(0, Math.min(mSelected, titles.size() - 1));
        onPageSelected(mSelected);
    }

    /** Follows the pager (a pager bound before is let go) and shows its current page. */
    public void bind(ViewPager pager) {
        if (mPager != null) mPager.removeOnPageChangeListener(this);
        mPager = pager;
        pager.addOnPageChangeListener(this);
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mStrip.mPosition = position;
        mStrip.mOffset = positionOffset;
        mStrip.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            ((TextView) mStrip.getChildAt(i)).setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
        mStrip.mPosition = position;
        mStrip.mOffset = 0;
        mStrip.invalidate();
        final View tab = mStrip.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    mScroll.smoothScrollTo(tab.getLeft() - (mScroll.getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** The row of titles; draws the underline below the selected one, sliding with the pager. */
    private class Strip extends LinearLayout {
        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int mPosition;
        float mOffset;

        Strip(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(mSelectedColor);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View cur = getChildAt(mPosition);
            if (cur == null) return;
            float left = cur.getLeft(), right = cur.getRight();
            View next = getChildAt(mPosition + 1);
            if (next != null && mOffset > 0) {
                left += (next.getLeft() - left) * mOffset;
                right += (next.getRight() - right) * mOffset;
            }
            float inset = (right - left) / 4, h = dp(3);
            canvas.drawRoundRect(left + inset, getHeight() - h - dp(2), right - inset, getHeight() - dp(2), h / 2, h / 2, mPaint);
        }
    }
}

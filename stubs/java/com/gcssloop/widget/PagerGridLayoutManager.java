/* Stand-in for PagerGridLayoutManager (com.gcssloop.widget), which no registry serves: lays the items
 * out rows x columns per page, pages side by side, scrolls sideways and settles on a whole page. */
package com.gcssloop.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item is placed at its page's slot minus mOffset, the sideways scroll in pixels, which
 * scrollHorizontallyBy clamps to 0..(pages-1) times the page width; when scrolling stops, the
 * nearest page is selected and smooth-scrolled onto.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows, mColumns;
    private PageListener mPageListener;
    private boolean mChangeSelectInScrolling;
    private RecyclerView mRecyclerView;
    private int mOffset;
    private int mPageCount = -1;
    private int mPage;

    /** Only HORIZONTAL paging is used. */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // The orientation argument is ignored, so this stub always pages sideways, whereas the
        // library's manager also pages vertically when given its VERTICAL value.
        mRows = rows;
        mColumns = columns;
    }

    public void setPageListener(PageListener listener) {
        mPageListener = listener;
    }

    /** Whether the selected page changes while scrolling (past half a page) or only once settled. */
    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        mChangeSelectInScrolling = changeSelectInScrolling;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxOffset() {
        return Math.max(0, (mPageCount - 1) * pageWidth());
    }

    /** Every item is laid out (the grids are small); scrolling moves them. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int perPage = mRows * mColumns;
        int pages = (state.getItemCount() + perPage - 1) / perPage;
        if (pages != mPageCount) {
            mPageCount = pages;
            if (mPageListener != null) mPageListener.onPageSizeChanged(pages);
        }
        int w = pageWidth(), cellW = w / mColumns;
        int cellH = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        mOffset = Math.min(mOffset, maxOffset());
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            v.measure(View.MeasureSpec.makeMeasureSpec(cellW, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellH, View.MeasureSpec.EXACTLY));
            int inPage = i % perPage;
            int left = getPaddingLeft() + (i / perPage) * w + (inPage % mColumns) * cellW - mOffset;
            int top = getPaddingTop() + (inPage / mColumns) * cellH;
            layoutDecorated(v, left, top, left + cellW, top + cellH);
        }
        selectPage(mPage);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = Math.max(-mOffset, Math.min(dx, maxOffset() - mOffset));
        mOffset += consumed;
        offsetChildrenHorizontal(-consumed);
        if (mChangeSelectInScrolling) selectPage(nearestPage());
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageWidth() <= 0) return;
        int page = nearestPage();
        selectPage(page);
        int dx = page * pageWidth() - mOffset;
        if (dx != 0 && mRecyclerView != null) mRecyclerView.smoothScrollBy(dx, 0);
    }

    private int nearestPage() {
        int w = pageWidth();
        return w <= 0 ? 0 : (mOffset + w / 2) / w;
    }

    private void selectPage(int page) {
        page = Math.max(0, Math.min(page, mPageCount - 1));
        if (page != mPage) {
            mPage = page;
            if (mPageListener != null) mPageListener.onPageSelect(page);
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return Math.max(0, mPageCount) * pageWidth();
    }
}

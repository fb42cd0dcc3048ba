/*
 * Ties a ViewPager to a hand-built tab row. The constructor inflates one tab per page in list
 * order, which keeps mTabViews index-aligned with mPages. It then installs itself as the pager's
 * adapter and binds the tabs. Tab clicks go through onTabClick, and every page change ends in
 * notifyTabs, which hands each tab its page's data and selected state through that page's
 * TabAdapter.
 */
package cn.norterex.basic.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with a row of tabs. Each page has a tab view, inflated into the tab
 * container and bound by its TabAdapter; every tab is bound again when the selection changes.
 * A tap on a tab selects its page, and a tap on the selected tab reports a double tap with the
 * page's fragment. All pages are kept alive; the fragments learn which one is shown through the
 * user-visible hint.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final ViewPager mViewPager;
    private final List<Page> mPages;
    private final List<View> mTabViews = new ArrayList<>();

    /**
     * The one-argument FragmentPagerAdapter constructor keeps the user-visible-hint behaviour,
     * which BaseFragment's lazy loading reads. The pages list is copied, so later changes to the
     * caller's list do not reach the adapter.
     */
    @SuppressWarnings("deprecation")
    public TabFragmentPagerAdapter(FragmentManager fm, ViewPager viewPager, ViewGroup tabContainer,
                                   List<? extends Page> pages) {
        super(fm);
        mViewPager = viewPager;
        mPages = new ArrayList<Page>(pages);
        LayoutInflater inflater = LayoutInflater.from(tabContainer.getContext());
        for (int i = 0; i < mPages.size(); i++) {
            final int position = i;
            View tabView = inflater.inflate(mPages.get(i).mTabLayoutId, tabContainer, false);
            // In a LinearLayout each tab gets zero width and weight 1, so the tabs share the row
            // equally; other containers keep the params inflated from the layout.
            if (tabContainer instanceof LinearLayout) {
                tabView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            tabContainer.addView(tabView);
            mTabViews.add(tabView);
        }
        // Keeps every page alive: with 4 pages the limit is 3, so every page stays within reach of
        // the current one. With a single page the limit stays at ViewPager's minimum of 1.
        viewPager.setOffscreenPageLimit(Math.max(1, mPages.size() - 1));
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyTabs();
            }
        });
        // Binds the tabs once at start with the pager's current item selected, since
        // onPageSelected fires only on later changes.
        notifyTabs();
    }

    private void onTabClick(int position) {
        // A tap on the tab already shown counts as the double tap. Any other tap jumps to that
        // page without animation, and the page-change listener then rebinds the tabs.
        if (position == mViewPager.getCurrentItem()) {
            Page page = mPages.get(position);
            page.mTabAdapter.onDoubleTap(page.mFragment);
        } else {
            mViewPager.setCurrentItem(position, false);
        }
    }

    /** Binds every tab again, e.g. after a page's data (a badge count) changed. */
    @SuppressWarnings("unchecked")
    public void notifyTabs() {
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mPages.size(); i++) {
            Page page = mPages.get(i);
            page.mTabAdapter.onBindData(mTabViews.get(i), page.mData, i == current);
        }
    }

    /**
     * Returns the caller's fragment instance; FragmentPagerAdapter asks for it only when no
     * fragment for that position is already in the manager.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mPages.get(position).mFragment;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    /** One page: its fragment, the layout of its tab, the tab's data and its binder. */
    public static class Page<E> {

        private final Fragment mFragment;
        private final int mTabLayoutId;
        private final E mData;
        private final TabAdapter<E> mTabAdapter;

        public Page(Fragment fragment, @LayoutRes int tabLayoutId, E data, TabAdapter<E> tabAdapter) {
            mFragment = fragment;
            mTabLayoutId = tabLayoutId;
            mData = data;
            mTabAdapter = tabAdapter;
        }

        public interface TabAdapter<E> {

            void onBindData(View tabView, E data, boolean isSelected);

            void onDoubleTap(Fragment fragment);
        }
    }
}

/*
 * Serves fragments and titles straight from two lists the caller owns, matched by index, so the
 * titles list must be at least as long as the fragments list.
 */
package cn.norterex.frame.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their titles. The lists are the caller's own: refill them and call
 * notifyDataSetChanged to show new pages.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public TabAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // This behaviour resumes every loaded fragment and reports the current page through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the fragment object, so a new fragment at the same position gets a new id
        // and is added fresh instead of the old one stored under that id being reused.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as gone on each notifyDataSetChanged, so all pages are rebuilt from the
        // lists.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

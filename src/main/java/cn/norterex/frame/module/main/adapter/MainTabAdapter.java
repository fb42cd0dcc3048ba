/*
 * Binds one bottom-navigation tab's icon, name and unread badge from a TabEntity, and scrolls the
 * tab's fragment back to the top when the tab is double-tapped. The tab pager adapter calls
 * onBindData for each tab view, passing whether that tab is selected, and calls onDoubleTap with
 * the fragment behind the tapped tab.
 */
package cn.norterex.frame.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.norterex.basic.core.adapter.TabFragmentPagerAdapter;
import cn.norterex.frame.R;
import cn.norterex.frame.common.ScrollTop;
import cn.norterex.frame.module.main.model.TabEntity;

public class MainTabAdapter implements TabFragmentPagerAdapter.Page.TabAdapter<TabEntity> {

    /**
     * The tab view must contain iv_tab_icon, tv_tab_name and tv_tab_msg. Every call resets the
     * color and the badge, so a reused view keeps no state from an earlier binding.
     */
    @Override
    public void onBindData(View view, TabEntity data, boolean isSelected) {
        Context context = view.getContext();
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_tab_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_tab_name);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_tab_msg);
        ivIcon.setImageResource(data.getTabIcon());
        tvName.setText(data.getTabName());
        // The same color tints both the icon and the label: main when selected and third
        // otherwise.
        if (isSelected) {
            ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.main));
            tvName.setTextColor(ContextCompat.getColor(context, R.color.main));
        } else {
            ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.third));
            tvName.setTextColor(ContextCompat.getColor(context, R.color.third));
        }

        // The badge is capped at two digits: a count of 150 shows "99+", a count of 7 shows "7",
        // and a count of 0 or less hides the badge.
        if (data.getMsgCount() > 0) {
            tvMsg.setVisibility(View.VISIBLE);
            if (data.getMsgCount() > 99) {
                tvMsg.setText("99+");
            } else {
                tvMsg.setText(data.getMsgCount() + "");
            }
        } else {
            tvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Only fragments that implement ScrollTop react to a double tap; any other fragment ignores
     * it.
     */
    @Override
    public void onDoubleTap(Fragment fragment) {
        if (fragment instanceof ScrollTop) {
            ((ScrollTop) fragment).scrollTop();
        }
    }
}

/*
 * Sets up a MagicIndicator in one call: it passes the two colours and the title list with the
 * layout mode, then binds the pager.
 */
package cn.norterex.frame.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

import cn.norterex.frame.R;

/**
 * Binds a MagicIndicator to a ViewPager: one title per page, the selected one in the theme colour
 * and underlined. Called again on the same pair it rebuilds the titles without stacking listeners.
 */
public class MagicIndicatorUtil {

    /** Up to five titles share the width evenly; more scroll sideways. */
    public static void commonNavigator3(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles) {
        // With 5 titles adjustMode is true; with 6 it is false and the titles scroll.
        commonNavigator(context, magicIndicator, viewPager, titles, titles.size() <= 5);
    }

    /** adjustMode spreads the titles evenly over the width; otherwise they scroll sideways. */
    public static void commonNavigator(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> titles, boolean adjustMode) {
        // The fixed colour goes first and the theme's colorPrimary second; the class comment gives
        // the theme colour to the selected title.
        magicIndicator.setColors(Color.parseColor("#333333"), ContextCompat.getColor(context, R.color.colorPrimary));
        // titles should hold one entry per pager page, in page order.
        magicIndicator.setTitles(titles, adjustMode);
        magicIndicator.bind(viewPager);
    }
}

/*
 * One shared instance converts dp to pixels with the display metrics of CoreInit's context, read
 * afresh on every call.
 */
package cn.norterex.basic.utils.display;

import android.util.TypedValue;

import cn.norterex.basic.core.CoreInit;

/**
 * Unit conversion with the app's display metrics.
 */
public class DisplayInfoUtils {

    private static final DisplayInfoUtils INSTANCE = new DisplayInfoUtils();

    private DisplayInfoUtils() {
    }

    public static DisplayInfoUtils getInstance() {
        return INSTANCE;
    }

    public float dp2px(float dp) {
        // The result is dp times density and is not rounded: 16dp at density 2.75 gives 44.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                CoreInit.getInstance().getContext().getResources().getDisplayMetrics());
    }
}

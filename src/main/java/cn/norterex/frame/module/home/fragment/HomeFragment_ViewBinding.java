/*
 * Binds HomeFragment's view fields to views looked up by id under a root view, and clears them
 * again. The constructor assigns each field through Utils.findRequiredView or
 * findRequiredViewAsType; these throw if an id is missing, or if a view has the wrong type, and
 * name the field in the message. unbind nulls every field and may run only once per instance.
 */
package cn.norterex.frame.module.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norterex.frame.R;
import cn.norterex.frame.widget.UPMarqueeView2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; being null afterwards is how a repeated unbind is detected.
     */
    private HomeFragment target;

    /**
     * Must be given the view inflated from the fragment's layout, since every id below is required
     * to be present in it.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // max_view and top_temp_view are fetched without a type check because their fields are
        // plain View.
        target.max_view = Utils.findRequiredView(source, R.id.max_view, "field 'max_view'");
        target.top_temp_view = Utils.findRequiredView(source, R.id.top_temp_view, "field 'top_temp_view'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rv'", RecyclerView.class);
        target.super_rl = Utils.findRequiredViewAsType(source, R.id.super_rl, "field 'super_rl'", RelativeLayout.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fl_data = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'fl_data'", FrameLayout.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.upvKeyword = Utils.findRequiredViewAsType(source, R.id.upv_keyword, "field 'upvKeyword'", UPMarqueeView2.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.iv_to_top = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'iv_to_top'", ImageView.class);
        target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
        target.right_tv_new = Utils.findRequiredViewAsType(source, R.id.right_tv_new, "field 'right_tv_new'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that may outlive this
        // binding, after which any use of them in HomeFragment would fail.
        target.magicIndicator = null;
        target.viewPager = null;
        target.max_view = null;
        target.top_temp_view = null;
        target.rv = null;
        target.super_rl = null;
        target.rl_bottom = null;
        target.refreshLayout = null;
        target.fl_data = null;
        target.rl_back = null;
        target.ll_search = null;
        target.tv_page_name = null;
        target.iv_back = null;
        target.upvKeyword = null;
        target.appBar = null;
        target.iv_to_top = null;
        target.top_ll = null;
        target.right_tv_new = null;
    }
}

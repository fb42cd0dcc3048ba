/*
 * Connects HomeGoodsMoreActivity's annotated fields and back-button handler to the views under a
 * layout root, and clears them again on unbind. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. It routes back-button clicks through a debouncing
 * listener to onViewClicked. unbind nulls the fields, which is why the activity's network
 * callbacks check refreshLayout for null.
 */
package cn.norterex.frame.module.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeGoodsMoreActivity_ViewBinding implements Unbinder {
  private HomeGoodsMoreActivity target;

  private View ivBackView;

  public HomeGoodsMoreActivity_ViewBinding(HomeGoodsMoreActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeGoodsMoreActivity_ViewBinding(final HomeGoodsMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_tab_top = Utils.findRequiredViewAsType(source, R.id.rl_tab_top, "field 'rl_tab_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGoodsMoreActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageName = null;
    target.rv = null;
    target.refreshLayout = null;
    target.rl_tab_top = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

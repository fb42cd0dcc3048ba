/*
 * Binds SearchInfoGoodsFragment's refreshLayout and rv fields to views found under the given root
 * view, failing if either view is missing, and clears both fields again on unbind.
 */
package cn.norterex.frame.module.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchInfoGoodsFragment_ViewBinding implements Unbinder {
  private SearchInfoGoodsFragment target;

  public SearchInfoGoodsFragment_ViewBinding(SearchInfoGoodsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchInfoGoodsFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}

/*
 * Attaches the fragment's four bound view fields to views looked up by id in a source view, and
 * unbind sets them back to null. Each lookup throws if the id is missing, and the typed lookups
 * also throw if the view is of the wrong class.
 */
package cn.norterex.frame.module.classify.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norterex.frame.R;
import cn.norterex.frame.widget.UPMarqueeView2;

public class ClassifyFregment_ViewBinding implements Unbinder {
  private ClassifyFregment target;

  public ClassifyFregment_ViewBinding(ClassifyFregment target, View source) {
    this.target = target;

    target.rv_1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.upvKeyword = Utils.findRequiredViewAsType(source, R.id.upv_keyword, "field 'upvKeyword'", UPMarqueeView2.class);
    target.top_temp_view = Utils.findRequiredView(source, R.id.top_temp_view, "field 'top_temp_view'");
  }

  @Override
  public void unbind() {
    ClassifyFregment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_1 = null;
    target.rv_2 = null;
    target.upvKeyword = null;
    target.top_temp_view = null;
  }
}

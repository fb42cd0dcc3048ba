/*
 * Fills FindNoOrderActivity's text field and title from a root view. Taps on the back arrow, the
 * search label and the search icon all go to one onViewClicked handler. unbind reverses this and
 * throws if called twice.
 */
package cn.norterex.frame.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

public class FindNoOrderActivity_ViewBinding implements Unbinder {
  private FindNoOrderActivity target;

  private View ivBackView;

  private View tvSearchView;

  private View ivSearch1View;

  public FindNoOrderActivity_ViewBinding(FindNoOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindNoOrderActivity_ViewBinding(final FindNoOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of the wrong type, so a
    // layout error shows up at bind time.
    target.et_search_1 = Utils.findRequiredViewAsType(source, R.id.et_search_1, "field 'et_search_1'", EditText.class);
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    // Each of the three clickable views gets its own field, so unbind can detach exactly the
    // listeners set here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables it after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_1, "method 'onViewClicked'");
    ivSearch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindNoOrderActivity target = this.target;
    // target doubles as the "bound" flag. It is set to null first, so a later call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_1 = null;
    target.tvPageName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSearch1View.setOnClickListener(null);
    ivSearch1View = null;
  }
}

/*
 * Butter Knife binding for WebviewActivity: it fills the page-title and web-view fields and wires
 * the back and tools icons to onViewClicked. The icon views are kept in fields so unbind can
 * remove their listeners as well as null the activity's fields. DebouncingOnClickListener filters
 * taps that follow one another too closely, so a quick double tap on back does not step back
 * twice.
 */
package cn.norterex.frame.module.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;
import cn.norterex.frame.widget.X5WebView;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View ivBackView;

  private View ivToolsView;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    View view;
    // The description string appears only in the error thrown when the ID is not found in source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tools, "method 'onViewClicked'");
    ivToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the cleared views.
    this.target = null;

    target.tvPageName = null;
    target.webview = null;

    // Detaching the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivToolsView.setOnClickListener(null);
    ivToolsView = null;
  }
}

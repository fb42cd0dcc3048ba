/*
 * Binds the settings screen's views to fields of SettingActivity and sends clicks on its rows and
 * back button to the activity's one onClick method, using ButterKnife's Unbinder contract. The
 * constructor looks up each view once under a root view. It stores some views in the activity's
 * fields and keeps every clicked view in a private field of its own. unbind reverses both steps
 * and may run only once, after which the activity's view fields are null again.
 */
package cn.norterex.frame.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private SettingActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can detach it even when the
   * activity keeps no field for that view.
   */
  private View llLogoffView;
  private View llLogoutView;
  private View ivBackView;
  private View llRvAnimView;
  private View llUpdateView;
  private View llCacheView;
  private View llPrivacyPolicyView;
  private View llXieyiView;
  private View llAboutView;
  private View llFeedbackView;
  private View llCjwtView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole content
   * hierarchy can be found; the layout must already be set on the activity.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the description string, when the id is absent under
    // source or the view has another class. A layout change therefore fails at bind time rather
    // than as a later null.
    target.sc_system_theme = Utils.findRequiredViewAsType(source, R.id.sc_system_theme, "field 'sc_system_theme'", SwitchCompat.class);
    target.tv_dark_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_dark_theme_title, "field 'tv_dark_theme_title'", TextView.class);
    target.sc_dark_theme = Utils.findRequiredViewAsType(source, R.id.sc_dark_theme, "field 'sc_dark_theme'", SwitchCompat.class);
    target.tv_rv_anim = Utils.findRequiredViewAsType(source, R.id.tv_rv_anim, "field 'tv_rv_anim'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_has_update = Utils.findRequiredViewAsType(source, R.id.tv_has_update, "field 'tv_has_update'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type only
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_logoff, "field 'll_logoff' and method 'onClick'");
    target.ll_logoff = Utils.castView(view, R.id.ll_logoff, "field 'll_logoff'", LinearLayout.class);
    llLogoffView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onClick, which filters
    // rapid repeat taps; onClick must tell the rows apart by the passed view's id, since they all
    // share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'll_logout' and method 'onClick'");
    target.ll_logout = Utils.castView(view, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    // The back button and the rows below get only a listener, so the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rv_anim, "method 'onClick'");
    llRvAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onClick'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cjwt, "method 'onClick'");
    llCjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released even if a later step throws.
    this.target = null;

    target.sc_system_theme = null;
    target.tv_dark_theme_title = null;
    target.sc_dark_theme = null;
    target.tv_rv_anim = null;
    target.tv_cache = null;
    target.tv_has_update = null;
    target.ll_logoff = null;
    target.ll_logout = null;
    target.tvPageName = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    llLogoffView.setOnClickListener(null);
    llLogoffView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llRvAnimView.setOnClickListener(null);
    llRvAnimView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llCjwtView.setOnClickListener(null);
    llCjwtView = null;
  }
}

/*
 * Butter Knife view binding for SplashActivity. The constructor looks up each view by ID in source
 * (the window's decor view in the one-argument form), checks its type and writes it into the
 * activity's package-private fields. unbind sets those fields to null and clears target, so a
 * second unbind throws instead of running twice.
 */
package cn.norterex.frame.module.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.pbCountDown = Utils.findRequiredViewAsType(source, R.id.pb_count_down, "field 'pbCountDown'", ProgressBar.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.flCountDown = Utils.findRequiredViewAsType(source, R.id.fl_count_down, "field 'flCountDown'", FrameLayout.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    // view_temp is a plain View field, so it is looked up without a type check.
    target.view_temp = Utils.findRequiredView(source, R.id.view_temp, "field 'view_temp'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbCountDown = null;
    target.tvCountDown = null;
    target.flCountDown = null;
    target.llAd = null;
    target.view_temp = null;
  }
}

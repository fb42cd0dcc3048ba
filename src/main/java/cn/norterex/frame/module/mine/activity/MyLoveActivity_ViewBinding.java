/*
 * Finds MyLoveActivity's indicator, pager, title and two data containers under a root view. It
 * points the back arrow at the no-argument onViewClicked. unbind sets those fields to null,
 * detaches the listener and fails on a second call.
 */
package cn.norterex.frame.module.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyLoveActivity_ViewBinding implements Unbinder {
  private MyLoveActivity target;

  private View ivBackView;

  public MyLoveActivity_ViewBinding(MyLoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLoveActivity_ViewBinding(final MyLoveActivity target, View source) {
    this.target = target;

    View view;
    // Every field here is required: a missing id or a view of the wrong class throws while this
    // constructor runs.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.fl_data = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'fl_data'", FrameLayout.class);
    // Only the back arrow gets a listener, and its view is kept so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyLoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields are cleared, so a second unbind throws instead
    // of running again.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvPageName = null;
    target.ll_data = null;
    target.fl_data = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Connects OrderInfoActivity to its layout. The constructor finds thirteen views by id, assigns
 * them to the activity's fields, and sends clicks on the back and pay buttons to onViewClicked.
 * unbind may run only once; it nulls those fields and removes both listeners so the views no
 * longer reach the activity.
 */
package cn.norterex.frame.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

import com.view.text.TagTextView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  private View ivBackView;
  private View submitBtView;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // The root is the window's decor view, so this must run after the content view is set, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and quotes
    // the field name in the message so the broken binding is easy to find.
    target.order_type_name_tv = Utils.findRequiredViewAsType(source, R.id.order_type_name_tv, "field 'order_type_name_tv'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tx2_2 = Utils.findRequiredViewAsType(source, R.id.tx2_2, "field 'tx2_2'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // TagTextView is checked as its own class, so the layout must use that view type at this id.
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TagTextView.class);
    target.order_confirm_relative = Utils.findRequiredViewAsType(source, R.id.order_confirm_relative, "field 'order_confirm_relative'", RelativeLayout.class);
    target.addTimeTv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'addTimeTv'", TextView.class);
    target.paymentTimeTv = Utils.findRequiredViewAsType(source, R.id.payment_time_tv, "field 'paymentTimeTv'", TextView.class);
    target.order_number_tv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'order_number_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat taps until the current click has been handled, so a
    // rapid double tap on back or pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both listeners call the same method, which tells the buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    submitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Guards against a second unbind; the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_type_name_tv = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tvPageName = null;
    target.image = null;
    target.tx2_2 = null;
    target.tv_number = null;
    target.tagTextView = null;
    target.order_confirm_relative = null;
    target.addTimeTv = null;
    target.paymentTimeTv = null;
    target.order_number_tv = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which they
    // hold through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitBtView.setOnClickListener(null);
    submitBtView = null;
  }
}

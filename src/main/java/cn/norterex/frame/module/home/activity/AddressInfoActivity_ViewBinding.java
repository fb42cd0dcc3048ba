/*
 * Wires AddressInfoActivity's five view fields and its three click targets to views found by id.
 * Back, region and save each get a debouncing listener that calls onViewClicked with the tapped
 * view, so rapid repeat taps are dropped. The region view is both a field and a click target, and
 * it is looked up once. unbind reverses all of this: it nulls the fields, detaches the three
 * listeners and drops its own view references, and a second call throws.
 */
package cn.norterex.frame.module.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

public class AddressInfoActivity_ViewBinding implements Unbinder {
  private AddressInfoActivity target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View tvChooseAddressView;

  private View ivBackView;

  private View tvSaveView;

  /**
   * Without an explicit source, the activity's window decor view is searched, so the content view
   * must already be set or the required lookups throw.
   */
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etRecieveName = Utils.findRequiredViewAsType(source, R.id.et_recieve_name, "field 'etRecieveName'", EditText.class);
    target.etRecievePhone = Utils.findRequiredViewAsType(source, R.id.et_recieve_phone, "field 'etRecievePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onViewClicked'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    tvChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRecieveName = null;
    target.etRecievePhone = null;
    target.tvChooseAddress = null;
    target.etDetailAddress = null;
    target.tvPageName = null;

    // Listeners are removed so these views no longer call into the released activity.
    tvChooseAddressView.setOnClickListener(null);
    tvChooseAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

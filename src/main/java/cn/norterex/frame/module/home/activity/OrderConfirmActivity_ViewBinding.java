/*
 * Connects the order-confirmation screen's layout to an OrderConfirmActivity by looking up eleven
 * views into the activity's fields and attaching click handling to five more. The constructor
 * performs every lookup from one root view, so a missing id or a view of the wrong class fails at
 * bind time rather than later. Each clickable view is also kept in a private field, so that unbind
 * can detach its listener. After unbind the target's fields are null, and a second unbind throws.
 */
package cn.norterex.frame.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

import com.view.text.TagTextView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    private OrderConfirmActivity target;

    private View ivBackView;
    private View selectAddressLlView;
    private View submitBtView;
    private View listShopcartBtnDelView;
    private View listShopcartBtnAddView;

    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        // Uses the window's decor view as the lookup root, so the whole activity layout is
        // searched; the content view must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        // Reused as a scratch reference for each clickable view before that view is stored in its
        // own field.
        View view;
        // Each required lookup throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_now_money = Utils.findRequiredViewAsType(source, R.id.tv_now_money, "field 'tv_now_money'", TextView.class);
        target.tv_shopcart_etNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_etNum, "field 'tv_shopcart_etNum'", TextView.class);
        target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TagTextView.class);
        target.shopcar_tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.shopcar_tvTotalPrice, "field 'shopcar_tvTotalPrice'", TextView.class);
        target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
        target.no_tv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'no_tv'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // The back arrow is not exposed as a field on the activity; only its listener is bound,
        // and the view is kept here so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener lets only the first of a rapid burst of clicks through to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call the same handler, so onViewClicked must tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_address_ll, "method 'onViewClicked'");
        selectAddressLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
        submitBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_shopcart_btnDel, "method 'onViewClicked'");
        listShopcartBtnDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_shopcart_btnAdd, "method 'onViewClicked'");
        listShopcartBtnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // target doubles as the "still bound" flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageName = null;
        target.image = null;
        target.tv_now_money = null;
        target.tv_shopcart_etNum = null;
        target.tagTextView = null;
        target.shopcar_tvTotalPrice = null;
        target.address_ll = null;
        target.no_tv = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;

        // Clearing the listeners drops the anonymous listeners that capture the activity, so views
        // that outlive the binding no longer reach it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        selectAddressLlView.setOnClickListener(null);
        selectAddressLlView = null;
        submitBtView.setOnClickListener(null);
        submitBtView = null;
        listShopcartBtnDelView.setOnClickListener(null);
        listShopcartBtnDelView = null;
        listShopcartBtnAddView.setOnClickListener(null);
        listShopcartBtnAddView = null;
    }
}

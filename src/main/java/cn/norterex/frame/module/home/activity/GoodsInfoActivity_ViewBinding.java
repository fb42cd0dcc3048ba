/*
 * The constructor runs once per bind against a root view. It stores 37 view fields on the activity
 * and attaches debounced click listeners to ten views. Five of those clickable views are also
 * fields; the other five are held only here. Any failure to find a view or match its type surfaces
 * during binding, so the layout and these lines must change together.
 */
package cn.norterex.frame.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;
import cn.norterex.frame.widget.GradationScrollView;

import com.view.text.TagTextView;
import com.youth.banner.Banner;

/**
 * Binds GoodsInfoActivity's view fields and its one onClick handler to the views of
 * activity_goods_info2. unbind() reverses every step and may run only once.
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from binding until unbind(); its null is the marker that blocks a second unbind.
   */
  private GoodsInfoActivity target;

  /**
   * Click targets kept for unbind(), with names that follow the ids in camel case.
   */
  private View shareIvView;
  private View gotoSptklLlView;
  private View gotoSharePLlView;
  private View gotoMyPLlView;
  private View gotoCarLlView;
  private View backIvView;
  private View backWIvView;
  private View txtLeftView;
  private View gotoHomeLlView;
  private View gotoLoveLlView;

  /**
   * Uses the window's decor view, so setContentView must have run before this binding is made.
   */
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup failures throw IllegalStateException with the id's name and the quoted description, and
   * a type mismatch throws the same way.
   */
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // share_iv is looked up once and used both as the activity field and as a click target.
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'share_iv' and method 'onClick'");
    target.share_iv = Utils.castView(view, R.id.share_iv, "field 'share_iv'", ImageView.class);
    shareIvView = view;
    // The debouncing listener drops a tap on any debounced view that arrives before the main
    // thread has run its reset, so a double tap calls onClick once. All ten listeners forward the
    // clicked view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.share_p_tv = Utils.findRequiredViewAsType(source, R.id.share_p_tv, "field 'share_p_tv'", TextView.class);
    target.my_p_tv = Utils.findRequiredViewAsType(source, R.id.my_p_tv, "field 'my_p_tv'", TextView.class);
    // Toolbar here is the AndroidX appcompat widget, so a framework Toolbar in the layout would
    // fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolbar_white is kept as a plain View, so any view class under that id passes.
    target.toolbar_white = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'toolbar_white'", View.class);
    // The field gsv is bound to the id twopagelayout, and that view must be a GradationScrollView.
    target.gsv = Utils.findRequiredViewAsType(source, R.id.twopagelayout, "field 'gsv'", GradationScrollView.class);
    target.txt_a = Utils.findRequiredViewAsType(source, R.id.txt_a, "field 'txt_a'", TextView.class);
    target.txt_b = Utils.findRequiredViewAsType(source, R.id.txt_b, "field 'txt_b'", TextView.class);
    target.txt_c = Utils.findRequiredViewAsType(source, R.id.txt_c, "field 'txt_c'", TextView.class);
    // The layout must hold a Banner, or a subclass of it, under this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Several fields use camel-case names for snake-case ids, such as titleTv for title_tv and
    // priceTv for price_tv; the lookup uses the id.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tv_coupon_info = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tv_coupon_info'", TextView.class);
    target.txt_shop_title = Utils.findRequiredViewAsType(source, R.id.txt_shop_title, "field 'txt_shop_title'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
    target.txt_coupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txt_coupon'", TextView.class);
    target.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.after_coupon_tv, "field 'afterCouponTv'", TextView.class);
    target.after_coupon_r_tv = Utils.findRequiredViewAsType(source, R.id.after_coupon_r_tv, "field 'after_coupon_r_tv'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.shop_icon_iv = Utils.findRequiredViewAsType(source, R.id.shop_icon_iv, "field 'shop_icon_iv'", ImageView.class);
    target.shop_icon_iv_2 = Utils.findRequiredViewAsType(source, R.id.shop_icon_iv_2, "field 'shop_icon_iv_2'", ImageView.class);
    // The view must be a TagTextView or a subclass of it.
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TagTextView.class);
    target.love_iv = Utils.findRequiredViewAsType(source, R.id.love_iv, "field 'love_iv'", ImageView.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    target.commis = Utils.findRequiredViewAsType(source, R.id.commis, "field 'commis'", LinearLayout.class);
    target.commis2 = Utils.findRequiredViewAsType(source, R.id.commis2, "field 'commis2'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_ms = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'll_ms'", LinearLayout.class);
    target.ll_shop_info_top = Utils.findRequiredViewAsType(source, R.id.ll_shop_info_top, "field 'll_shop_info_top'", LinearLayout.class);
    // line_view_coupon, like toolbar_white, is typed as View.
    target.line_view_coupon = Utils.findRequiredViewAsType(source, R.id.line_view_coupon, "field 'line_view_coupon'", View.class);
    // Both lists are fetched as RecyclerView; this binding sets no adapter or layout manager on
    // them.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_subicon = Utils.findRequiredViewAsType(source, R.id.rv_subicon, "field 'rv_subicon'", RecyclerView.class);
    // From here on, four LinearLayouts are each both a field and a click target.
    view = Utils.findRequiredView(source, R.id.goto_sptkl_ll, "field 'goto_sptkl_ll' and method 'onClick'");
    target.goto_sptkl_ll = Utils.castView(view, R.id.goto_sptkl_ll, "field 'goto_sptkl_ll'", LinearLayout.class);
    gotoSptklLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_share_p_ll, "field 'goto_share_p_ll' and method 'onClick'");
    target.goto_share_p_ll = Utils.castView(view, R.id.goto_share_p_ll, "field 'goto_share_p_ll'", LinearLayout.class);
    gotoSharePLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_my_p_ll, "field 'goto_my_p_ll' and method 'onClick'");
    target.goto_my_p_ll = Utils.castView(view, R.id.goto_my_p_ll, "field 'goto_my_p_ll'", LinearLayout.class);
    gotoMyPLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_car_ll, "field 'goto_car_ll' and method 'onClick'");
    target.goto_car_ll = Utils.castView(view, R.id.goto_car_ll, "field 'goto_car_ll'", LinearLayout.class);
    gotoCarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // goto_sptkl_tv gets no listener, unlike goto_sptkl_ll.
    target.goto_sptkl_tv = Utils.findRequiredViewAsType(source, R.id.goto_sptkl_tv, "field 'goto_sptkl_tv'", TextView.class);
    // The last five click targets have no activity field, so these private references are the only
    // handle unbind() has on them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_w_iv, "method 'onClick'");
    backWIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_left, "method 'onClick'");
    txtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_home_ll, "method 'onClick'");
    gotoHomeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_love_ll, "method 'onClick'");
    gotoLoveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Single use: the target is read and nulled before any clearing, so a second call throws at
   * once.
   */
  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in binding order, so the activity stops holding its views; any later
    // access to them throws NullPointerException.
    target.share_iv = null;
    target.share_p_tv = null;
    target.my_p_tv = null;
    target.toolbar = null;
    target.toolbar_white = null;
    target.gsv = null;
    target.txt_a = null;
    target.txt_b = null;
    target.txt_c = null;
    target.banner = null;
    target.titleTv = null;
    target.tv_coupon_info = null;
    target.txt_shop_title = null;
    target.priceTv = null;
    target.storeSoldNum = null;
    target.txt_coupon = null;
    target.afterCouponTv = null;
    target.after_coupon_r_tv = null;
    target.txtTime = null;
    target.shop_icon_iv = null;
    target.shop_icon_iv_2 = null;
    target.tagTextView = null;
    target.love_iv = null;
    target.toolbar_title_tv = null;
    target.commis = null;
    target.commis2 = null;
    target.ll_time = null;
    target.ll_ms = null;
    target.ll_shop_info_top = null;
    target.line_view_coupon = null;
    target.rv = null;
    target.rv_subicon = null;
    target.goto_sptkl_ll = null;
    target.goto_share_p_ll = null;
    target.goto_my_p_ll = null;
    target.goto_car_ll = null;
    target.goto_sptkl_tv = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity and a surviving view would keep it reachable.
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    gotoSptklLlView.setOnClickListener(null);
    gotoSptklLlView = null;
    gotoSharePLlView.setOnClickListener(null);
    gotoSharePLlView = null;
    gotoMyPLlView.setOnClickListener(null);
    gotoMyPLlView = null;
    gotoCarLlView.setOnClickListener(null);
    gotoCarLlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    backWIvView.setOnClickListener(null);
    backWIvView = null;
    txtLeftView.setOnClickListener(null);
    txtLeftView = null;
    gotoHomeLlView.setOnClickListener(null);
    gotoHomeLlView = null;
    gotoLoveLlView.setOnClickListener(null);
    gotoLoveLlView = null;
  }
}

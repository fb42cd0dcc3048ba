/*
 * Connects ConvertGoodsActivity's view fields to views found by id under a root view, and routes
 * clicks on nine of those views to the activity's onViewClicked, which tells them apart by the
 * clicked view's id. The constructor binds once; unbind() must then be called exactly once to cut
 * the links in both directions. Every clickable view is also kept here, including those the
 * activity has no field for, so its listener can be removed later.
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

public class ConvertGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which treats the null as its already-unbound mark.
   */
  private ConvertGoodsActivity target;

  /**
   * One per clickable view, kept only so unbind() can remove its listener.
   */
  private View view_tv_content;
  private View view_tv_goto;
  private View view_copy_tv;
  private View view_iv_back;
  private View view_iv_clean;
  private View view_tv_clean;
  private View view_goto_share_p_ll;
  private View view_goto_my_p_ll;
  private View view_goods_info_ll;

  /**
   * Binds against the whole window, so the content view must already be set, or the lookups find
   * nothing and throw.
   */
  public ConvertGoodsActivity_ViewBinding(ConvertGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the id and the quoted description when a view
   * is missing, and the typed lookups throw when the view has another class. A layout change that
   * drops or retypes one of these ids therefore fails here.
   */
  public ConvertGoodsActivity_ViewBinding(final ConvertGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id tv_page_name, so renaming either side means changing this
    // line.
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    // A view that is both a field and a click target is looked up once for both, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onViewClicked'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    view_tv_content = view;
    // The debouncing listener lets a quick double tap reach onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself, so p0's id is the only thing
        // that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto, "field 'tv_goto' and method 'onViewClicked'");
    target.tv_goto = Utils.castView(view, R.id.tv_goto, "field 'tv_goto'", TextView.class);
    view_tv_goto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found, checked for type and stored, with no listener attached.
    target.convert_type_tv = Utils.findRequiredViewAsType(source, R.id.convert_type_tv, "field 'convert_type_tv'", TextView.class);
    target.convert_type_iv = Utils.findRequiredViewAsType(source, R.id.convert_type_iv, "field 'convert_type_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'onViewClicked'");
    target.copy_tv = Utils.castView(view, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    view_copy_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goods_ll = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goods_ll'", LinearLayout.class);
    // The view in the layout must be a TagTextView or a subclass, or the type check throws.
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TagTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx2, "field 'tx2'", TextView.class);
    target.tx2_2 = Utils.findRequiredViewAsType(source, R.id.tx2_2, "field 'tx2_2'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx3, "field 'tx3'", TextView.class);
    target.tx4 = Utils.findRequiredViewAsType(source, R.id.tx4, "field 'tx4'", TextView.class);
    target.tx5 = Utils.findRequiredViewAsType(source, R.id.tx5, "field 'tx5'", TextView.class);
    target.my_p_tv = Utils.findRequiredViewAsType(source, R.id.my_p_tv, "field 'my_p_tv'", TextView.class);
    target.share_p_tv = Utils.findRequiredViewAsType(source, R.id.share_p_tv, "field 'share_p_tv'", TextView.class);
    // Click-only views have no activity field, so this reference is the only handle unbind() has
    // on them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onViewClicked'");
    view_iv_clean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    view_tv_clean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_share_p_ll, "method 'onViewClicked'");
    view_goto_share_p_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_my_p_ll, "method 'onViewClicked'");
    view_goto_my_p_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_ll, "method 'onViewClicked'");
    view_goods_info_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * One-shot: the target is taken and nulled first, so a second call throws instead of touching
   * the views twice.
   */
  @Override
  public void unbind() {
    ConvertGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding its views; any use of them afterwards throws
    // NullPointerException.
    target.tvPageName = null;
    target.tv_content = null;
    target.tv_goto = null;
    target.convert_type_tv = null;
    target.convert_type_iv = null;
    target.copy_tv = null;
    target.goods_ll = null;
    target.tagTextView = null;
    target.image = null;
    target.tx2 = null;
    target.tx2_2 = null;
    target.tv_discount = null;
    target.tx3 = null;
    target.tx4 = null;
    target.tx5 = null;
    target.my_p_tv = null;
    target.share_p_tv = null;

    // The listeners must be removed because each anonymous listener holds the target, and a view
    // outliving the activity would otherwise keep it reachable.
    view_tv_content.setOnClickListener(null);
    view_tv_content = null;
    view_tv_goto.setOnClickListener(null);
    view_tv_goto = null;
    view_copy_tv.setOnClickListener(null);
    view_copy_tv = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_clean.setOnClickListener(null);
    view_iv_clean = null;
    view_tv_clean.setOnClickListener(null);
    view_tv_clean = null;
    view_goto_share_p_ll.setOnClickListener(null);
    view_goto_share_p_ll = null;
    view_goto_my_p_ll.setOnClickListener(null);
    view_goto_my_p_ll = null;
    view_goods_info_ll.setOnClickListener(null);
    view_goods_info_ll = null;
  }
}

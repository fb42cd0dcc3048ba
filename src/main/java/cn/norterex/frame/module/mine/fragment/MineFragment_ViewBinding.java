/*
 * Binds MineFragment to its inflated view. The constructor looks up each required view in source
 * and assigns it to the matching field of target. For each clickable entry it keeps the view and
 * attaches a debouncing listener that forwards to target.onClick. unbind undoes both steps: it
 * nulls the fragment's fields, detaches each listener and drops the views. The instance must be
 * created once the fragment's view exists, and unbind must be called exactly once, since a second
 * call throws.
 */
package cn.norterex.frame.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;
import cn.norterex.frame.widget.ArcImageView;

/**
 * Binds MineFragment's fields and its one click handler, onClick, for all of its entries.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null afterwards; unbind uses null to
   * detect a second call.
   */
  private MineFragment target;
  /**
   * These click views are kept only so unbind can remove their listeners; the fragment never sees
   * them.
   */
  private View ivSettingView;
  private View rlUserInfoView;
  private View llOrderView;
  private View llDfkZgView;
  private View llDfhZgView;
  private View llDshZgView;
  private View llShZgView;
  private View llDpjZgView;
  private View llZgMyorder1View;
  private View llCollectView;
  private View llCollectZgView;
  private View llCjzhView;
  private View llCjwtView;
  private View tvTxView;
  private View llZhbdView;
  private View llTxjlView;
  private View llFxZgView;
  private View llShearView;
  private View llQdylView;
  private View llXsjcView;
  private View llYjfkView;
  private View llGzhView;
  private View llLxkfView;
  private View llQqZgView;
  private View llZhddView;
  private View llXtszView;
  private View llGywmView;
  private View llAboutZgView;
  private View llSettingZgView;
  private View llFeedbackZgView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A single local is reused for every click lookup below, and each view is copied into its own
    // field before the next lookup overwrites the local.
    View view;
    // The quoted string only describes the binding for the failure message; a missing id or a view
    // of another class makes the lookup throw, so the layout must contain every id bound here.
    target.tvLjsy = Utils.findRequiredViewAsType(source, R.id.tv_ljsy, "field 'tvLjsy'", TextView.class);
    target.tvYjsy = Utils.findRequiredViewAsType(source, R.id.tv_yjsy, "field 'tvYjsy'", TextView.class);
    target.tvKyje = Utils.findRequiredViewAsType(source, R.id.tv_kyje, "field 'tvKyje'", TextView.class);
    target.civUseIcon = Utils.findRequiredViewAsType(source, R.id.civ_user_icon, "field 'civUseIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The view with this id must be an ArcImageView or a subclass, otherwise the typed lookup
    // fails while the constructor runs.
    target.maxBgIv = Utils.findRequiredViewAsType(source, R.id.max_bg_iv, "field 'maxBgIv'", ArcImageView.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Bound as a plain View, with no type check, because the field is declared as View.
    target.top_temp_view = Utils.findRequiredView(source, R.id.top_temp_view, "field 'top_temp_view'");
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_gg_top_1 = Utils.findRequiredViewAsType(source, R.id.ll_gg_top_1, "field 'll_gg_top_1'", LinearLayout.class);
    target.ll_zg_top_1 = Utils.findRequiredViewAsType(source, R.id.ll_zg_top_1, "field 'll_zg_top_1'", LinearLayout.class);
    target.ll_zg_top_2 = Utils.findRequiredViewAsType(source, R.id.ll_zg_top_2, "field 'll_zg_top_2'", LinearLayout.class);
    // nsv_gg_top_2 must be a NestedScrollView in the layout, unlike the LinearLayout rows bound
    // just above.
    target.nsv_gg_top_2 = Utils.findRequiredViewAsType(source, R.id.nsv_gg_top_2, "field 'nsv_gg_top_2'", NestedScrollView.class);
    // Here "method 'onClick'" only labels the failure message; the id is bound for clicks and not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener, so the listener
        // stays tied to this fragment until unbind removes it.
        target.onClick(p0);
      }
    });
    // Every entry shares target.onClick with its View argument, so onClick has to branch on the
    // view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each block from here on repeats the same three steps: a required lookup, keeping the view
    // for unbind, and a debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfk_zg, "method 'onClick'");
    llDfkZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfh_zg, "method 'onClick'");
    llDfhZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dsh_zg, "method 'onClick'");
    llDshZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sh_zg, "method 'onClick'");
    llShZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dpj_zg, "method 'onClick'");
    llDpjZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zg_myorder_1, "method 'onClick'");
    llZgMyorder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_collect and ll_collect_zg are two separate ids, and both must be present in the layout
    // even if only one is visible at a time.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect_zg, "method 'onClick'");
    llCollectZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cjzh, "method 'onClick'");
    llCjzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cjwt, "method 'onClick'");
    llCjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_tx is only used for clicks here, so it is looked up as a plain View and no TextView check
    // is made.
    view = Utils.findRequiredView(source, R.id.tv_tx, "method 'onClick'");
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhbd, "method 'onClick'");
    llZhbdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txjl, "method 'onClick'");
    llTxjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fx_zg, "method 'onClick'");
    llFxZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_shear is used exactly as spelled; onClick must match R.id.ll_shear, not a corrected name.
    view = Utils.findRequiredView(source, R.id.ll_shear, "method 'onClick'");
    llShearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qdyl, "method 'onClick'");
    llQdylView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xsjc, "method 'onClick'");
    llXsjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfk, "method 'onClick'");
    llYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gzh, "method 'onClick'");
    llGzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lxkf, "method 'onClick'");
    llLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_zg, "method 'onClick'");
    llQqZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every other row, ll_zhdd throws during construction if the layout lacks it, so removing
    // a row from the layout also means removing its block here and its pair in unbind.
    view = Utils.findRequiredView(source, R.id.ll_zhdd, "method 'onClick'");
    llZhddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xtsz, "method 'onClick'");
    llXtszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gywm, "method 'onClick'");
    llGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_zg, "method 'onClick'");
    llAboutZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_zg, "method 'onClick'");
    llSettingZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last click binding. A new entry needs a field above, a block like this one and a
    // matching detach-and-clear pair in unbind.
    view = Utils.findRequiredView(source, R.id.ll_feedback_zg, "method 'onClick'");
    llFeedbackZgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so the field can be cleared right away while the fragment's
    // fields are still reachable.
    MineFragment target = this.target;
    // A second unbind, or an unbind after a failed construction, finds target null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be released while the
    // fragment itself lives on; any later use of these fields in the fragment gets null.
    target.tvLjsy = null;
    target.tvYjsy = null;
    target.tvKyje = null;
    target.civUseIcon = null;
    target.tvUserName = null;
    target.maxBgIv = null;
    target.llBaseInfo = null;
    target.tvLogin = null;
    target.top_temp_view = null;
    target.tv_location = null;
    target.ll_gg_top_1 = null;
    target.ll_zg_top_1 = null;
    target.ll_zg_top_2 = null;
    target.nsv_gg_top_2 = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep a
    // listener that still points at the fragment.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llDfkZgView.setOnClickListener(null);
    llDfkZgView = null;
    llDfhZgView.setOnClickListener(null);
    llDfhZgView = null;
    llDshZgView.setOnClickListener(null);
    llDshZgView = null;
    llShZgView.setOnClickListener(null);
    llShZgView = null;
    llDpjZgView.setOnClickListener(null);
    llDpjZgView = null;
    llZgMyorder1View.setOnClickListener(null);
    llZgMyorder1View = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCollectZgView.setOnClickListener(null);
    llCollectZgView = null;
    llCjzhView.setOnClickListener(null);
    llCjzhView = null;
    llCjwtView.setOnClickListener(null);
    llCjwtView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    llZhbdView.setOnClickListener(null);
    llZhbdView = null;
    llTxjlView.setOnClickListener(null);
    llTxjlView = null;
    llFxZgView.setOnClickListener(null);
    llFxZgView = null;
    llShearView.setOnClickListener(null);
    llShearView = null;
    llQdylView.setOnClickListener(null);
    llQdylView = null;
    llXsjcView.setOnClickListener(null);
    llXsjcView = null;
    llYjfkView.setOnClickListener(null);
    llYjfkView = null;
    llGzhView.setOnClickListener(null);
    llGzhView = null;
    llLxkfView.setOnClickListener(null);
    llLxkfView = null;
    llQqZgView.setOnClickListener(null);
    llQqZgView = null;
    llZhddView.setOnClickListener(null);
    llZhddView = null;
    llXtszView.setOnClickListener(null);
    llXtszView = null;
    llGywmView.setOnClickListener(null);
    llGywmView = null;
    llAboutZgView.setOnClickListener(null);
    llAboutZgView = null;
    llSettingZgView.setOnClickListener(null);
    llSettingZgView = null;
    // The last detach-and-clear pair; it must stay in step with the click bindings in the
    // constructor.
    llFeedbackZgView.setOnClickListener(null);
    llFeedbackZgView = null;
  }
}

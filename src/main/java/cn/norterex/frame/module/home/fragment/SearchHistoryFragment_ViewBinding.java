/*
 * Connects a SearchHistoryFragment's fields to views found under a root view, sends clicks on five
 * of those views to the fragment's onViewClicked, and later undoes that wiring. The constructor
 * looks up each view by id, throwing if one is missing or of the wrong type. It keeps the five
 * clickable views in its own fields and gives each a debouncing click listener. After binding,
 * unbind may be called once; it nulls the fragment's view fields and detaches every listener, so
 * the fragment no longer refers to the view tree.
 */
package cn.norterex.frame.module.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private SearchHistoryFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, because iv_back and
   * tv_search have no fragment field, yet unbind must still remove their listeners.
   */
  private View ivCleanView;

  private View tvDownView;

  private View ivRefreshView;

  private View ivBackView;

  private View tvSearchView;

  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.tv_clean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    // The description names both the field and the method, so the error thrown for a missing view
    // says which binding needed it.
    View view = Utils.findRequiredView(source, R.id.iv_clean, "field 'iv_clean' and method 'onViewClicked'");
    target.iv_clean = Utils.castView(view, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    ivCleanView = view;
    // This listener ignores further clicks until it re-enables itself on the main thread, so a
    // fast double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so the fragment must tell the views apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onViewClicked'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is iv_refresh but the field is ivRefresh, and the description string carries the
    // field name.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.nscrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'nscrollview'", NestedScrollView.class);
    target.content_fl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'content_fl'", FrameLayout.class);
    // Only a listener is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // A second call throws with a clear message rather than failing on the view fields, which the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call is caught by the check above.
    this.target = null;

    target.rv_hot = null;
    target.ll_history = null;
    target.rv_history = null;
    target.tv_clean = null;
    target.iv_clean = null;
    target.tv_down = null;
    target.ivRefresh = null;
    target.etSearch = null;
    target.llBanner = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.nscrollview = null;
    target.content_fl = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so a view
    // that outlives the fragment does not keep it alive.
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

/*
 * Hosts four pages in a ViewPager, in this order: a HomeFragment created with "1",
 * ClassifyFregment, MaterialFragment and MineFragment. TabFragmentPagerAdapter links each page to
 * a tab view in llTab, and all tabs share one MainTabAdapter. Every page change is posted as a
 * HomeSelectEvent carrying the index, and every resume posts a ShowGoodsShareStrDialogEvent.
 * loadData() asks MainPresenter for update information, and the answer comes back through
 * updateSuccess(). start() reuses a running instance, onNewIntent() then returns to the first
 * page, and the back key opens an exit dialog instead of closing.
 */
package cn.norterex.frame.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.norterex.basic.core.adapter.TabFragmentPagerAdapter;
import cn.norterex.frame.R;
import cn.norterex.frame.event.HomeSelectEvent;
import cn.norterex.frame.event.ShowGoodsShareStrDialogEvent;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.classify.fragment.ClassifyFregment;
import cn.norterex.frame.module.home.fragment.HomeFragment;
import cn.norterex.frame.module.main.adapter.MainTabAdapter;
import cn.norterex.frame.module.main.dialog.DownloadNoticeDialog;
import cn.norterex.frame.module.main.dialog.ExitDialog;
import cn.norterex.frame.module.main.model.TabEntity;
import cn.norterex.frame.module.main.model.UpdateBean;
import cn.norterex.frame.module.main.presenter.MainPresenter;
import cn.norterex.frame.module.main.view.MainView;
import cn.norterex.frame.module.material.MaterialFragment;
import cn.norterex.frame.module.mine.fragment.MineFragment;

/**
 * The main screen: Home, Classify, Material and Mine as bottom tabs.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity and finishes the
        // activities above it. The intent is then delivered to onNewIntent() instead of creating a
        // second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initView() {
        MainTabAdapter tabAdapter = new MainTabAdapter();
        // The order of this list is the tab order, and index 0 is the page onNewIntent() returns
        // to.
        List<TabFragmentPagerAdapter.Page<TabEntity>> pages = new ArrayList<>();
        pages.add(new TabFragmentPagerAdapter.Page<>(HomeFragment.create("1"), R.layout.item_main_tab, new TabEntity("首页", R.drawable.ic_tab_home), tabAdapter));
        pages.add(new TabFragmentPagerAdapter.Page<>(ClassifyFregment.create(), R.layout.item_main_tab, new TabEntity("分类", R.drawable.ic_tab_classify), tabAdapter));
        pages.add(new TabFragmentPagerAdapter.Page<>(MaterialFragment.create(), R.layout.item_main_tab, new TabEntity("素材", R.drawable.ic_tab_material), tabAdapter));
        pages.add(new TabFragmentPagerAdapter.Page<>(MineFragment.create(), R.layout.item_main_tab, new TabEntity("我的", R.drawable.ic_tab_mine), tabAdapter));
        new TabFragmentPagerAdapter(getSupportFragmentManager(), viewPager, llTab, pages);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Posts on every selection, whether by swipe or by tab, with the raw page index 0
                // to 3.
                EventBus.getDefault().post(new HomeSelectEvent(position));
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.update(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing false jumps to the first page without the page-change animation.
        viewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including returns from other screens, so its receivers see it
        // repeatedly.
        EventBus.getDefault().post(new ShowGoodsShareStrDialogEvent());
    }

    /** A code of 1 offers the newer version. */
    @Override
    public void updateSuccess(int code, UpdateBean bean) {
        // Any other code, or a null bean, shows nothing.
        if (code == 1 && bean != null) showUpdate(this, bean);
    }

    /** Offers the newer version; 立即更新 leaves a forced one (foce 1) open. */
    public static void showUpdate(final Activity activity, final UpdateBean bean) {
        // The one-element array lets the click listener, which is created before the dialog
        // exists, reach the dialog once it is assigned. A plain local variable could not be
        // referenced inside its own initializer.
        final DownloadNoticeDialog[] dialog = new DownloadNoticeDialog[1];
        dialog[0] = new DownloadNoticeDialog(activity, R.mipmap.ic_launcher, bean.getUpmsg(), "立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
                // When foce is 1, the dialog stays open after the download link opens, so this
                // button cannot close it.
                if (bean.getFoce() != 1) dialog[0].dismiss();
            }
        });
        dialog[0].show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key, so back never finishes the activity directly. The app's label
            // string is placed inside the prompt text.
            new ExitDialog(this, "确定要退出" + getString(R.string.label) + "吗？", null).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Builds a configurable home page for the page id passed in its arguments. One GET request fetches
 * the page data, and its groups are split two ways: ordinary groups become rows of the
 * RecyclerView adapter, and the last tab-type group becomes either a ViewPager of per-category
 * goods fragments or a single goods fragment placed in a frame. initView must run before loadData,
 * because loadData and the refresh and retry listeners use loadingLayout, mAdapter and tabAdapter,
 * which initView creates. The adapter's banner is started and stopped both by lifecycle callbacks
 * and by app bar scrolling, and both read the shared isTopBanner flag.
 */
package cn.norterex.frame.module.home.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.frame.R;
import cn.norterex.frame.adapter.TabAdapter;
import cn.norterex.frame.common.ScrollTop;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.HomeGoTopEvent;
import cn.norterex.frame.event.HomeGoodsRefreshEvent;
import cn.norterex.frame.event.HomeItemGoodsTopEvent;
import cn.norterex.frame.event.HomeSelectEvent;
import cn.norterex.frame.module.home.activity.SearchActivity;
import cn.norterex.frame.module.home.adapter.HomeItemAdapter;
import cn.norterex.frame.module.home.bean.HomeData;
import cn.norterex.frame.module.home.bean.HomeDataInfo;
import cn.norterex.frame.module.home.bean.HomeDataInfoClassify;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.MagicIndicatorUtil;
import cn.norterex.frame.utils.NetWorkUtils;
import cn.norterex.frame.utils.RvScrollTopUtils;
import cn.norterex.frame.widget.UPMarqueeView2;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ScrollTop so a host can ask the list to scroll to its start, and SimpleImmersionOwner
 * so status bar callbacks can be routed through mSimpleImmersionProxy.
 */
public class HomeFragment extends BaseFragment implements ScrollTop, SimpleImmersionOwner {
    @BindView(R.id.rl_menu)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_to_top)
    ImageView iv_to_top;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.right_tv_new)
    TextView right_tv_new;
    @BindView(R.id.upv_keyword)
    UPMarqueeView2 upvKeyword;
    /**
     * Created in initView with the page id; it holds the non-tab rows and the banner whose start
     * and stop are driven by this fragment.
     */
    private HomeItemAdapter mAdapter;
    private LoadingLayout loadingLayout;
    //viewpager布局
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private TabAdapter tabAdapter;

    private List<View> views = new ArrayList<>();
    /**
     * The same list instances are handed to TabAdapter in initView, and initTabLayout clears and
     * refills them in place rather than reassigning them.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    @BindView(R.id.max_view)
    View max_view;
    @BindView(R.id.top_temp_view)
    View top_temp_view;
    @BindView(R.id.super_rl)
    RelativeLayout super_rl;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.fl_data)
    FrameLayout fl_data;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    private boolean isFistLoad = true;
    /**
     * Overwritten from the arguments in initView; "1" selects the search-box header, and any other
     * value selects the titled header with a back button.
     */
    private String linkpara = "1";
    /**
     * Is true while the app bar offset is above -400; onStart and setMaxViewBackgroundColor read
     * it to act only while the banner area is on screen.
     */
    private boolean isTopBanner = true;

    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);
    private int color = 0;
    /**
     * Comes from the server in setDataView. With 0 the header colors are fixed when data loads;
     * with 1, max_view is recolored through setMaxViewBackgroundColor.
     */
    private int schange = 0;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * initView reads the "linkpara" argument unconditionally, so the fragment must be built
     * through this factory.
     */
    public static HomeFragment create(String linkpara) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("linkpara", linkpara);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView() {
        linkpara = getArguments().getString("linkpara");
        if ("1".equals(linkpara)) {//不显示顶部view，显示搜索框
            rl_back.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
            right_tv_new.setVisibility(View.INVISIBLE);
        } else {//显示顶部view，不显示搜索框
            ll_search.setVisibility(View.GONE);
            rl_back.setVisibility(View.VISIBLE);
            tv_page_name.setText("");
            // The right-hand search button is shown only for page ids 2, 3, 4, 8 and 9.
            if ("2".equals(linkpara) || "3".equals(linkpara) || "4".equals(linkpara) || "8".equals(linkpara) || "9".equals(linkpara)) {
                right_tv_new.setVisibility(View.VISIBLE);
            } else {
                right_tv_new.setVisibility(View.INVISIBLE);
            }
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            right_tv_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the page id to a search type: 2→"1", 3→"2", 4→"3", 9→"5". Id 8, the
                    // only other id that shows this button, falls back to "1".
                    String type = "1";
                    if ("2".equals(linkpara)) {
                        type = "1";
                    } else if ("3".equals(linkpara)) {
                        type = "2";
                    } else if ("4".equals(linkpara)) {
                        type = "3";
                    } else if ("9".equals(linkpara)) {
                        type = "5";
                    }
                    SearchActivity.start(getContext(), type, "", false);
                }
            });
        }
        // The loading, error and content states replace the pager area, and the retry button calls
        // getData directly without the network check in loadData.
        loadingLayout = LoadingLayout.wrap(viewPager);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // The configured keywords are comma-separated; for example "a,b" gives two marquee items.
        // An empty value leaves the marquee without views.
        String searchtxt = TinkApp.getApplication().getConfigBean().getConfig().getSearchtxt();
        if (!TextUtils.isEmpty(searchtxt)) {
            String[] split = searchtxt.split(",");
            List<String> keywords = Arrays.asList(split);
            List<View> views = new ArrayList<>();
            for (int i = 0; i < keywords.size(); i++) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_keyword, null);
                TextView textview = layout.findViewById(R.id.text);
                textview.setText(keywords.get(i));
                views.add(layout);
            }
            upvKeyword.setViews(views);
        }
        // Every marquee item opens the same search type "1"; the tapped position and keyword are
        // not passed on.
        upvKeyword.setOnItemClickListener(new UPMarqueeView2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                SearchActivity.start(getContext(), "1", "", false);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        mAdapter = new HomeItemAdapter(this, linkpara);
        rv.setAdapter(mAdapter);
        tabAdapter = new TabAdapter(getChildFragmentManager(), tabNames, mFragments);
        viewPager.setAdapter(tabAdapter);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                boolean bannerCanScroll;
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. For example, -399 keeps the banner running and -400 counts as
                // scrolled away. The banner is started or stopped only when this state flips.
                if (verticalOffset > -400) {
                    bannerCanScroll = true;
                } else {
                    bannerCanScroll = false;
                }
                if (isTopBanner != bannerCanScroll) {
                    if (mAdapter != null) {
                        if (mAdapter.getBanner() != null) {
                            if (bannerCanScroll) {
                                mAdapter.getBanner().start();
                            } else {
                                mAdapter.getBanner().stop();
                            }
                        }
                    }
                }
                isTopBanner = bannerCanScroll;
            }
        });
        iv_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After hiding the button, it expands the app bar and posts HomeItemGoodsTopEvent
                // so the goods lists return to their first item.
                if (iv_to_top.getVisibility() != View.GONE) {
                    iv_to_top.setVisibility(View.GONE);
                }
                appBar.setExpanded(true);
                EventBus.getDefault().post(new HomeItemGoodsTopEvent());
            }
        });
    }

    /**
     * Rebuilds the tabs while keeping the selected category by id. If the current tab shows id 12
     * and the new list has id 12 at index 3, index 3 is reselected; if id 12 is absent, the
     * selection falls back to index 0. The cast holds because only this method and setDataView's
     * single-fragment branch create HomeGoodsFragments, and only this method adds to mFragments.
     */
    private void initTabLayout(HomeDataInfo homeDataInfo) {
        viewPager.setVisibility(View.VISIBLE);
        magicIndicator.setVisibility(View.VISIBLE);
        int selectedId = -1;
        if (mFragments.size() > 0) {
            int currentItem = viewPager.getCurrentItem();
            HomeGoodsFragment currentFragment = (HomeGoodsFragment) mFragments.get(currentItem);
            selectedId = currentFragment.getmId();
        }
        int position = 0;
        tabNames.clear();
        mFragments.clear();
        for (int i = 0; i < homeDataInfo.getList_classify().size(); i++) {
            HomeDataInfoClassify classify = homeDataInfo.getList_classify().get(i);
            if (classify.getId() == selectedId) {
                position = i;
            }
            tabNames.add(classify.getName());
            HomeGoodsFragment fragment = HomeGoodsFragment.create(classify.getId(), linkpara, homeDataInfo);
            mFragments.add(fragment);
        }
        tabAdapter.notifyDataSetChanged();
        MagicIndicatorUtil.commonNavigator(getContext(), magicIndicator, viewPager, tabNames, homeDataInfo.getNtype() == 4);
        // An empty classify list leaves no page to select, so selection is skipped.
        if (mFragments.size() > 0) {
            magicIndicator.onPageSelected(position);
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected void loadData() {
        // When offline it shows the error view and sends no request; retrying then goes through
        // getData.
        if (!NetWorkUtils.isNetworkConnected(getContext())) {
            loadingLayout.showError();
            return;
        }
        loadingLayout.showLoading();
        getData();
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void onVisible(boolean visible) {
        super.onVisible(visible);
        Log.e("11", "更改状态栏颜色");
        // Status bar styling is reapplied each time the fragment becomes visible, because other
        // pages may have changed it.
        if (visible) {
            initImmersionBar();
        }
    }

    /**
     * Starting here and stopping in onStop keeps the banner from cycling while the fragment is not
     * shown, or while the app bar has scrolled it away.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mAdapter != null) {
            if (mAdapter.getBanner() != null && isTopBanner) {
                mAdapter.getBanner().start();
            }
        }
    }

    /**
     * Stops the banner whatever isTopBanner says; onStart restarts it only if the banner area is
     * still in view.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            if (mAdapter.getBanner() != null) {
                mAdapter.getBanner().stop();
            }
        }
    }

    /**
     * Releases the banner and the immersion proxy together when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            if (mAdapter.getBanner() != null) {
                mAdapter.getBanner().destroy();
            }
        }
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void scrollTop() {
        // The scroll is skipped while the fragment is not attached, because the bound RecyclerView
        // may not exist then.
        if (isAdded() && !isDetached()) {
            RvScrollTopUtils.smoothScrollTop(rv);
        }
    }

    ImmersionBar mImmersionBar;


    @Override
    public void initImmersionBar() {
        // Stored in a field so setDataView can later recolor the status bar with the page's title
        // color.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarView(top_temp_view)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，
                // 如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，
                // 否则不执行透明度
                .flymeOSStatusBarFontColor(R.color.black)  // 魅族状态栏字体颜色
                .fullScreen(false)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning false keeps the proxy from styling the bar on its own; styling comes from
        // onVisible and homeSelectEvent.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * The page id is sent as page_id. Both callbacks call finishRefresh, so a pull-to-refresh
     * spinner stops on success and on failure alike.
     */
    private void getData() {
        OkGo.<BaseResponse<HomeData>>get("https://shop.example/api/do.aspx")
                .params("type", "GetPage")
                .params("page_id", linkpara)
                .execute(new JsonCallback<BaseResponse<HomeData>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<HomeData>> response) {
                        loadingLayout.showContent();
                        refreshLayout.finishRefresh();
                        setDataView(response.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<HomeData>> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        loadingLayout.showError();
                    }
                });
    }

    /**
     * Server colors arrive without the leading '#'; for example "ffffff" becomes "#ffffff" before
     * Color.parseColor. On pages other than the search-box page with schange 0, the title color
     * also tints the status bar and top_ll.
     */
    private void setDataView(HomeData data) {
        schange = data.getSchange();
        if (!"1".equals(linkpara)) {//导航样式  导航顶部需要跟随显示
            if (schange == 0) {
                color = Color.parseColor("#" + data.getTitlecolor());
                mImmersionBar.statusBarColorInt(color).init();
                top_ll.setBackgroundColor(Color.parseColor("#" + data.getTitlecolor()));
            }
        }
        tv_page_name.setText(data.getTitle());
        super_rl.setBackgroundColor(Color.parseColor("#" + data.getBgcolor()));
        rl_bottom.setBackgroundColor(Color.parseColor("#" + data.getBgcolor()));
        if (schange == 0) {
            max_view.setBackgroundColor(Color.parseColor("#" + data.getBgcolor()));
        }
        List<HomeDataInfo> list = data.getList_group();
        List<HomeDataInfo> itemList = new ArrayList<>();
        HomeDataInfo tabInfo = null;
        // Groups with ntype 4, 5 or 7 are tab groups. If several appear, only the last one is
        // kept, and none of them become list rows. All other groups keep their server order in
        // itemList.
        for (int i = 0; i < list.size(); i++) {
            HomeDataInfo homeDataInfo = list.get(i);
            if (homeDataInfo.getNtype() == 4 || homeDataInfo.getNtype() == 5 || homeDataInfo.getNtype() == 7) {
                tabInfo = homeDataInfo;
            } else {
                itemList.add(homeDataInfo);
            }
        }
        mAdapter.setBgcolor("#" + data.getBgcolor());
        mAdapter.setTitlecolor("#" + data.getTitlecolor());
        mAdapter.setList(itemList);
        if (tabInfo != null) {
            // For ntype 7, one goods fragment with id -10000 replaces whatever is in fl_data under
            // a fixed tag. commitAllowingStateLoss lets the commit proceed even if the network
            // reply arrives after state was saved. For ntype 4 or 5, the tab pager is rebuilt
            // instead.
            if (tabInfo.getNtype() == 7) {
                fl_data.setVisibility(View.VISIBLE);
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fl_data, HomeGoodsFragment.create(-10000, linkpara, tabInfo), HomeGoodsFragment.class.getName());
                transaction.commitAllowingStateLoss();
            } else {
                initTabLayout(tabInfo);
            }
            // Posted only after the goods fragments are created or replaced, and only when the
            // page has a tab group.
            EventBus.getDefault().post(new HomeGoodsRefreshEvent(linkpara));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeGoTopEvent(HomeGoTopEvent event) {
        // The visibility checks skip redundant updates when the requested state is already in
        // place.
        if (event.isShow()) {
            if (iv_to_top.getVisibility() != View.VISIBLE) {
                iv_to_top.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_to_top.getVisibility() != View.GONE) {
                iv_to_top.setVisibility(View.GONE);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeSelectEvent(HomeSelectEvent event) {
        // Index 0 reapplies this fragment's status bar styling.
        if (event.index == 0) {
            initImmersionBar();
        }
    }

    /**
     * Acts only when schange is 1 and the banner area is in view. For example, "ff0000" paints
     * max_view red; in any other case the call does nothing.
     */
    public void setMaxViewBackgroundColor(String disc_bgcolor) {
        if (schange == 1) {
            if (isTopBanner) {
                max_view.setBackgroundColor(Color.parseColor("#" + disc_bgcolor));
            }
        }
    }
}

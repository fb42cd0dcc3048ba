/*
 * Shows one home-page section as a paged goods list. It sizes and titles the section from the
 * HomeDataInfo passed to create, then picks either a two-column grid or a single-column list.
 * getData requests one page at a time, and the shared callback either replaces or appends the
 * results, depending on currPage. mList mirrors the adapter's rows so that click positions map to
 * goods. EventBus events can scroll the list to the top or reload it, and scrolling posts whether
 * a go-to-top control should show.
 */
package cn.norterex.frame.module.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.HomeGoTopEvent;
import cn.norterex.frame.event.HomeGoodsRefreshEvent;
import cn.norterex.frame.event.HomeItemGoodsTopEvent;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.activity.VideoDetailActivity;
import cn.norterex.frame.module.home.adapter.HomeGoodsList2Adapter;
import cn.norterex.frame.module.home.adapter.HomeGoodsListAdapter;
import cn.norterex.frame.module.home.bean.HomeDataInfo;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.CommonItemDecoration;
import cn.norterex.frame.utils.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGoodsFragment extends BaseFragment {
    /**
     * initView reads back the keys "id", "page_id" and "info". info must not be null, because
     * initView calls getUdata() on it straight away.
     */
    public static HomeGoodsFragment create(int id, String page_id, HomeDataInfo info) {
        HomeGoodsFragment fragment = new HomeGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putSerializable("info", info);
        bundle.putString("page_id", page_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.title_ll)
    RelativeLayout title_ll;
    @BindView(R.id.more_ll)
    LinearLayout more_ll;
    @BindView(R.id.title_iv)
    ImageView title_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private LoadingLayout loadingLayout;
    /**
     * Stays 0 until initView reads the "id" argument, and decides whether getData sends an id
     * parameter.
     */
    private int mId = 0;
    private String page_id;
    /**
     * Replaced in initView by the info's udata and sent with every page request.
     */
    private String udata = "0";
    private BaseQuickAdapter adapter = null;
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Holds the same rows as the adapter, in the same order, so an adapter position indexes
     * straight into it. The click handler and the video screen both read it.
     */
    private List<HomeDataInfoGoods> mList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager = null;
    /**
     * 当前页
     */
    private int currPage = 1;

    public int getmId() {
        return mId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_home_listview;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Wraps the list so it can show loading, empty, error or content. Retry restarts from page
        // 1.
        loadingLayout = LoadingLayout.wrap(rv);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPage = 1;
                getData();
            }
        });

        mId = getArguments().getInt("id");
        page_id = getArguments().getString("page_id");
        HomeDataInfo bean = (HomeDataInfo) getArguments().getSerializable("info");
        udata = bean.getUdata();
        int space10 = UIUtil.dip2px(getContext(), 10);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The content width is the screen width times the info's width factor, e.g. 1080 px × 0.5
        // = 540 px.
        int ll_w = (int) (TinkApp.getApplication().getScreenWidth() * bean.getWidth());
        ViewGroup.LayoutParams param = ll_content.getLayoutParams();
        param.width = ll_w;
        ll_content.setLayoutParams(param);

        if (bean.getShow_title() == 1) {
            // title bar height follows the content width
            ViewGroup.LayoutParams params = title_ll.getLayoutParams();
            // For example, 540 px × 0.2 = 108 px.
            params.height = (int) (ll_w * bean.getHeight());
            title_ll.setLayoutParams(params);
            title_ll.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getBgimg())) {
                ImageLoader.show(title_iv, bean.getBgimg());
            }
            title_tv.setText(bean.getTitle());
            // The "more" control shows only when a more-link is present.
            more_ll.setVisibility(TextUtils.isEmpty(bean.getMorelink()) ? View.GONE : View.VISIBLE);
        }
        // An orientation of 1 gives a two-column grid with the second adapter type. Any other
        // value gives a vertical list.
        if (bean.getOrienratioin() == 1) {
            mLayoutManager = new GridLayoutManager(getContext(), 2);
            adapter = new HomeGoodsList2Adapter();
        } else {
            mLayoutManager = new LinearLayoutManager(getContext());
            adapter = new HomeGoodsListAdapter();
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeDataInfoGoods info = mList.get(position);
                // Goods without an mp4 URL open the goods detail screen. Goods with one hand the
                // whole mList to the app, then open the video screen at the clicked position.
                if (TextUtils.isEmpty(info.getMp4_url())) {
                    GoodsInfoActivity.start(getContext(), info);
                } else {
                    TinkApp.getApplication().setVideos(mList);
                    VideoDetailActivity.start(getContext(), position, 3, 1, 10, "", "", 1, false);
                }
            }
        });

        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        // The 10dp spacing goes in the first argument for the grid and in the second for the list.
        if (bean.getOrienratioin() == 1) {
            rv.addItemDecoration(new CommonItemDecoration(space10, 0));
        } else {
            rv.addItemDecoration(new CommonItemDecoration(0, space10));
        }

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the callback can tell a load-more
                // (currPage > 1) from a first page.
                currPage++;
                getData();
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast also holds for the grid, because GridLayoutManager extends
                // LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                //获取最后一个完全显示的item position
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The result is -1 when no item is fully visible.
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // Posts true once the list rests with an item after position 4 fully visible,
                    // i.e. the sixth row or later. Otherwise it posts false.
                    EventBus.getDefault().post(new HomeGoTopEvent(lastVisibleItem > 4 ? true : false));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void loadData() {
        // Shows the loading state first, so the callback can replace it with content, empty or
        // error.
        loadingLayout.showLoading();
        currPage = 1;
        getData();
    }

    public void reData() {
        // Refreshes only while the fragment is visible. Otherwise the call does nothing.
        if (isVisible()) {
            currPage = 1;
            getData();
        }
    }

    private void getData() {
        // For mId equal to -10000, the id parameter is omitted. Every other request sends the id,
        // the page and udata.
        if (mId != -10000) {
            OkGo.<BaseResponse<List<HomeDataInfoGoods>>>get("https://shop-api.example/api/do.aspx")
                    .params("type", "GetClassifyData")
                    .params("id", mId)
                    .params("page", currPage)
                    .params("udata", udata)
                    .execute(getCallback());
        } else {
            OkGo.<BaseResponse<List<HomeDataInfoGoods>>>get("https://shop-api.example/api/do.aspx")
                    .params("type", "GetClassifyData")
                    .params("page", currPage)
                    .params("udata", udata)
                    .execute(getCallback());
        }
    }

    private JsonCallback<BaseResponse<List<HomeDataInfoGoods>>> getCallback() {
        return new JsonCallback<BaseResponse<List<HomeDataInfoGoods>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<HomeDataInfoGoods>>> response) {
                // The data list is read without a null check, so an absent list would throw at
                // setList or addAll.
                List<HomeDataInfoGoods> list = response.body().data;
                // Page 1 replaces the adapter rows and clears mList. Later pages append to both,
                // which keeps the two aligned.
                if (currPage == 1) {
                    mList.clear();
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                mList.addAll(list);
                // Empty is shown only for an empty first page. An empty later page keeps the
                // existing rows visible.
                if (list.size() == 0 && currPage == 1) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
                // A non-empty page keeps auto load-more on. An empty page turns it off and marks
                // the end, so no further pages are requested.
                adapter.getLoadMoreModule().setAutoLoadMore(list.size() > 0 ? true : false);
                adapter.getLoadMoreModule().setEnableLoadMore(list.size() > 0 ? true : false);
                // false: more data can be fetched, true: all data loaded
                adapter.getLoadMoreModule().loadMoreEnd(list.size() > 0 ? false : true);
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onError(Response<BaseResponse<List<HomeDataInfoGoods>>> response) {
                super.onError(response);
                // Undoes the increment of the failed request. For example, a failed page 3 returns
                // currPage to 2, so the next load-more asks for 3 again. A failed first page goes
                // from 1 to 0, is reset to 1 and shows the error view, whose retry reloads page 1.
                --currPage;
                if (currPage < 1) {
                    currPage = 1;
                    loadingLayout.showError();
                }
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeItemGoodsTopEvent(HomeItemGoodsTopEvent event) {
        // Scrolls only when the adapter exists and has rows. It jumps to item 0 with a 1 px
        // offset.
        if (null != adapter && adapter.getItemCount() > 0) {
            if (null != mLayoutManager) {
                mLayoutManager.scrollToPositionWithOffset(0, 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeGoodsRefreshEvent(HomeGoodsRefreshEvent event) {
        // Reloads only when the event's pid equals this fragment's page_id, so sibling sections
        // ignore the refresh.
        if (page_id.equals(event.getPid())) {
            loadData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes BaseFragment register this fragment with EventBus. Without it, the
        // @Subscribe methods above would receive no events.
        return true;
    }
}

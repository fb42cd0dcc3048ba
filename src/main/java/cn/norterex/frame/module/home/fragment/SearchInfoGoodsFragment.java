/*
 * Shows a two-column grid of goods search results for one category and keyword, paging through a
 * remote search endpoint. Loads start from loadData, pull-to-refresh, load-more, the retry button
 * or search(); each one sets currPage and then calls getData. The shared callback replaces or
 * appends rows depending on currPage, and keeps mList in step with the adapter so clicks can look
 * items up by position. New keywords arrive through search() or a SearchInfoGoodsEvent posted on
 * the EventBus, so every registered instance reruns its query with the same key.
 */
package cn.norterex.frame.module.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.SearchInfoGoodsEvent;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.activity.VideoDetailActivity;
import cn.norterex.frame.module.home.adapter.HomeGoodsList2Adapter;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.CommonItemDecoration;
import cn.norterex.frame.utils.UserUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Category tab of search results; the category id and the first keyword come from the arguments
 * set by create.
 */
public class SearchInfoGoodsFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Wraps rv in initView and switches between loading, empty, error and content states; it must
     * exist before loadData or search call showLoading.
     */
    private LoadingLayout loadingLayout;

    /**
     * Category id sent as stype; the value -10000 sends an empty stype instead.
     */
    private int mId = 0;
    /**
     * Current keyword; while it is empty or null, loadData starts no request.
     */
    private String keys = "";

    private BaseQuickAdapter adapter = null;
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Mirrors the adapter's rows so item clicks can index by position; cleared on page 1 and
     * appended on every success.
     */
    private List<HomeDataInfoGoods> mList = new ArrayList<>();

    /**
     * 1-based page number; the callback reads it when the response arrives, and 1 means replace
     * rather than append.
     */
    private int currPage = 1;

    /**
     * Puts id and content into the arguments; initView reads them later, so a "content" value
     * rewritten before the view exists is still picked up.
     */
    public static SearchInfoGoodsFragment create(int id, String content) {
        SearchInfoGoodsFragment fragment = new SearchInfoGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_info_goods;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // The retry button resets to page 1, so a failed first load starts over from the top.
        loadingLayout = LoadingLayout.wrap(rv);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currPage = 1;
                getData();
            }
        });

        mId = getArguments().getInt("id");
        keys = getArguments().getString("content");

        // Grid spacing of 10 dp, converted to pixels for the item decoration.
        int space = UIUtil.dip2px(getContext(), 10);

        adapter = new HomeGoodsList2Adapter();
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new CommonItemDecoration(space, 0));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currPage = 1;
                getData();
            }
        });

        // The page is incremented before the request; onError steps it back if the request fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currPage++;
                getData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Relies on mList having the same order as the adapter's data.
                HomeDataInfoGoods item = mList.get(position);
                if (TextUtils.isEmpty(item.getMp4_url())) {
                    GoodsInfoActivity.start(getContext(), item);
                } else {
                    // Hands the whole result list to the application so the video page can move
                    // through it, starting at the tapped position.
                    TinkApp.getApplication().setVideos(mList);
                    VideoDetailActivity.start(getContext(), position, 3, 1, 10, "", "", 1, false);
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // Without a keyword the tab stays blank until search() or the event supplies one.
        if (!TextUtils.isEmpty(keys)) {
            currPage = 1;
            loadingLayout.showLoading();
            getData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void getData() {
        // Query keyed by category, keyword, user id and page; the response goes to getCallback,
        // which merges it according to currPage at arrival time.
        OkGo.<BaseResponse<List<HomeDataInfoGoods>>>get("https://api.example/api/do.aspx")
                .params("type", "SearchGoods")
                // -10000 means no category filter
                .params("stype", mId != -10000 ? ( mId  + "") : "")
                .params("content", keys)
                .params("uid", UserUtils.getInstance().getUserId())
                .params("page", currPage)
                .execute(getCallback());
    }

    private JsonCallback<BaseResponse<List<HomeDataInfoGoods>>> getCallback() {
        return new JsonCallback<BaseResponse<List<HomeDataInfoGoods>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<HomeDataInfoGoods>>> response) {
                // Ends the pull-to-refresh animation on every success, whichever path started the
                // load.
                refreshLayout.finishRefresh();
                List<HomeDataInfoGoods> list = response.body().data;
                // Page 1 replaces both the adapter data and mList; later pages append to both.
                if (currPage == 1) {
                    mList.clear();
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                mList.addAll(list);
                // The empty view appears only when the first page is empty; an empty later page
                // keeps the existing rows visible.
                if (list.size() == 0 && currPage == 1) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }

                // These load-more settings depend only on whether this page had items; for
                // example, an empty page 3 turns automatic and manual load-more off.
                adapter.getLoadMoreModule().setAutoLoadMore(list.size() > 0);
                adapter.getLoadMoreModule().setEnableLoadMore(list.size() > 0);
                adapter.getLoadMoreModule().loadMoreEnd(!(list.size() > 0));
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onError(Response<BaseResponse<List<HomeDataInfoGoods>>> response) {
                super.onError(response);
                // Steps back one page so the next load-more asks for the same page again: a failed
                // page 3 leaves currPage at 2, while a failed page 1 drops to 0, is clamped to 1
                // and shows the error view.
                currPage--;
                if (currPage < 1) {
                    currPage = 1;
                    loadingLayout.showError();
                }
                refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        };
    }

    /**
     * If the fragment is not yet added, it re-posts itself every 500 ms until it is; then it
     * restarts at page 1 and scrolls to the top before requesting.
     */
    public void search(final String key) {
        if (!isAdded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    search(key);
                }
            }, 500);
            return;
        }

        currPage = 1;
        keys = key;
        loadingLayout.showLoading();
        rv.scrollToPosition(0);
        getData();
    }

    /**
     * Delivered on the main thread to every registered instance, so all category tabs search the
     * same key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchInfoGoodsEvent(SearchInfoGoodsEvent event) {
        search(event.getKey());
    }

}

/*
 * Shows a two-column grid of goods for one category id, with pull-to-refresh, paging and a
 * loading, empty or error state. create() stores the id in the arguments, and initView reads it
 * back and wires the adapter, refresh, load-more and click listeners. loadData starts at page 1,
 * and every path ends in getData, which sends the id, user id and currPage as a GET request. The
 * callback either replaces or appends the page and sets the load-more state. currPage and mList
 * are shared by all listeners and must stay in step with what the adapter shows.
 */
package cn.norterex.frame.module.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.http.BaseListData;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GoodsListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private int mId = 0;
    private BaseQuickAdapter adapter = null;
    /**
     * Mirrors the adapter's items in the same order, because the click handler looks up the tapped
     * item here by adapter position.
     */
    private List<HomeDataInfoGoods> mList = new ArrayList<>();
    private LoadingLayout loadingLayout;

    /**
     * Page number starting at 1. Load-more raises it before the request, and a failed request
     * lowers it again.
     */
    private int currPage = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_info_goods;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }


    @Override
    protected void initView() {
        // loadData calls showLoading on this field, so it has to be set before loading starts.
        // Retry restarts from page 1.
        loadingLayout = LoadingLayout.wrap(rv);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPage = 1;
                getData();
            }
        });
        // Bundle.getInt gives 0 when the key is absent, in which case the request sends stype 0.
        mId = getArguments().getInt("id");
        // Item spacing of 10 dp converted to pixels, e.g. 30 px at density 3.0.
        int margin = UIUtil.dip2px(getContext(), 10);
        adapter = new HomeGoodsList2Adapter();
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new CommonItemDecoration(margin,0));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currPage = 1;
                getData();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currPage++;
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position is used as the index into mList, which the success callback fills in
                // the same order as the adapter.
                HomeDataInfoGoods infoGoods = mList.get(position);
                if (TextUtils.isEmpty(infoGoods.getMp4_url())) {
                    GoodsInfoActivity.start(getContext(), infoGoods);
                } else {
                    // The video page gets the whole list through the application object, together
                    // with the tapped position, rather than the single item.
                    TinkApp.getApplication().setVideos(mList);
                    VideoDetailActivity.start(getContext(), position, 3, 1, 10, "", "", 1, false);
                }
            }
        });
    }


    @Override
    protected void loadData() {
        // A fresh load always starts from page 1, so the success callback replaces any earlier
        // items.
        currPage = 1;
        loadingLayout.showLoading();
        getData();
    }
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("type", "Favorite");
        params.put("stype", mId);
        params.put("uid", UserUtils.getInstance().getUserId());
        params.put("page", currPage);
        OkGo.<BaseResponse<BaseListData<HomeDataInfoGoods>>>get("https://taoke.example/api/do.aspx")
                .params(params)
                .execute(getCallback());
    }


    private JsonCallback<BaseResponse<BaseListData<HomeDataInfoGoods>>> getCallback() {
        return new  JsonCallback<BaseResponse<BaseListData<HomeDataInfoGoods>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<BaseListData<HomeDataInfoGoods>>> response) {
                refreshLayout.finishRefresh();
                BaseListData<HomeDataInfoGoods> listData = response.body().data;
                // Page 1 replaces both the adapter data and mList, while later pages append to
                // both. E.g. pages 1 and 2 with 10 items each leave 20 in mList, and a refresh
                // brings it back to 10.
                if (currPage == 1) {
                    mList.clear();
                    adapter.setList(listData.getDataList());
                } else {
                    adapter.addData(listData.getDataList());
                }
                mList.addAll(listData.getDataList());
                // The empty view appears only when page 1 has no items; an empty later page keeps
                // the content shown.
                if (listData.getDataList().size() == 0 && currPage == 1) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
                // isHasNext alone drives all four load-more calls. When it is false, auto and
                // manual load-more are turned off and the end is marked.
                adapter.getLoadMoreModule().setAutoLoadMore(listData.isHasNext());
                adapter.getLoadMoreModule().setEnableLoadMore(listData.isHasNext());
                adapter.getLoadMoreModule().loadMoreEnd(!listData.isHasNext());
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onError(Response<BaseResponse<BaseListData<HomeDataInfoGoods>>> response) {
                super.onError(response);
                // Undoes the page step of a failed request. A failed page 3 goes back to 2 and
                // keeps the list. A failed page 1 drops to 0, is reset to 1 and shows the error
                // view, even on a pull-to-refresh with items already shown.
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
     * The id is stored as "id" and later sent as stype.
     */
    public static GoodsListFragment create(int id) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

}

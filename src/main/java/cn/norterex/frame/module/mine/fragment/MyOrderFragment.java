/*
 * Lists the orders for one status in pages, optionally filtered by order number. create stores the
 * status in the arguments, and initView reads it back, wraps the list in a LoadingLayout and hooks
 * up pull-to-refresh, retry and load-more. Each trigger sets currPage and calls getData. getData
 * sends status, mOrderNo and currPage; page 1 replaces the list, later pages are appended, and the
 * response's hasNext decides whether load-more stays on. search changes mOrderNo and restarts from
 * page 1. currPage is shared by every path, and a failed request rolls it back.
 */
package cn.norterex.frame.module.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.frame.R;
import cn.norterex.frame.module.mine.adapter.MyOrderAdapter;
import cn.norterex.frame.module.mine.bean.MyOrderNetBean;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.UserUtils;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Commission orders of one tk_status (0 = all), paged from the server and searchable by order
 * number.
 */
public class MyOrderFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read from the arguments in initView; the 0 here only lasts until then.
     */
    private int mStatus = 0;
    /**
     * "" requests every order; search replaces it with the filter to apply.
     */
    private String mOrderNo = "";
    private MyOrderAdapter adapter = null;
    private LoadingLayout loadingLayout;
    /**
     * 1-based. Load-more increments it before requesting, and a failure decrements it again.
     */
    private int currPage = 1;

    public static MyOrderFragment create(int status) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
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
        // The LoadingLayout wraps rv so the loading, empty, error and content states replace the
        // list in place.
        loadingLayout = LoadingLayout.wrap(rv);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always starts over from page 1, whatever page had failed.
                currPage = 1;
                getData();
            }
        });
        // getArguments is dereferenced directly, so the fragment must be built through create, not
        // the bare constructor.
        mStatus = getArguments().getInt("status");
        adapter = new MyOrderAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currPage = 1;
                getData();
            }
        });
        // The page is advanced first so getData requests the next one; onError undoes the
        // increment if that request fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currPage++;
                getData();
            }
        });
    }

    @Override
    protected void loadData() {
        currPage = 1;
        // Only the first load and search show the full-screen loading state; refresh and load-more
        // keep the list visible.
        loadingLayout.showLoading();
        getData();
    }

    /**
     * "" shows every order. A page without a view keeps the number for its first load.
     */
    public void search(String orderNo) {
        mOrderNo = orderNo;
        // Before the view exists, only the number is saved; loadData picks it up on the first
        // request.
        if (getView() == null) {
            return;
        }
        currPage = 1;
        loadingLayout.showLoading();
        // Scrolls to the top because page 1 will replace the whole list.
        rv.scrollToPosition(0);
        getData();
    }

    private void getData() {
        OkGo.<BaseResponse<MyOrderNetBean>>get("https://shop.example/api/do.aspx")
                .params("type", "MyOrderList")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("status", mStatus)
                .params("orderno", mOrderNo)
                .params("page", currPage)
                .execute(new JsonCallback<BaseResponse<MyOrderNetBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyOrderNetBean>> response) {
                        // The answer may arrive after the fragment's view is gone; returning early
                        // avoids touching released views.
                        if (getView() == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        MyOrderNetBean listData = response.body().data;
                        // The same currPage that built the request decides here whether to replace
                        // or append, so it must not change while a request is in flight.
                        if (currPage == 1) {
                            adapter.setList(listData.getDataList());
                        } else {
                            adapter.addData(listData.getDataList());
                        }
                        // Only an empty first page shows the empty state; an empty later page
                        // leaves the rows already loaded on screen.
                        if (listData.getDataList().size() == 0 && currPage == 1) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                        // hasNext drives load-more: when it is false, automatic and manual
                        // load-more are both turned off and the end of the list is marked.
                        adapter.getLoadMoreModule().setAutoLoadMore(listData.isHasNext());
                        adapter.getLoadMoreModule().setEnableLoadMore(listData.isHasNext());
                        adapter.getLoadMoreModule().loadMoreEnd(!listData.isHasNext());
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyOrderNetBean>> response) {
                        super.onError(response);
                        if (getView() == null) {
                            return;
                        }
                        // The page is rolled back so the next attempt asks again for the one that
                        // failed. For example, a failed page 3 sets currPage to 2 and the next
                        // load-more asks for 3 again; a failed page 1 drops to 0, is reset to 1
                        // and shows the error state.
                        currPage--;
                        if (currPage < 1) {
                            currPage = 1;
                            loadingLayout.showError();
                        }
                        refreshLayout.finishRefresh();
                        // Clears the load-more spinner after a failure; the fields set on the last
                        // success stay as they were.
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }
}

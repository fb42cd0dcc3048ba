/*
 * Shows a pull-to-refresh list of PayDtailBean rows fetched from the server with a single GET
 * request. initView wraps the list in a LoadingLayout and wires the retry listener, the refresh
 * listener and the adapter. loadData checks connectivity and starts the first request through
 * getData. The callback built by getCallback puts the returned list into the adapter and switches
 * the LoadingLayout between content, empty and error. currPage is shared by the listeners and the
 * callback: each request path sets it to 1, and the callback reads it to decide the empty state.
 */
package cn.norterex.frame.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.frame.R;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.mine.bean.PayDtailBean;
import cn.norterex.frame.module.mine.bean.PayDtailNetBean;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.NetWorkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 提现记录页
 */
public class PayDetailActivity extends BaseActivity {
    @BindView(R.id.rl_menu)
    RecyclerView rv;
    @BindView(R.id.tv_page_name)
    TextView tvPageName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingLayout loadingLayout;
    private BaseQuickAdapter adapter = null;

    /**
     * Page of the current request; retry, refresh and loadData all reset it to 1 before calling
     * getData.
     */
    private int currPage = 1;

    /**
     * Needs no extras, so any Context can open the page with just this call.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PayDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvPageName.setText("提现记录");
        // The wrapper swaps the RecyclerView for loading, empty, error or content views in place;
        // loadData and both callback methods use it, so it must exist before they run.
        loadingLayout = LoadingLayout.wrap(rv);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from the first page, so the empty check in onSuccess can
                // show the empty view again.
                currPage = 1;
                getData();
            }
        });
        // Pull-to-refresh also reloads page 1; the spinner is stopped by finishRefresh in both
        // onSuccess and onError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;
                getData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // One row per bean; the fee is shown with a ￥ sign in front of it.
        adapter = new BaseQuickAdapter<PayDtailBean, BaseViewHolder>(R.layout.pay_detail_item) {
            @Override
            protected void convert(BaseViewHolder holder, PayDtailBean bean) {
                holder.setText(R.id.tv_no, bean.getAlipay_no());
                holder.setText(R.id.tv_time, bean.getAddtime());
                holder.setText(R.id.tv_pice, "￥" + bean.getFee());
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Offline, it shows the error view without sending a request; the retry button then calls
        // getData directly.
        if (!NetWorkUtils.isNetworkConnected(getContext())) {
            loadingLayout.showError();
        } else {
            loadingLayout.showLoading();
            currPage = 1;
            getData();
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter; this page sends its own request and handles the result in the callback.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_goods_more;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getData() {
        // The only query parameter is type=PayDetail.
        OkGo.<BaseResponse<PayDtailNetBean>>get("https://shop.example/api/do.aspx")
                .params("type", "PayDetail")
                .execute(getCallback());
    }

    private JsonCallback<BaseResponse<PayDtailNetBean>> getCallback() {
        return new JsonCallback<BaseResponse<PayDtailNetBean>>() {

            @Override
            public void onSuccess(Response<BaseResponse<PayDtailNetBean>> response) {
                // unbind sets refreshLayout to null, so a response that arrives after the bindings
                // are cleared returns here without touching any view.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                List<PayDtailBean> dataList = response.body().data.getDataList();
                // Replaces the whole list rather than appending, so each refresh shows only the
                // latest response.
                adapter.setList(dataList);
                // Only an empty first page shows the empty view; every other case shows content.
                if (dataList.size() == 0 && currPage == 1) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }

            @Override
            public void onError(Response<BaseResponse<PayDtailNetBean>> response) {
                super.onError(response);
                // Same guard as onSuccess, so a late error after unbind does nothing.
                if (refreshLayout == null) return;
                loadingLayout.showError();
                refreshLayout.finishRefresh();
            }
        };
    }
}

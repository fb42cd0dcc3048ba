/*
 * Shows a paged, pull-to-refresh list of goods whose data source depends on how the screen was
 * launched. Each static starter puts a type, id, title, udata, colour and layout flag into the
 * Intent. initView reads these, colours the bars, picks a grid or list adapter, and wires refresh,
 * load-more, retry and item clicks. Each of those paths sets currPage and calls getData, which
 * picks one of four request shapes by type and sends the reply through a shared callback. That
 * callback keeps mList in step with the adapter, so item clicks can index mList by adapter
 * position.
 */
package cn.norterex.frame.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.adapter.HomeGoodsList2Adapter;
import cn.norterex.frame.module.home.adapter.HomeGoodsListAdapter;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.CommonItemDecoration;
import cn.norterex.frame.utils.NetWorkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Describe: 商品分类
 */
public class HomeGoodsMoreActivity extends BaseActivity {


    @BindView(R.id.rl_menu)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    /**
     * Either HomeGoodsList2Adapter or HomeGoodsListAdapter, chosen in initView by the layout flag;
     * its load-more module drives paging.
     */
    private BaseQuickAdapter adapter = null;//适配器
    /**
     * Page sent with every request: reset to 1 on refresh, retry and first load, raised by
     * load-more, and stepped back on error.
     */
    private int currPage = 1;//当前页数
    /**
     * Launch type: 0 is classify data, 2 is search and 3 is theme; any other value, such as the 1
     * set by startClassify, takes the TaoCatData branch in getData.
     */
    private int mSource = 0;
    private int mID = 0;
    private String title = "";
    /**
     * Replaced from the Intent only for type 3; the theme request is the only one that sends it.
     */
    private String page_id = "0";
    private String udata;
    /**
     * Holds the adapter's items in the same order; filled in the success callback and read by
     * position on item click.
     */
    private List<HomeDataInfoGoods> mList = new ArrayList<>();
    @BindView(R.id.tv_page_name)
    TextView tvPageName;
    @BindView(R.id.rl_tab_top)
    RelativeLayout rl_tab_top;


    /**
     * Type 0 launch: keeps the caller's layout flag, udata and colour and always sends id 0, so
     * getData asks for classify data with id 0 and this udata.
     */
    public static void start(Context context, String title, int orienratioin, String udata, String color) {
        Intent starter = new Intent(context, HomeGoodsMoreActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("orienratioin", orienratioin);
        starter.putExtra("udata", udata);
        starter.putExtra("color", color);
        starter.putExtra("type", 0);
        starter.putExtra("id", 0);
        context.startActivity(starter);
    }

    /**
     * Type 1 launch: a two-column grid on a white bar; getData's final branch requests TaoCatData
     * for this id.
     */
    public static void startClassify(Context context, String title, int id) {
        Intent starter = new Intent(context, HomeGoodsMoreActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("id", id);
        starter.putExtra("orienratioin", 1);
        starter.putExtra("udata", "0");
        starter.putExtra("color", "#ffffff");
        starter.putExtra("type", 1);
        context.startActivity(starter);
    }

    /**
     * Type 2 launch: looks the same as startClassify, but getData runs a search with the title as
     * search text and id as stype.
     */
    public static void startJumpUtils(Context context, String title, int id) {
        Intent starter = new Intent(context, HomeGoodsMoreActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("id", id);
        starter.putExtra("orienratioin", 1);
        starter.putExtra("udata", "0");
        starter.putExtra("color", "#ffffff");
        starter.putExtra("type", 2);
        context.startActivity(starter);
    }

    /**
     * Type 3 launch: udata is sent as theme_id and page_id as page_id in the theme request.
     */
    public static void startJumpUtils10(Context context, String title, String udata, String page_id) {//专题
        Intent starter = new Intent(context, HomeGoodsMoreActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("id", 0);
        starter.putExtra("orienratioin", 1);
        starter.putExtra("udata", udata);
        starter.putExtra("color", "#ffffff");
        starter.putExtra("type", 3);
        starter.putExtra("page_id", page_id);
        context.startActivity(starter);
    }


    @Override
    protected void initView() {
        mSource = getIntent().getIntExtra("type", 0);
        mID = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        String color = getIntent().getStringExtra("color");
        udata = getIntent().getStringExtra("udata");
        int orienratioin = getIntent().getIntExtra("orienratioin", 0);
        // Color.parseColor throws IllegalArgumentException for a null or unparseable string, so
        // every starter must pass a colour such as "#ffffff".
        rl_tab_top.setBackgroundColor(Color.parseColor(color));

        if (mSource == 3) {
            page_id = getIntent().getStringExtra("page_id");
        }
        // The status and navigation bars take the same colour as the top bar, with dark icons.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.parseColor(color))
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .navigationBarColor(color)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
        tvPageName.setText(title);

        // Wraps the list so it can switch between loading, error, empty and content views; retry
        // restarts from page 1.
        loadingLayout = LoadingLayout.wrap(rv);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPage = 1;
                getData();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPage = 1;
                getData();
            }
        });

        // Flag 1 gives a two-column grid and any other value a single vertical list; the
        // decoration below follows the same flag.
        if (orienratioin == 1) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new HomeGoodsList2Adapter();
        } else {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new HomeGoodsListAdapter();
        }
        rv.setAdapter(adapter);

        // 10 dp in pixels, for example about 30 at density 3; the two decorations pass it in
        // swapped argument positions.
        int itemSpace = UIUtil.dip2px(getContext(), 10);
        if (orienratioin == 1) {
            rv.addItemDecoration(new CommonItemDecoration(itemSpace, 0));
        } else {
            rv.addItemDecoration(new CommonItemDecoration(0, itemSpace));
        }
        // Asks for the next page; if that request fails, onError steps currPage back so the same
        // page is requested next time.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currPage += 1;
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mList, which only works while mList holds the adapter's items
                // in the same order.
                HomeDataInfoGoods infoGoods = mList.get(position);
                // Goods without a video URL open the goods page. With a URL, the whole list is
                // stored on the application and the video screen opens at this position.
                if (TextUtils.isEmpty(infoGoods.getMp4_url())) {
                    GoodsInfoActivity.start(getContext(), infoGoods);
                } else {
                    TinkApp.getApplication().setVideos(mList);
                    VideoDetailActivity.start(getContext(), position, 3, 1, 10, "", "", 1, false);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Starting offline shows the error view without sending a request; its retry listener then
        // loads page 1.
        if (!NetWorkUtils.isNetworkConnected(getContext())) {
            loadingLayout.showError();
        } else {
            loadingLayout.showLoading();
            currPage = 1;
            getData();
        }
    }


    @OnClick({R.id.iv_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Builds one GET per launch type, each carrying currPage, and gives it a fresh callback;
     * getCallback's handlers apply the reply whichever branch ran.
     */
    private void getData() {
        if (mSource == 0) {
            GetRequest request = OkGo.get("https://api.example/api/do.aspx")
                    .params("type", "GetClassifyData")
                    .params("id", mID)
                    .params("page", currPage)
                    .params("udata", udata);
            request.execute(getCallback());
        } else if (mSource == 2) {
            GetRequest request = OkGo.get("https://api.example/api/do.aspx")
                    .params("type", "SearchGoods")
                    .params("content", title)
                    .params("stype", mID)
                    .params("page", currPage);
            request.execute(getCallback());
        } else if (mSource == 3) {

            GetRequest request = OkGo.get("https://api.example/api/do.aspx")
                    .params("type", "GetThemeData")
                    .params("theme_id", udata)
                    .params("page_id", page_id)
                    .params("page", currPage);
            request.execute(getCallback());
        } else {
            GetRequest request = OkGo.get("https://api.example/api/do.aspx")
                    .params("type", "TaoCatData")
                    .params("id", mID)
                    .params("page", currPage);
            request.execute(getCallback());
        }
    }

    private JsonCallback<BaseResponse<List<HomeDataInfoGoods>>> getCallback() {
        return new JsonCallback<BaseResponse<List<HomeDataInfoGoods>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<HomeDataInfoGoods>>> response) {
                // refreshLayout is null after unbind, so a reply that arrives after the screen has
                // closed is dropped here before any view is touched.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                List<HomeDataInfoGoods> data = response.body().data;
                // Both branches then add the same data to mList, so after a refresh mList holds
                // only page 1, and after load-more it grows with the adapter.
                if (currPage == 1) {
                    mList.clear();
                    adapter.setList(data);
                } else {
                    adapter.addData(data);
                }
                mList.addAll(data);

                // The empty view appears only for an empty first page; an empty later page, say
                // page 4 with 0 items, keeps the existing content and ends load-more below.
                if (data.size() == 0 && currPage == 1) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
                adapter.notifyDataSetChanged();

                // A non-empty page leaves auto and manual load-more on and just completes this
                // round. An empty page turns both off and marks the end, until a reply with data
                // turns them on again.
                adapter.getLoadMoreModule()
                        .setAutoLoadMore(data.size() > 0);
                adapter.getLoadMoreModule()
                        .setEnableLoadMore(data.size() > 0);
                adapter.getLoadMoreModule()
                        .loadMoreEnd(data.size() > 0 ? false : true);
                adapter.getLoadMoreModule()
                        .loadMoreComplete();
            }

            @Override
            public void onError(Response<BaseResponse<List<HomeDataInfoGoods>>> response) {
                super.onError(response);
                // Undoes the increment of a failed load-more: a failed page 3 sets currPage to 2,
                // so the next load-more asks for 3 again. A failed first load or refresh drops to
                // 0, is reset to 1 and shows the error view with its retry.
                currPage = currPage - 1;
                if (currPage < 1) {
                    currPage = 1;
                    loadingLayout.showError();
                }
                // views are unbound once the activity is gone
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                adapter.getLoadMoreModule()
                        .loadMoreComplete();
            }
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_goods_more;
    }

    /**
     * false because initView sets the bar colours itself from the launch colour.
     */
    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }
}

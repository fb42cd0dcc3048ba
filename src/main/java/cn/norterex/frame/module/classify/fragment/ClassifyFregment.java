/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and a
 * three-column grid of the selected category's children on the right, with a marquee of search
 * keywords above. initView builds both adapters and the marquee, and loadData fetches the category
 * tree over HTTP into them. mSelectIndex is the state the two panes share: the left adapter draws
 * its highlight from it, its click handler changes it and swaps the grid contents, and each
 * successful fetch resets it to 0. The status bar is styled only when a HomeSelectEvent with index
 * 1 arrives, and the lifecycle overrides forward to an immersion proxy.
 */
package cn.norterex.frame.module.classify.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.HomeSelectEvent;
import cn.norterex.frame.module.classify.model.ClassifyBean;
import cn.norterex.frame.module.home.activity.HomeGoodsMoreActivity;
import cn.norterex.frame.module.home.activity.SearchActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.widget.UPMarqueeView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFregment extends BaseFragment implements SimpleImmersionOwner {


    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    @BindView(R.id.upv_keyword)
    UPMarqueeView2 upvKeyword;

    @BindView(R.id.top_temp_view)
    View top_temp_view;

    private BaseQuickAdapter adapter1;
    private BaseQuickAdapter adapter2;

    /**
     * Adapter position of the highlighted left-pane row; it starts at 0, so the first category is
     * selected before any click.
     */
    private int mSelectIndex = 0;

    public static ClassifyFregment create() {
        return new ClassifyFregment();
    }

    @Override
    protected void initView() {
        // Keywords come from the app config's search text split on commas, e.g. "a,b,c" gives
        // three marquee items; a null or empty text leaves the marquee with no views, and trailing
        // commas add no items because split drops trailing empty strings.
        List<String> keywords = new ArrayList();

        if (!TextUtils.isEmpty(TinkApp.getApplication().getConfigBean().getConfig().getSearchtxt())) {
            keywords.addAll(Arrays.asList(TinkApp.getApplication().getConfigBean().getConfig().getSearchtxt().split(",")));
        }

        List<View> views = new ArrayList<>();
        for (int i = 0; i < keywords.size(); i++) {
            // Each keyword inflates its own item_keyword row, so the marquee gets one view per
            // keyword in config order.
            LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_keyword, null);
            TextView tv1 = view.findViewById(R.id.text);
            tv1.setText(keywords.get(i));
            views.add(view);
        }
        upvKeyword.setViews(views);
        upvKeyword.setOnItemClickListener(new UPMarqueeView2.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                SearchActivity.start(getContext(), "1", "", false);
            }
        });

        rv_1.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter1 = new BaseQuickAdapter<ClassifyBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ClassifyBean item) {
                TextView text = baseViewHolder.findView(R.id.tv_name);
                text.setText(item.getName());

                // Each bind compares the row's current adapter position with mSelectIndex, so only
                // the matching row gets the red-on-white style and every other row gets the
                // black-on-grey style.
                if (mSelectIndex != baseViewHolder.getAdapterPosition()) {
                    text.setTextColor(Color.BLACK);
                    text.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
                    text.setBackground(getResources().getDrawable(R.drawable.txt_shape2));
                } else {
                    text.setBackgroundColor(Color.WHITE);
                    text.setTextColor(getResources().getColor(R.color.red1));
                    text.setBackground(getResources().getDrawable(R.drawable.txt_shape));
                }
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already selected does nothing. Otherwise the
                        // grid is refilled with this category's children and the whole left list
                        // is rebound, e.g. moving from row 0 to row 2 repaints row 0 as unselected
                        // and row 2 as selected.
                        if (mSelectIndex != baseViewHolder.getAdapterPosition()) {
                            mSelectIndex = baseViewHolder.getAdapterPosition();

                            adapter2.setList(item.getData());

                            adapter1.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        rv_1.setAdapter(adapter1);

        // The right pane lays out the child categories three per row.
        rv_2.setLayoutManager(new GridLayoutManager(getContext(), 3));

        adapter2 = new BaseQuickAdapter<ClassifyBean, BaseViewHolder>(R.layout.service_home_grid_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ClassifyBean item) {
                // The icon path goes through ImageLoader.completeUrl before loading, and tapping
                // the cell opens the goods list for this child category by its name and id.
                ImageLoader.show((ImageView) baseViewHolder.getView(R.id.service_icon), ImageLoader.completeUrl(item.getIcon()));

                baseViewHolder.setText(R.id.service_name, item.getName());
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeGoodsMoreActivity.startClassify(getContext(), item.getName(), item.getId());
                    }
                });
            }
        };
        rv_2.setAdapter(adapter2);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeSelectEvent(HomeSelectEvent event) {
        // Events with any other index are ignored and leave the bars as they are.
        if (event.index == 1) {
            initImmersionBar();
        }
    }

    @Override
    protected void loadData() {
        getData();
    }

    private void getData() {
        OkGo.<BaseResponse<List<ClassifyBean>>>get("https://api.example/api/do.aspx")
                .params("type", "TaoCat")
                .execute(new JsonCallback<BaseResponse<List<ClassifyBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<ClassifyBean>>> response) {
                        // The body's data must be non-null. An empty list clears both panes.
                        List<ClassifyBean> datas = response.body().data;

                        // Reset before refilling so the highlighted left row matches the grid,
                        // which is filled from the first category below.
                        mSelectIndex = 0;

                        adapter1.setList(datas);

                        // With no categories the grid is cleared rather than left showing the
                        // children from the previous fetch.
                        if (datas.size() > 0) {
                            adapter2.setList(datas.get(0).getData());
                        } else {
                            adapter2.setList(null);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<ClassifyBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar() {
        // top_temp_view serves as the status-bar spacer, and both system bars are set white with a
        // dark status-bar font.
        ImmersionBar.with(this)
                .statusBarView(top_temp_view)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();

    }

    /**
     * Returning false stops the proxy from calling initImmersionBar by itself. Styling comes from
     * homeSelectEvent instead.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    /**
     * Created at construction with this fragment as owner; the four lifecycle overrides below
     * forward to it so it can track visibility, hidden state and configuration changes.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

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


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_classify;
    }
}

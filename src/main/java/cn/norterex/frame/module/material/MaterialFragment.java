/*
 * Shows a paged list of goods fetched from the remote API, with pull-to-refresh, retry on error
 * and load-more, and lets a logged-in user copy, share or open a converted purchase link for an
 * item. currPage is shared state: refresh and retry reset it to 1, load-more increments it, and
 * getData reads it to choose between replacing and appending. gotoInfoChange drives the link
 * actions by first calling getChangeUrl to fetch and format the link text, which then calls back
 * into gotoInfoChange. Status-bar styling goes through ImmersionBar, via a proxy that receives the
 * fragment's visibility and lifecycle events.
 */
package cn.norterex.frame.module.material;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.basic.core.widget.LoadDialog;
import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.event.HomeSelectEvent;
import cn.norterex.frame.module.home.adapter.MaterialListAdapter;
import cn.norterex.frame.module.home.bean.ChangeUrlBean;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.GlideDownloadUtils;
import cn.norterex.frame.utils.GotoAppUtils;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialFragment extends BaseFragment implements SimpleImmersionOwner {
    @BindView(R.id.rl_menu)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_temp_view)
    View top_temp_view;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    /**
     * Wraps the list in initView so getData can switch between the content and an error page with
     * a retry button.
     */
    private LoadingLayout loadingLayout;

    private BaseQuickAdapter adapter = null;

    private LoadDialog shareDialog;
    /**
     * Built once in initView as a text share, and share() fills in the title and text before each
     * share.
     */
    private Platform.ShareParams shareParams;

    /**
     * Page number to request next; page 1 replaces the list instead of appending to it.
     */
    private int currPage = 1;

    public static MaterialFragment create() {
        return new MaterialFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_material;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used, and requests are issued directly from this fragment.
        return null;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("好物圈");

        shareDialog = new LoadDialog(getContext(), true, "分享中...");
        shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_TEXT);

        loadingLayout = LoadingLayout.wrap(rv);
        // Retry and refresh both restart from page 1 so the list is replaced, not appended.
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

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);

        adapter = new MaterialListAdapter(this);
        rv.setAdapter(adapter);
        UIUtil.dip2px(getContext(), 10.0);

        // Load-more bumps the page before fetching, and if that request fails, onError steps it
        // back so the same page is requested again.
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
        getData();
    }

    /**
     * Requests page currPage and merges the result into the adapter; currPage is read again when
     * the reply arrives, so the value at that moment decides between replace and append.
     */
    private void getData() {
        OkGo.<BaseResponse<List<HomeDataInfoGoods>>>get("https://shop.example/api/do.aspx")
                .params("type", "FriendsGood")
                .params("page", currPage)
                .execute(new JsonCallback<BaseResponse<List<HomeDataInfoGoods>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<HomeDataInfoGoods>>> response) {
                        loadingLayout.showContent();
                        refreshLayout.finishRefresh();
                        List<HomeDataInfoGoods> data = response.body().data;
                        // A null data field leaves the list unchanged and only ends the pending
                        // load-more.
                        if (data == null) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            return;
                        }
                        if (currPage == 1) {
                            adapter.setList(data);
                        } else {
                            adapter.addData(data);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page turns off auto and manual load-more and marks the end,
                        // while a non-empty page keeps load-more on. For example, page 4 returning
                        // 0 items ends paging, while 10 items allows page 5 to load.
                        adapter.getLoadMoreModule().setAutoLoadMore(data.size() > 0);
                        adapter.getLoadMoreModule().setEnableLoadMore(data.size() > 0);
                        adapter.getLoadMoreModule().loadMoreEnd(data.size() > 0 ? false : true);
                        adapter.getLoadMoreModule().loadMoreComplete();

                    }

                    @Override
                    public void onError(Response<BaseResponse<List<HomeDataInfoGoods>>> response) {
                        super.onError(response);
                        // Undoes the increment made for this request. For example, if page 3
                        // fails, currPage returns to 2 and the next load-more asks for page 3
                        // again. If page 1 fails, currPage drops to 0, which is reset to 1 and
                        // shows the error page.
                        currPage--;
                        if (currPage < 1) {
                            currPage = 1;
                            loadingLayout.showError();
                        }
                        refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reapplies the status-bar styling when the event selects index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeSelectEvent(HomeSelectEvent event) {
        if (event.index == 2) {
            initImmersionBar();
        }
    }

    ///////沉浸式开始

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        // Colours the placeholder view top_temp_view as the status bar, with dark status-bar text
        // and a white navigation bar.
        ImmersionBar.with(this)
                .statusBarView(top_temp_view)
                .statusBarColor(R.color.color_ec3e21)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fullScreen(false)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white).autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * Receives the fragment's visibility, hidden-state, creation and configuration events
     * forwarded by the overrides below.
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

    /////沉浸式结束

    private String mChangeUrlStr = "";
    /**
     * Bottom sheet for choosing the share target; its click handlers dismiss it once a target is
     * picked or cancel is pressed.
     */
    private BaseBottomDialog mShareDialog;
    /**
     * Latest reply from getChangeUrl, whose buy URL, title and app URL are used by the open action
     * and by share().
     */
    private ChangeUrlBean mChangeUrlBean = null;

    /**
     * @param type 1.复制转链 2.分享转链 3.打开转链
     */
    public void gotoInfoChange(int type, HomeDataInfoGoods homeDataInfo) {
        if (!UserUtils.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // Each action runs in two passes. The first call finds mChangeUrlStr empty and fetches it.
        // getChangeUrl then calls back here with the text filled in and clears it afterwards, so
        // every action fetches a fresh link.
        if (TextUtils.isEmpty(mChangeUrlStr)) {
            getChangeUrl(type, homeDataInfo);
            return;
        }
        if (mChangeUrlBean == null){
            return;
        }
        switch (type) {
            case 1: //复制转链
                CopyUtils.copyText(mChangeUrlStr);
                ToastUtil.showShort(getContext(), "复制成功!");
                break;
            case 2: //分享转链
                CopyUtils.clearClipboard();
                // small_images holds image URLs separated by '|', and each one is completed and
                // downloaded before the share sheet opens; for example, 'a.jpg|b.jpg' yields two
                // downloads.
                for (String url : homeDataInfo.getSmall_images().split("\\|")) {
                    GlideDownloadUtils.download(getContext(), ImageLoader.completeUrl(url));
                }
                // share() reads mChangeUrlStr now, before getChangeUrl clears it after this call
                // returns.
                share();
                break;
            case 3: //打开转链
                CopyUtils.clearClipboard();
                // plat_type is parsed with Integer.valueOf, which throws NumberFormatException if
                // it is not a decimal integer.
                GotoAppUtils.gotoApp(getContext(), Integer.valueOf(homeDataInfo.getPlat_type()), mChangeUrlBean.getBuy_url(), mChangeUrlBean.getTitle(), mChangeUrlBean.getApp_url(), mChangeUrlStr);

                break;
        }
    }

    private void getChangeUrl(int type, HomeDataInfoGoods item) {
        // The loading dialog is dismissed in both onSuccess and onError.
        showLoadingDialog();
        OkGo.<BaseResponse<ChangeUrlBean>>get("https://shop.example/api/do.aspx")
                .params("type", "ChangeUrl")
                .params("uid", UserUtils.getInstance().getUserId())    //uid
                .params("platid", item.getPlat_type())    //平台id
                .params("paras", item.getTao_id())    //商品id
                .params("tao_para", item.getTao_para())    //淘口令
                .execute(new JsonCallback<BaseResponse<ChangeUrlBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ChangeUrlBean>> response) {
                        dismissLoadingDialog();
                        // On a null bean the loading dialog is already dismissed and no action
                        // runs.
                        mChangeUrlBean = response.body().data;
                        if (mChangeUrlBean == null) return;
                        // Builds the multi-line text used by the copy and share actions, holding
                        // the title, prices, coupon amount, buy URL and tkl.
                        mChangeUrlStr =
                                mChangeUrlBean.getTitle() + "\n\u3010在售价\u3011" + mChangeUrlBean.getPrice_old() + "元" +
                                "\n\u3010券后价\u3011" + mChangeUrlBean.getPrice_new() + "元" + "\n\u3010优惠券\u3011" + mChangeUrlBean.getCoupon_money() + "元" + "\n\u3010下单链接\u3011" + mChangeUrlBean.getBuy_url() + "\n" +
                                mChangeUrlBean.getTkl() + "\n--------------\n点击链接打开页面后,即可领券下单";

                        gotoInfoChange(type, item);
                        // Cleared so the next action fetches a new link instead of reusing this
                        // item's text.
                        mChangeUrlStr = "";
                    }

                    @Override
                    public void onError(Response<BaseResponse<ChangeUrlBean>> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Closes the share-in-progress dialog for every outcome; only cancel also shows a toast.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            shareDialog.dismiss();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

            shareDialog.dismiss();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            shareDialog.dismiss();
            ToastUtil.show(getContext(), "取消分享", Toast.LENGTH_LONG);
        }
    };

    /**
     * Needs mChangeUrlBean and mChangeUrlStr to be set, which gotoInfoChange ensures before
     * calling it. Copies them into shareParams, then opens the bottom sheet with the QQ options
     * hidden.
     */
    private void share() {
        shareParams.setTitle(mChangeUrlBean.getTitle());
        shareParams.setText(mChangeUrlStr);

        mShareDialog = BottomDialog.create(getFragmentManager())
                                   .setViewListener(new BottomDialog.ViewListener() {
                                       @Override
                                       public void bindView(View v) {
                                           v.findViewById(R.id.ll_qq).setVisibility(View.GONE);
                                           v.findViewById(R.id.ll_qzone).setVisibility(View.GONE);
                                           v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // Shows the progress dialog, shares to the WeChat
                                                   // platform with platformActionListener handling the
                                                   // outcome, then closes the sheet.
                                                   shareDialog.show();
                                                   Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                                                   plat.setPlatformActionListener(platformActionListener);
                                                   plat.share(shareParams);
                                                   mShareDialog.dismiss();
                                               }
                                           });
                                           v.findViewById(R.id.ll_wechat_friend).setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   shareDialog.show();
                                                   // Same flow as the WeChat option, but shares to
                                                   // WechatMoments.
                                                   Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
                                                   plat.setPlatformActionListener(platformActionListener);
                                                   plat.share(shareParams);
                                                   mShareDialog.dismiss();
                                               }
                                           });

                                           v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   mShareDialog.dismiss();
                                               }
                                           });
                                       }
                                   })
                                   .setLayoutRes(R.layout.dialog_share) //布局
                                   .setDimAmount(0.1f)                  //dialog周边灰色区域的透明度
                                   .setCancelOutside(false)             //外部是否可以点击关闭
                                   .setTag("BottomDialog")              //设置tag
                                   .show();
    }
}

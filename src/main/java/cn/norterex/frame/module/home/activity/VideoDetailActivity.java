/*
 * Shows a vertically paged video feed copied from the application-wide video list in TinkApp,
 * opening at the index given in the launch intent, and offers copy, share and open-app actions for
 * the current product. initView reads the intent extras, attaches a TiktokAdapter over mList to
 * the ViewPager2, fills mList and calls showVideo, which jumps to the start page and plays it once
 * layout is done. The lifecycle callbacks forward to the adapter so playback follows the
 * activity's state. gotoInfoChange first obtains and caches a text block through getChangeUrl,
 * which calls back into gotoInfoChange once the text exists; that cached text then feeds the
 * clipboard, the share sheet or the app launch.
 */
package cn.norterex.frame.module.home.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.basic.core.widget.LoadDialog;
import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.adapter.TiktokAdapter;
import cn.norterex.frame.module.home.bean.ChangeUrlBean;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.service.VideoWallpaper;
import cn.norterex.frame.utils.GotoAppUtils;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.top_temp_view)
    View top_temp_view;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Not bound by ButterKnife; initView creates it by wrapping refreshLayout.
     */
    LoadingLayout loadingLayout;


    private TiktokAdapter mDouYinAdapter;
    /**
     * Passed to the adapter at construction, so its contents are replaced in place with clear and
     * addAll rather than by assigning a new list.
     */
    private List<HomeDataInfoGoods> mList = new ArrayList<>();

    private int mSourceStype;//数据来源页
    /**
     * Starts from the "page" extra and grows by one each time onPageSelected lands near the end of
     * mList while loadMore is true.
     */
    private int page = 0;
    private int size = 30;
    private String keyword;
    private String tagex;
    private int hand;
    /**
     * Gates the page increment in onPageSelected; when false, reaching the end of the list does
     * nothing.
     */
    private boolean loadMore;
    private int groupid;
    private int sort;

    /**
     * Start index from the intent; showVideo jumps to it and plays it.
     */
    private int position;
    private HomeDataInfoGoods mCurVideo;


    private List<TTNativeExpressAd> adList = new ArrayList<>();

    private Activity mActivity;
    private int adIntervalNum = 0;
    private int adIndex = 0;

    /**
     * Cached share text built in getChangeUrl. Empty means it has not been fetched yet, and
     * gotoInfoChange clears it when called with relock set.
     */
    private String mChangeUrlStr = "";
    /**
     * Data from the last successful getChangeUrl response. gotoInfoChange does nothing while it is
     * null.
     */
    private ChangeUrlBean mChangeUrlBean = null;

    private BaseBottomDialog mShareDialog;


    @Override
    protected boolean isSetImmersionBar() {
        // initView sets up ImmersionBar itself, using top_temp_view as the status bar spacer.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mActivity = this;
        // Created here because the share listener and the share sheet both call it. share() can
        // only run after initView has set it.
        shareDialog = new LoadDialog(getContext(), true, "分享中...");
        // The share type is set once. share() fills in the title and text before each share.
        sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_TEXT);

        ImmersionBar.with(this)
                .statusBarView(top_temp_view)
                .statusBarDarkFont(true)//前景色
                .flymeOSStatusBarFontColor(R.color.black)//修改魅族状态栏字体颜色
                .fullScreen(false)//false:不隐藏状态栏
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏虚拟底部导航栏
                .autoNavigationBarDarkModeEnable(true, 0.2f)//自动导航栏图标变色
                .init();

        // Indexes into TinkApp's video list. An index outside that list makes the get below
        // throw.
        position = getIntent().getIntExtra("position", 0);
        // Source page type, default 2. It is only passed on to the adapter.
        mSourceStype = getIntent().getIntExtra("stype", 2);

        loadMore = getIntent().getBooleanExtra("loadMore", false);

        page = getIntent().getIntExtra("page", 0);//当前页，请求在此页上
        size = getIntent().getIntExtra("size", 30);//请求数量
        this.hand = getIntent().getIntExtra("hand", 0);
        this.keyword = getIntent().getStringExtra("keyword");
        this.tagex = getIntent().getStringExtra("tagex");

        // Shows the loading state until showVideo switches to content.
        loadingLayout = LoadingLayout.wrap(refreshLayout);
        loadingLayout.showLoading();
        // The refresh layout's own load-more is off. Paging is driven from onPageSelected instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        mDouYinAdapter = new TiktokAdapter(this, mList, false, mSourceStype);
        viewPager.setAdapter(mDouYinAdapter);
        //左右都预加载两页
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            //手指滑动的方向
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reads the title from TinkApp's list by the same index. This matches mList as
                // long as the shared list is not changed after initView copies it.
                tv_page_name.setText(TinkApp.getApplication().getVideos().get(position).getTitle());
                if (loadMore) {
                    // For example, with 30 items this is true for indexes 28 and 29. Selecting
                    // either one adds 1 to page, and selecting them again adds 1 again.
                    if (position > mList.size() - 3) {
                        page++;
                        loadListAd(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    // Plays only once the scroll settles, so a page that is half scrolled into
                    // view does not start. It plays whatever item the pager ends on.
                    case ViewPager2.SCROLL_STATE_IDLE:
                        mDouYinAdapter.play(viewPager.getCurrentItem());
                        break;
                }
            }
        });

        mCurVideo = TinkApp.getApplication().getVideos().get(position);
        tv_page_name.setText(mCurVideo.getTitle());
        // Replaces the adapter's data with a copy of the shared list before notifying, so adapter
        // positions match the shared list's indexes.
        mList.clear();
        mList.addAll(TinkApp.getApplication().getVideos());
        mDouYinAdapter.notifyDataSetChanged();
        // Runs after the data is set, so setCurrentItem has pages to jump to.
        showVideo();
    }

    /**
     * Launches the screen. Each extra key must match the one initView reads; note that tag is
     * stored under "tagex".
     */
    public static void start(Context context,
                             int position,
                             int stype,
                             int page,
                             int size,
                             String keyword,
                             String tag,
                             int hand,
                             boolean loadMore
    ) {
        Intent starter = new Intent(context, VideoDetailActivity.class);
        starter.putExtra("position", position);
        starter.putExtra("stype", stype);
        starter.putExtra("page", page);
        starter.putExtra("size", size);
        starter.putExtra("keyword", keyword);
        starter.putExtra("tagex", tag);
        starter.putExtra("hand", hand);
        starter.putExtra("loadMore", loadMore);
        context.startActivity(starter);
    }

    @Override
    protected void loadData() {

    }

    public void setSilence() {
        VideoWallpaper.setVoiceSilence(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing, resuming and destroying are all passed to the adapter, so playback follows the
        // activity.
        mDouYinAdapter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDouYinAdapter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDouYinAdapter.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // iv_back is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setTranslateAnimation(ImageView iv_chat_head) {
        // Moves the view 0 → -60 → 0 pixels on Y within each 1000 ms loop, repeating forever.
        ValueAnimator animator = ValueAnimator.ofInt(0, -60, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                iv_chat_head.setTranslationY(animatedValue);
                iv_chat_head.requestLayout();
            }
        });
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000L);
        // Seeks to half the duration. With keyframes at 0, 0.5 and 1, and the interpolator mapping
        // 0.5 to 0.5, the loop starts at the -60 peak.
        animator.setCurrentPlayTime(500L);
        animator.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void getData() {

    }

    private void loadListAd(boolean isReset) {
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }

    }

    private void setAd(int size) {

    }

    private void showVideo() {
        loadingLayout.showContent();
        if (position != -1) {
            // Jumps without animation, so no scroll is triggered.
            viewPager.setCurrentItem(position, false);
            //布局完成后播放当前项
            viewPager.post(() -> mDouYinAdapter.play(VideoDetailActivity.this.position));
        }
    }

    public void clickVideo(int pos) {

    }

    /**
     * 分享类型改变
     *
     * @param type 1：复制口令  2：分享  3：打开应用
     */
    public void gotoInfoChange(int type, HomeDataInfoGoods mCurModel, boolean relock) {
        if (!UserUtils.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if (relock) {
            mChangeUrlStr = "";
        }
        //先获取转换链接
        if (TextUtils.isEmpty(mChangeUrlStr) || mChangeUrlStr.equals("")) {
            getChangeUrl(type, mCurModel);
            return;
        }
        // Guards against cached text that is left over while the bean was set to null by a later
        // response.
        if (mChangeUrlBean == null) return;
        switch (type) {
            case 1:
                CopyUtils.copyText(mChangeUrlStr);
                ToastUtil.showShort(getContext(), "复制成功!");
                break;
            case 2:
                CopyUtils.clearClipboard();
                share();
                break;
            case 3:
                CopyUtils.clearClipboard();
                // plat_type must be a numeric string, because Integer.valueOf throws
                // NumberFormatException otherwise.
                GotoAppUtils.gotoApp(getContext(),
                        Integer.valueOf(mCurModel.getPlat_type()),
                        mChangeUrlBean.getBuy_url(), mChangeUrlBean.getTitle(),
                        mChangeUrlBean.getApp_url(), mChangeUrlStr);
                break;
        }
    }


    /**
     * 获取转换链接
     */
    private void getChangeUrl(int type, HomeDataInfoGoods mCurModel) {
        // The loading dialog stays up until either onSuccess or onError dismisses it.
        showLoadingDialog();

        OkGo.<BaseResponse<ChangeUrlBean>>get("https://shop-api.example/api/do.aspx")
                .params("type", "ChangeUrl")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("platid", mCurModel.getPlat_type())
                .params("paras", mCurModel.getTao_id())
                .params("tao_para", mCurModel.getTao_para())
                .execute(new JsonCallback<BaseResponse<ChangeUrlBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ChangeUrlBean>> response) {
                        dismissLoadingDialog();
                        // If data is null, the cached text stays as it was and no action runs.
                        // With relock set or nothing cached, it is empty, so the next tap fetches
                        // again.
                        mChangeUrlBean = response.body().data;
                        if (mChangeUrlBean == null) return;
                        // Builds the share text in this order: title, listed price, price after
                        // coupon, coupon value, order link, the tkl field, and a closing line
                        // telling the reader to open the link to claim the coupon. All amounts are
                        // in yuan.
                        mChangeUrlStr = mChangeUrlBean.getTitle()
                                + "\n【在售价】" + mChangeUrlBean.getPrice_old() + "元"
                                + "\n【券后价】" + mChangeUrlBean.getPrice_new() + "元"
                                + "\n【优惠券】" + mChangeUrlBean.getCoupon_money() + "元"
                                + "\n【下单链接】" + mChangeUrlBean.getBuy_url() + "\n"
                                + mChangeUrlBean.getTkl()
                                + "\n--------------\n点击链接打开页面后,即可领券下单";
                        // relock is false so the fresh text is kept. Because it is no longer
                        // empty, this second call goes straight to the chosen action.
                        gotoInfoChange(type, mCurModel, false);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ChangeUrlBean>> response) {
                        // On failure nothing is cached, so the next tap retries the request.
                        super.onError(response);
                        dismissLoadingDialog();
                    }
                });
    }

    private LoadDialog shareDialog;

    /**
     * Every outcome closes the progress dialog that share() opened. A cancel also shows a long
     * toast.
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

    private Platform.ShareParams sp;

    /**
     * Relies on mChangeUrlBean being non-null, which the check in gotoInfoChange ensures before
     * type 2 reaches here.
     */
    private void share() {
        sp.setTitle(mChangeUrlBean.getTitle());
        sp.setText(mChangeUrlStr);
        mShareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        // Hides the QQ and Qzone options, leaving the two WeChat targets and
                        // cancel.
                        v.findViewById(R.id.ll_qq).setVisibility(View.GONE);
                        v.findViewById(R.id.ll_qzone).setVisibility(View.GONE);
                        v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shows the progress dialog before sharing. platformActionListener
                                // dismisses it when the share completes, fails or is cancelled.
                                shareDialog.show();
                                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                                platform.setPlatformActionListener(platformActionListener);
                                platform.share(sp);
                                mShareDialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.ll_wechat_friend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareDialog.show();
                                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                                platform.setPlatformActionListener(platformActionListener);
                                platform.share(sp);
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
                .setLayoutRes(R.layout.dialog_share)
                .setDimAmount(0.1f)
                .setCancelOutside(false)
                .setTag("BottomDialog")
                .show();
    }

}

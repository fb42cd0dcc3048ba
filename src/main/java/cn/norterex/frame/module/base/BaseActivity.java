/*
 * Base screen for the app's MVP activities that turns a goods share text found on the clipboard
 * into a goods dialog with copy, share and open-in-app actions. An EventBus event starts the flow:
 * only the activity at the top of the task reads the clipboard after a delay and asks the server
 * for matching goods. When the user picks an action, a second request builds a promotion text,
 * cached in mChangeUrlStr, before the action runs. The class also keeps the loading dialog, the
 * status bar styling, ButterKnife binding and a login receiver tied to the lifecycle.
 */
package cn.norterex.frame.module.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.norterex.basic.core.CoreInit;
import cn.norterex.basic.core.base.BasePresenter;
import cn.norterex.basic.core.mvp.MvpActivity;
import cn.norterex.basic.core.receiver.LoginReceiver;
import cn.norterex.basic.ui.dialog.LoadingDialog;
import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.basic.utils.listener.SimpleCallback;
import cn.norterex.frame.R;
import cn.norterex.frame.dialog.GoodsHomeShearDialog;
import cn.norterex.frame.event.ShowGoodsShareStrDialogEvent;
import cn.norterex.frame.module.home.bean.ChangeUrlBean;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.GotoAppUtils;
import cn.norterex.frame.utils.StringUtils;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<P extends BasePresenter> extends MvpActivity<P> {

    /**
     * Goods returned by the last FIndGoods request; getChangeUrl and the open-app action read
     * their platform and ids from it.
     */
    private HomeDataInfoGoods item;
    private GoodsHomeShearDialog mGoodsHomeShearDialog;

    private ImmersionBar mImmersionBar;

    private LoadingDialog mLoadingDialog = null;
    private Unbinder mUnbinder = null;

    /**
     * Cached promotion text; an empty value makes gotoInfoChange fetch it again before running an
     * action.
     */
    private String mChangeUrlStr = "";
    private ChangeUrlBean mChangeUrlBean = null;
    private Platform.ShareParams shareParams;
    private BaseBottomDialog mShareDialog;
    private LoginReceiver mLoginReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        if (isSetImmersionBar()) {
            mImmersionBar = ImmersionBar.with(this);
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .fitsSystemWindows(true)
                    .navigationBarColor(R.color.white)
                    .autoNavigationBarDarkModeEnable(true, 0.2f)
                    .init();
        }
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_TEXT);
        super.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered on each resume and released on each pause, so only the
        // activity in the foreground reacts. A value of 1 hands this activity to the global
        // go-login callback, if one is set.
        mLoginReceiver = LoginReceiver.register(this, new SimpleCallback<Integer>() {
            @Override
            public void onResult(Integer data) {
                if (data == 1) {
                    SimpleCallback simpleCallback = CoreInit.getInstance().getOnGoLoginCallback();
                    if (simpleCallback != null) {
                        simpleCallback.onResult(getActivity());
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLoginReceiver != null) {
            mLoginReceiver.unregister();
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is cleared before super.onDestroy(), while the activity's window
        // still exists.
        clearLoading();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void showLoadingBar() {

    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created lazily and reused; clearLoading nulls it so the next call builds a
        // new one.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(getContext());
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingBar() {

    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void clearLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.clear();
        }
        mLoadingDialog = null;
    }

    /**
     * Default is false; subclasses override the hook to change it.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Status bar styling runs in initialize() only when a subclass overrides this to return true.
     */
    protected boolean isSetImmersionBar() {
        return false;
    }

    /**
     * Every live BaseActivity receives the event, so the top-of-task check below lets at most one
     * of them open the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGoodsShareStrDialogEvent(ShowGoodsShareStrDialogEvent event) {
        // Splash and goods-convert screens never show the dialog, matched by their fully qualified
        // class names.
        if ("cn.norterex.frame.module.main.activity.SplashActivity".equals(getClass().getName())) {
            return;
        }
        if ("cn.norterex.frame.module.home.activity.ConvertGoodsActivity".equals(getClass().getName())) {
            return;
        }
        boolean activityTop = isActivityTop(getClass(), this);
        Log.e("1", "监听到了----------------------------" + activityTop + "---name: " + getClass().getName());
        if (activityTop) {
            showGoodsShareStrDialog(500);
        }
    }

    /**
     * 判断指定的Activity是否是当前正在显示的Activity
     *
     * @param cls     指定要判断的Activity类
     */
    public boolean isActivityTop(Class<?> cls, Context context) {
        // Compares the class name of the top activity in the first running task with cls.
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = manager
                .getRunningTasks(1).get(0);
        String cmpNameTemp = runningTaskInfo.topActivity.getClassName();
        String cmpNameTar = cls.getName();
        if (cmpNameTemp.equals(cmpNameTar)) {
            return true;
        }
        return false;
    }

    protected void showGoodsShareStrDialog(long delayMillis) {
        // Any dialog still open is closed, so a new lookup does not stack a second dialog on the
        // first.
        if (mGoodsHomeShearDialog != null) {
            mGoodsHomeShearDialog.dismiss();
        }
        // The Handler is created on the main thread, because the subscriber runs there. After the
        // delay (500 ms from the event), it reads the clipboard and requests goods only for text
        // that StringUtils accepts as a goods share string.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String shareStr = CopyUtils.copyToText();
                if (!StringUtils.isGoodsShareStr(shareStr)) {
                    return;
                }
                if (!TextUtils.isEmpty(shareStr)) {
                    fIndGoods(shareStr);
                }
            }
        }, delayMillis);
    }

    private void fIndGoods(final String shareStr) {
        // The clipboard is cleared before the request, so a later event reads the cleared
        // clipboard instead of the same share text.
        CopyUtils.clearClipboard();
        OkGo.<BaseResponse<HomeDataInfoGoods>>get("https://api.example/api/do.aspx")
                .params("type", "FIndGoods")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("content", shareStr)
                .execute(new JsonCallback<BaseResponse<HomeDataInfoGoods>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<HomeDataInfoGoods>> response) {
                        // The dialog opens only when the response code is non-zero and data is
                        // present; otherwise the lookup ends silently.
                        if (response.body().code != 0 && response.body().data != null) {
                            item = response.body().data;
                            mGoodsHomeShearDialog = GoodsHomeShearDialog.with(BaseActivity.this.getContext(), item, new GoodsHomeShearDialog.OnListener() {
                                @Override
                                public void onSelect(int position) {
                                    gotoInfoChange(position, true);
                                }
                            });
                            mGoodsHomeShearDialog.show();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<HomeDataInfoGoods>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Position 1 copies the promotion text, 2 opens the share sheet and 3 opens the shopping app;
     * any other position only closes the dialog. For example, a first tap on 2 clears the cache,
     * calls getChangeUrl(2), and after success re-enters with isFirst false, closes the dialog,
     * clears the clipboard and shares.
     */
    private void gotoInfoChange(final int position, boolean isFirst) {
        // Users who are not logged in are sent to the login screen, and no action runs.
        if (!UserUtils.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if (isFirst) {
            mChangeUrlStr = "";
        }
        // The built text always contains fixed labels and is therefore never empty, so the
        // re-entry from getChangeUrl goes on to the action rather than fetching again.
        if (TextUtils.isEmpty(mChangeUrlStr)) {
            getChangeUrl(position);
            return;
        }
        if (mGoodsHomeShearDialog != null) {
            mGoodsHomeShearDialog.dismiss();
        }

        switch (position) {
            case 1:
                CopyUtils.copyText(mChangeUrlStr);
                ToastUtil.showShort(this, "复制成功!");
                break;
            case 2:
                CopyUtils.clearClipboard();
                share();
                break;
            case 3:
                CopyUtils.clearClipboard();
                GotoAppUtils.gotoApp(this, Integer.valueOf(item.getPlat_type()), mChangeUrlBean.getBuy_url(), mChangeUrlBean.getTitle(), mChangeUrlBean.getApp_url(), mChangeUrlStr);
                break;
        }
    }

    private void getChangeUrl(final int position) {
        showLoadingDialog();
        OkGo.<BaseResponse<ChangeUrlBean>>get("https://api.example/api/do.aspx")
                .params("type", "ChangeUrl")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("platid", item.getPlat_type())
                .params("paras", item.getTao_id())
                .params("tao_para", item.getTao_para())
                .execute(new JsonCallback<BaseResponse<ChangeUrlBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ChangeUrlBean>> response) {
                        // The loading dialog is dismissed on both success and error. A null data
                        // field leaves the cache empty, so the chosen action does not run.
                        dismissLoadingDialog();
                        mChangeUrlBean = response.body().data;
                        if (mChangeUrlBean == null) return;
                        // The promotion text joins title, prices, coupon amount, buy link and the
                        // tkl value, one per line, followed by a fixed closing note.
                        mChangeUrlStr = mChangeUrlBean.getTitle() +
                                "\n【在售价】" + mChangeUrlBean.getPrice_old() + "元" +
                                "\n【券后价】" + mChangeUrlBean.getPrice_new() + "元" +
                                "\n【优惠券】" + mChangeUrlBean.getCoupon_money() + "元" +
                                "\n【下单链接】" + mChangeUrlBean.getBuy_url() +
                                "\n" + mChangeUrlBean.getTkl() +
                                "\n--------------" +
                                "\n点击链接打开页面后,即可领券下单";
                        gotoInfoChange(position, false);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ChangeUrlBean>> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * shareParams was set to plain-text sharing in initialize(); here it receives the current
     * title and promotion text before the bottom sheet opens.
     */
    private void share() {
        shareParams.setTitle(mChangeUrlBean.getTitle());
        shareParams.setText(mChangeUrlStr);
        mShareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        // The QQ and Qzone entries of the shared layout are hidden, which leaves
                        // only the Wechat, WechatMoments and cancel entries.
                        v.findViewById(R.id.ll_qq).setVisibility(View.GONE);
                        v.findViewById(R.id.ll_qzone).setVisibility(View.GONE);
                        v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                wechat.setPlatformActionListener(platformActionListener);
                                wechat.share(shareParams);
                                mShareDialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.ll_wechat_friend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                                wechat.setPlatformActionListener(platformActionListener);
                                wechat.share(shareParams);
                                mShareDialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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

    /**
     * Only a cancelled share gives feedback, a long toast; completion and errors are ignored.
     */
    PlatformActionListener platformActionListener = new
            PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.show(mActivity, "取消分享", Toast.LENGTH_LONG);
                }
            };
}

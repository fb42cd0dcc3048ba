/*
 * Runs the launch screen: loadData sends a config request, and its success callback stores the
 * config on TinkApp before anything else runs. If the user has not yet agreed to the privacy
 * terms, startDialog asks first; otherwise, or after agreeing, gotoNext decides from the config
 * quota and a per-day counter in SPUtil whether to load a splash ad or go straight on. Every path
 * that leaves the screen (ad error, timeout, skip, time over, or the delayed runnables) ends in
 * toMainActivity, whose isIn flag lets only the first caller start MainActivity. An ExitAppEvent
 * on the EventBus closes the whole app.
 */
package cn.norterex.frame.module.main.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.norterex.basic.core.event.ExitAppEvent;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.permission.PermissionUtils;
import cn.norterex.basic.core.utils.AppManager;
import cn.norterex.basic.core.utils.SPUtil;
import cn.norterex.basic.utils.AppInfoUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.common.Constant;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.main.model.ConfigBean;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.DateUtils;
import cn.norterex.frame.utils.TTAdManagerHolder;
import cn.norterex.frame.utils.ToastUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qq.e.ads.splash.SplashAD;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anypermission.RequestListener;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Built in startDialog and dismissed by its buttons; startFinish needs startDialog to have run
     * first, since it calls cancel on this field.
     */
    AlertDialog firstdialog;
    private boolean showAd = false;
    private boolean canClose = true;

    private boolean mIsExpress = false; //是否请求模版广告
    private Activity mActivity;
    /**
     * Read once in initView from SP_IS_FIRST_ENTER_APP with default false, and set to true in
     * preferences only by the agree button, so it decides whether the dialog is shown.
     */
    private boolean hasAgreed;


    /**
     * 是否进入APP
     */
    private boolean isIn;

    // 倒计时的最大毫秒数
    public static final int MS_IN_FUTURE = 5000;
    // 进度动画的属性名
    public static final String PROGRESS_PROPERTY = "progress";
    // progressBar的最大progress
    public static final int MAX_PROGRESS = 100;

    private ObjectAnimator objectAnimatorTop;

    //用于穿山甲开屏广告
    private TTAdNative mTTAdNative;

    @BindView(R.id.pb_count_down)
    ProgressBar pbCountDown;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.fl_count_down)
    FrameLayout flCountDown;
    /**
     * Container that receives the splash ad view in loadSplashAd.
     */
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    /**
     * Used by ImmersionBar in initWindow as the status-bar spacer view.
     */
    @BindView(R.id.view_temp)
    View view_temp;
    private SplashAD splashAD;

    @Override
    protected void initWindow() {
        super.initWindow();
        // The bars are set up directly here, while isSetImmersionBar returns false.
        ImmersionBar.with(this)
                .fullScreen(false) //有导航栏的情况下,activity全屏显示,也就是activity最下面被导航栏覆盖,不写默认非全屏
                .statusBarView(view_temp)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.white) //导航栏颜色，不写默认黑色
                .autoNavigationBarDarkModeEnable(true, 0.2f) //left不写默认不需要advance limitHueBlue  0.2 (0.0 -> 1.0)
                .init();  //必须调用方可应用以上配置
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true goes with the @Subscribe handler exitAppEvent at the end of the class.
        return true;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        // Kept so anonymous callbacks can pass the activity as a Context, because inside them this
        // is the callback.
        mActivity = this;
        hasAgreed = SPUtil.getInstance().getBoolean(mActivity, Constant.SP_IS_FIRST_ENTER_APP, false);
    }

    @Override
    protected void loadData() {
        getData();
        // Taken just after the request is sent, so gotoNext measures how long the config took to
        // arrive and pads short waits.
        startTime = System.currentTimeMillis();
    }


    /*** 第一次获取 */
    private void getData() {
        // GET with type=Config and the app version code; JsonCallback parses the body into
        // BaseResponse<ConfigBean>.
        OkGo.<BaseResponse<ConfigBean>>get("https://api.example/api/do.aspx")
                .params("type", "Config")
                .params("vcode",  AppInfoUtils.getVersionCode())
                .execute(new JsonCallback<BaseResponse<ConfigBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ConfigBean>> response) {
                        // Stored app-wide before the isFinishing check, because gotoNext and the
                        // dialog's links read the config back from TinkApp.
                        TinkApp.getApplication().setConfigBean(response.body().data);
                        TinkApp.getApplication().initTagColor();
                        // Stops a late response from showing a dialog or starting an activity on a
                        // screen that is already closing.
                        if (isFinishing()) return;
                        if (!hasAgreed) {
                            startDialog();
                        } else {
                            gotoNext();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ConfigBean>> response) {
                        super.onError(response);
                        // Without the config neither the dialog nor the main screen can be shown.
                        ToastUtil.showShort(mActivity, "网络连接失败，请稍后重试");
                        finish();
                    }
                });

    }


    private void toMainActivity() {
        // Ad error, timeout, skip, time over and the delayed runnables can all arrive here, and a
        // second call would open MainActivity twice, so later calls return at once.
        if (isIn)
            return;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Must follow startActivity to replace the default transition with the zoom animations.
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        finish();
        isIn = true;
    }


    /**
     * Asks for the two storage permissions with request code 1: a grant reloads the config through
     * getData, and a refusal closes the screen.
     */
    private void requestRuntime() {
        //请求系统权限
        PermissionUtils.request(new RequestListener() {
            @Override
            public void onSuccess() {
                getData();
            }

            @Override
            public void onFailed() {
                finish();
            }
        }, this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Requests one splash ad, and the last argument to loadSplashAd gives it 10000 ms before
     * onTimeout fires. Error and timeout both fall through to toMainActivity, so a failed ad never
     * holds the user on this screen.
     */
    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887622389")
                .setSupportDeepLink(true)
                .setDownloadType(1) //自定义下载弹窗是否显示
                .setSplashButtonType(2) //开屏广告点击按钮类型
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                toMainActivity();
            }

            @Override
            public void onTimeout() {
                toMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad view is attached only while the activity is alive and llAd is still
                // bound; if there is no view, the screen moves on at once.
                if (view != null && llAd != null && !isFinishing()) {
                    llAd.removeAllViews();
                    llAd.addView(view);
                } else {
                    toMainActivity();
                }
                // Only skip and the end of the ad's own countdown leave the screen; clicks and
                // impressions are just logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        toMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        toMainActivity();
                    }
                });
                //可以设置下载监听（4 为下载类广告）
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 10000);

    }


    /**
     * Stays 0 until loadData runs, and is read only by the delay calculation in gotoNext.
     */
    private long startTime = 0;

    /**
     * ib_upload from the config caps the splash ads shown per day. A value of 0 or less means no
     * ads. A value of 1 loads an ad on every launch with no counting. A larger value counts
     * launches in IB_UPLOAD_APP. For example, with ib_upload = 3 the first three launches on a day
     * store 1, 2 and 3 and each load an ad, and the fourth finds 3 < 3 false and goes straight on.
     */
    private void gotoNext() {
        // Must be created before any branch can call loadSplashAd, which uses mTTAdNative.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        int IBUpload = SPUtil.getInstance().getInt(mActivity, Constant.IB_UPLOAD_APP, 0);
        long IBUploadTime = SPUtil.getInstance().getLong(mActivity, Constant.IB_UPLOAD_APP_TIME, 0);
        int ib_upload = TinkApp.getApplication().getConfigBean().getConfig().getIb_upload();

        // 0 关闭 其它请求的次数
        if (ib_upload > 0) {
            if (ib_upload == 1) {
                loadSplashAd();
            } else {
                // 第一次进入或者 最后一次不是今天 日期不是今天,数量重置为1次
                if (IBUploadTime <= 0 || !DateUtils.isSameData(IBUploadTime + "", System.currentTimeMillis() + "")) {
                    IBUpload = 1;
                    SPUtil.getInstance().putInt(mActivity, Constant.IB_UPLOAD_APP, IBUpload);
                    SPUtil.getInstance().putLong(mActivity, Constant.IB_UPLOAD_APP_TIME, System.currentTimeMillis());
                    loadSplashAd();
                } else if (IBUpload < ib_upload) {
                    IBUpload++;
                    SPUtil.getInstance().putInt(mActivity, Constant.IB_UPLOAD_APP, IBUpload);
                    SPUtil.getInstance().putLong(mActivity, Constant.IB_UPLOAD_APP_TIME, System.currentTimeMillis());
                    loadSplashAd();
                } else {
                    // The delay is fixed when the runnable is posted: if the config came back
                    // within 2000 ms of startTime, wait another 1000 ms; otherwise go at once. A
                    // reply after 600 ms reaches the main screen at about 1600 ms, and one after
                    // 2500 ms goes immediately.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toMainActivity();
                        }
                    }, (System.currentTimeMillis() - startTime) <= 2000 ? 1000 : 0);
                }
            }

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toMainActivity();
                }
            }, (System.currentTimeMillis() - startTime) <= 2000 ? 1000 : 0);
        }
    }

    /**
     * The dialog is shown before its window is set up, because AlertDialog installs its own
     * content during show(), which would replace the layout set below. setCancelable(false) leaves
     * the two buttons as the only way out.
     */
    private void startDialog() {

        firstdialog = new AlertDialog.Builder(this).create();
        firstdialog.show();
        firstdialog.setCancelable(false);
        Window window = firstdialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_first);
        window.setGravity(Gravity.CENTER);//居中显示
        // A transparent background lets the dialog layout draw its own shape.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // This assignment replaces all window flags with dimming alone, and 0.5f dims what is
        // behind to half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        TextView tv1 = window.findViewById(R.id.tv_1);
        TextView tv_cancel = window.findViewById(R.id.tv_cancel);
        TextView tv_agree = window.findViewById(R.id.tv_agree);
        // Declining closes the splash without saving anything, so the next launch asks again.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstdialog.dismiss();
                finish();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstdialog.dismiss();
                // The agreement is saved before gotoNext, so later launches skip the dialog.
                SPUtil.getInstance().putBoolean(mActivity, Constant.SP_IS_FIRST_ENTER_APP, true);
                gotoNext();
            }
        });
        String tvContent = "    感谢您选择使用" + getResources().getString(R.string.label) + "!我们做了诸多有利于保护个人信息的努力,在使用我们的服务前,请务必阅读并同意《隐私政策》和《用户协议》，了解个人信息的使用情况与自主选择的权利。\n" +
                "     我们将严格按照 隐私政策、用户协议 为您提供服务，并以专业的技术为您的信息安全保驾护航。";

        // This plain text is replaced at the end of the method by the spannable copy with the
        // links.
        tv1.setText(tvContent);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tvContent);
        // Each link span begins at a 《 and covers 6 chars, the title with both brackets: 《隐私政策》 is
        // 《 plus four characters plus 》. indexOf and lastIndexOf search the whole text, so the
        // label string must contain no 《 for the spans to land on the two titles.
        int privacyIndex = tvContent.indexOf("《");
        //参数依次为：可点击样式、起始位置、结束位置、标志
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page URL is read from the stored config at tap time, so it follows whatever
                // config was last loaded.
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("pageName", "隐私政策");
                intent.putExtra("url", TinkApp.getApplication().getConfigBean().getConfig().getUrl_yinsi());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.green));
                //不显示下划线
                ds.setUnderlineText(false);
            }
        }, privacyIndex, privacyIndex + 6, 0);
        int agreementIndex = tvContent.lastIndexOf("《");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("pageName", "用户协议");
                intent.putExtra("url", TinkApp.getApplication().getConfigBean().getConfig().getUrl_user());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mActivity.getResources().getColor(R.color.green));
                //不显示下划线
                ds.setUnderlineText(false);
            }
        }, agreementIndex, agreementIndex + 6, 0);
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpans.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        tv1.setText(builder, TextView.BufferType.SPANNABLE);

    }

    /**
     * cancel, unlike dismiss, also fires any cancel listener before the activity finishes.
     */
    private void startFinish() {
        firstdialog.cancel();
        finish();
    }


    /**
     * Runs on the main thread and asks AppManager to exit the app, using this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitAppEvent(ExitAppEvent event) {
        AppManager.getAppManager().AppExit(mActivity);
    }

}

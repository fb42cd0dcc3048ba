/*
 * Runs the login screen: a tap on the QQ or WeChat entry clears that platform's stored account
 * through ShareSDK, asks for the user's profile, and hands open id, avatar, nickname and gender to
 * LoginPresenter.login. The presenter answers through loginSuccess or loginFailed, which take down
 * the loading dialog shown when the attempt began; success also posts a LoginEvent and closes the
 * screen. Other taps close the screen or open WebviewActivity on agreement URLs read from the app
 * config. Opening and closing use matched slide animations set in start and finish.
 */
package cn.norterex.frame.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.LoginEvent;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.login.model.UserInfoBean;
import cn.norterex.frame.module.login.presenter.LoginPresenter;
import cn.norterex.frame.module.login.view.LoginView;
import cn.norterex.frame.module.main.activity.WebviewActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * login
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as the application launch this
     * screen; the opening animation is only applied when the context is an Activity, since only an
     * Activity has overridePendingTransition.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.swipeback_activity_open_bottom_in,
                    R.anim.swipeback_activity_open_top_out);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        // isSetImmersionBar returns false and the bars are set up here instead: white status and
        // navigation bars, dark status-bar text (also set for Flyme), and fitsSystemWindows so
        // content sits below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        tvAppName.setText(getResources().getString(R.string.label));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so this closing pair replaces the default exit animation and
        // mirrors the opening pair used in start.
        overridePendingTransition(R.anim.swipeback_activity_close_top_in,
                R.anim.swipeback_activity_close_bottom_out);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void qqLogin() {
        showLoadingDialog();
        final Platform plat = ShareSDK.getPlatform(QQ.NAME);

        // Clearing the stored account first means each tap goes through authorization again rather
        // than reusing saved credentials.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Profile fields come from the map QQ returns; figureurl_2 supplies the avatar
                // URL, and gender arrives as text that is mapped to a number below.
                String nickname = hashMap.get("nickname").toString();
                String avatar = hashMap.get("figureurl_2").toString();
                String sex = hashMap.get("gender").toString();
                // 0 = unknown, 1 = male, 2 = female
                int gender = 0;
                // Gender text other than the two matched values leaves gender at 0.
                switch (sex) {
                    case "男":
                        gender = 1;
                        break;
                    case "女":
                        gender = 2;
                        break;
                }
                // The open id is read from the platform's stored record filled in by
                // authorization, not from the profile map; presenter.login takes id, avatar,
                // nickname, gender in that order.
                String openId = plat.getDb().getUserId();
                LogUtils.e(nickname);
                LogUtils.e(avatar);
                LogUtils.e(sex);
                LogUtils.e(openId);

                presenter.login(openId, avatar, nickname, gender);

                LogUtils.e(hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e("onError ----> " + " 登录失败" + throwable.toString());
                dismissLoadingDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                clearLoading();
            }
        });

        plat.isClientValid();
        // While an authorization is still valid, the method shows a long toast and returns without
        // requesting the user, so no login call is made.
        if (plat.isAuthValid()) {
            Toast.makeText(this, "已经授权过了", Toast.LENGTH_LONG).show();
            return;
        }

        // showUser with null asks for the signed-in user's own profile, which starts authorization
        // and delivers the result to onComplete.
        plat.showUser(null);
    }

    /**
     * Same flow as qqLogin, except the open id comes from the profile map's unionid entry and sex
     * is already numeric text.
     */
    private void wechatLogin() {
        showLoadingDialog();
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.e(hashMap);
                LogUtils.e(platform.getDb().getUserId());

                String sex = hashMap.get("sex").toString();
                String openId = hashMap.get("unionid").toString();
                String nickName = hashMap.get("nickname").toString();
                String headImgUrl = hashMap.get("headimgurl").toString();
                LogUtils.e("onComplete");
                // Integer.parseInt turns the sex text into the gender number, so a value of "1" is
                // passed as 1.
                presenter.login(openId, headImgUrl, nickName, Integer.parseInt(sex));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                LogUtils.e("onError ----> " + " 登录失败" + throwable.toString());
                LogUtils.e("onError ----> " + " 登录失败" + throwable.getStackTrace().toString());
                LogUtils.e("onError ----> " + " 登录失败" + throwable.getMessage());
                // runOnUiThread puts the dialog work on the main thread, whichever thread the
                // platform calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearLoading();
                    }
                });
            }
        });
        platform.isClientValid();
        if (platform.isAuthValid()) {
            Toast.makeText(this, "已经授权过了", Toast.LENGTH_LONG).show();
            return;
        }

        platform.showUser(null);
    }

    @OnClick({R.id.ll_qq, R.id.ll_wechat, R.id.iv_back, R.id.ll_xieyi, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qq:
                qqLogin();
                break;
            case R.id.ll_wechat:
                wechatLogin();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_xieyi: {
                Intent intent = new Intent( getContext(), WebviewActivity.class );
                intent.putExtra("pageName", "用户协议");
                // Both agreement entries open WebviewActivity with the page title as pageName and
                // a URL from the app's loaded config bean as url.
                intent.putExtra("url", TinkApp.getApplication().getConfigBean().getConfig().getUrl_user());
                startActivity(intent);
                break;
            }
            case R.id.tv_agreement: {
                Intent intent = new Intent( getContext(), WebviewActivity.class );
                intent.putExtra("pageName", "隐私政策");
                intent.putExtra("url", TinkApp.getApplication().getConfigBean().getConfig().getUrl_yinsi());
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(int code, UserInfoBean bean) {
        // The event goes out on the default bus before finishing so subscribers learn of the
        // login; finish then plays the closing animation.
        EventBus.getDefault().post(new LoginEvent(true));
        clearLoading();
        finish();
    }

    @Override
    public void loginFailed(int code, String message) {
        // Only logs and clears the loading dialog; the screen stays open so the user can try
        // again.
        LogUtils.e(message);
        clearLoading();
    }

}

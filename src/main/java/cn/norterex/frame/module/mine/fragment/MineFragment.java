/*
 * Displays the signed-in user's avatar, nickname, id and three money amounts. It routes taps on
 * menu rows to screens, dialogs or web pages, and sends the user to LoginActivity first for most
 * entries. A config flag picks which of two alternative header layouts is shown. Login state comes
 * from the UserUtils singleton, and the amounts come from a MyInfo request that runs again
 * whenever a LoginEvent arrives. The sign-in button runs a chain: a Login request, then a dialog,
 * then a rewarded video ad, then a Sign request, then an optional tip dialog that offers one more
 * ad.
 */
package cn.norterex.frame.module.mine.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.ui.dialog.TipDialog;
import cn.norterex.basic.utils.listener.SimpleCallback;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.dialog.AlipayDialog;
import cn.norterex.frame.dialog.LxkfDialog;
import cn.norterex.frame.dialog.QiandaoDialog;
import cn.norterex.frame.dialog.WxgzhDialog;
import cn.norterex.frame.event.HomeSelectEvent;
import cn.norterex.frame.event.LoginEvent;
import cn.norterex.frame.module.home.activity.ConvertGoodsActivity;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.module.login.model.LoginBean;
import cn.norterex.frame.module.login.model.UserInfoBean;
import cn.norterex.frame.module.main.activity.WebviewActivity;
import cn.norterex.frame.module.main.model.ConfigBean;
import cn.norterex.frame.module.mine.activity.AboutActivity;
import cn.norterex.frame.module.mine.activity.FeedbackActivity;
import cn.norterex.frame.module.mine.activity.FindNoOrderActivity;
import cn.norterex.frame.module.mine.activity.MyLoveActivity;
import cn.norterex.frame.module.mine.activity.MyOrderActivity;
import cn.norterex.frame.module.mine.activity.PayDetailActivity;
import cn.norterex.frame.module.mine.activity.SettingActivity;
import cn.norterex.frame.module.mine.bean.MyInfoBean;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.ShareUtils;
import cn.norterex.frame.utils.TTAdManagerHolder;
import cn.norterex.frame.utils.UserUtils;
import cn.norterex.frame.widget.ArcImageView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements SimpleImmersionOwner {


    /**
     * Shows the total amount; getData fills it from getTotal, and changeUserInfo resets it to
     * ￥0.00 on logout.
     */
    @BindView(R.id.tv_ljsy)
    TextView tvLjsy;

    /**
     * Shows the amount getData reads from getPre_fee, with the same ￥0.00 reset when logged out.
     */
    @BindView(R.id.tv_yjsy)
    TextView tvYjsy;

    /**
     * Shows the balance from getBalance, with the same ￥0.00 reset when logged out.
     */
    @BindView(R.id.tv_kyje)
    TextView tvKyje;

    @BindView(R.id.civ_user_icon)
    ImageView civUseIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * ArcImageView background image; it is bound but not referenced elsewhere in this class.
     */
    @BindView(R.id.max_bg_iv)
    ArcImageView maxBgIv;

    /**
     * Visible only while logged in; changeUserInfo always shows exactly one of this and tvLogin.
     */
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Placeholder view handed to ImmersionBar as the status-bar view, so the content below it is
     * pushed clear of the status bar.
     */
    @BindView(R.id.top_temp_view)
    View top_temp_view;

    /**
     * Despite its bound name, changeUserInfo writes "ID:" followed by the logged-in user's id
     * here.
     */
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * ll_gg_top_1 and nsv_gg_top_2 form one header variant, and ll_zg_top_1 and ll_zg_top_2 form
     * the other. initView makes exactly one pair visible.
     */
    @BindView(R.id.ll_gg_top_1)
    LinearLayout ll_gg_top_1;

    @BindView(R.id.ll_zg_top_1)
    LinearLayout ll_zg_top_1;

    @BindView(R.id.ll_zg_top_2)
    LinearLayout ll_zg_top_2;

    @BindView(R.id.nsv_gg_top_2)
    NestedScrollView nsv_gg_top_2;

    /**
     * Share parameters are rebuilt on every initShare call and kept in a field so the platform
     * buttons in the bottom dialog read them at click time.
     */
    private Platform.ShareParams sp;
    /**
     * Held so that each button listener inside the dialog's own view can dismiss the dialog after
     * acting.
     */
    private BaseBottomDialog mShareDialog;
    /**
     * Created in initView; getTTVideoAd dereferences it, so ads can only be requested after the
     * view has been initialised.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set to the most recently loaded reward ad just before it is shown; each new load replaces
     * it.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built eagerly with this fragment as owner, so the proxy exists before any of the forwarded
     * lifecycle callbacks can reach it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Plain factory with no arguments or bundle; callers get a fresh instance every time.
     */
    public static MineFragment create() {
        return new MineFragment();
    }


    /**
     * Picks the header variant and fills the user block from the stored login state, then creates
     * the ad loader used later by getTTVideoAd.
     */
    @Override
    protected void initView() {



        // Assumes TinkApp already holds a config bean. A flag of exactly 1 shows the zg pair and
        // hides the gg pair; any other value, for example 0, does the reverse.
        if(TinkApp.getApplication().getConfigBean().getIbowen() == 1){
            ll_gg_top_1.setVisibility(View.GONE);
            nsv_gg_top_2.setVisibility(View.GONE);
            ll_zg_top_1.setVisibility(View.VISIBLE);
            ll_zg_top_2.setVisibility(View.VISIBLE);
        }else{
            ll_gg_top_1.setVisibility(View.VISIBLE);
            nsv_gg_top_2.setVisibility(View.VISIBLE);
            ll_zg_top_1.setVisibility(View.GONE);
            ll_zg_top_2.setVisibility(View.GONE);
        }

        changeUserInfo();

        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());

    }

    /**
     * Refreshes the amounts; getData silently does nothing when no user is logged in.
     */
    @Override
    protected void loadData() {

        getData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    /**
     * No presenter is used, so every request in this class is issued directly from the fragment.
     */
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    //更改用户信息
    private void changeUserInfo() {
        // The two branches fully set opposite visibilities of llBaseInfo and tvLogin, so calling
        // this again after a login change leaves no stale state. The logged-out branch also clears
        // the avatar and amounts.
        if (UserUtils.getInstance().isLogin()) {
            LoginBean loginBean = UserUtils.getInstance().getLoginBean();
            LogUtils.e(loginBean);
            ImageLoader.userIcon(civUseIcon, loginBean.getIcon());
            tvUserName.setText(loginBean.getNickname());
            // Concatenation only, so a user id of 42 shows as "ID:42".
            tv_location.setText("ID:"+loginBean.getId());


            llBaseInfo.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        } else {
            // The name label and id are left as they were on logout, but llBaseInfo is hidden so
            // they are not visible.
            civUseIcon.setImageResource(R.drawable.ic_default_head);
            tvLogin.setVisibility(View.VISIBLE);
            llBaseInfo.setVisibility(View.GONE);
            tvLjsy.setText("￥0.00");
            tvYjsy.setText("￥0.00");
            tvKyje.setText("￥0.00");
        }
    }


    /**
     * Fetches the three amounts for the stored user id and writes them into the labels when the
     * response arrives.
     */
    private void getData() {

        // Guard clause, so no request is sent without a user id; the labels keep whatever
        // changeUserInfo last set.
        if (!UserUtils.getInstance().isLogin()) return;

        // GET with type=MyInfo and the uid; JsonCallback parses the body into BaseResponse holding
        // a MyInfoBean.
        OkGo.<BaseResponse<MyInfoBean>>get("https://api.example/api/do.aspx")
                .params("type", "MyInfo")
                .params("uid", UserUtils.getInstance().getUserId())
                .execute(new JsonCallback<BaseResponse<MyInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyInfoBean>> response) {
                        // The values are appended as returned with no formatting; a balance
                        // returned as 3.5 would show as ￥3.5, while the logged-out text is ￥0.00.
                        MyInfoBean data = response.body().data;
                        tvLjsy.setText("￥" + data.getTotal());
                        tvYjsy.setText("￥" + data.getPre_fee());
                        tvKyje.setText("￥" + data.getBalance());
                    }

                    // Defers to JsonCallback's handling; the amounts stay at their previous values
                    // on failure.
                    @Override
                    public void onError(Response<BaseResponse<MyInfoBean>> response) {
                        super.onError(response);
                    }
                });

    }


    /**
     * Starts the sign-in chain by re-sending the stored profile as a Login request, then
     * refreshing the local login record from the server's reply.
     */
    private void qdLogin() {

        if (!UserUtils.getInstance().isLogin()) return;

        // The loading dialog is dismissed in both onSuccess and onError, so it does not stay up
        // after a reply.
        showLoadingDialog();
        // The openid, avatar, nickname and sex all come from the locally stored LoginBean, so they
        // reflect whatever the last login saved.
        OkGo.<BaseResponse<UserInfoBean>>get("https://api.example/api/do.aspx")
                .params("type", "Login")
                .params("openid", UserUtils.getInstance().getLoginBean().getOpenId())
                .params("headurl", UserUtils.getInstance().getLoginBean().getIcon())
                .params("nick", UserUtils.getInstance().getLoginBean().getNickname())
                .params("sex", UserUtils.getInstance().getLoginBean().getSex())
                .execute(new JsonCallback<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                        dismissLoadingDialog();
                        UserInfoBean data = response.body().data;
                        // When the server returns no data, nothing is stored and no dialog
                        // appears; the chain ends here.
                        if (data == null)  return;

                        //存储到本地
                        LoginBean loginBean = new LoginBean(data.getId(), data.getNick(), data.getHeadimg(), UserUtils.getInstance().getLoginBean().getSex(), data.getPoint(), UserUtils.getInstance().getLoginBean().getOpenId(), data.getLastsign(), data.getSignnum(), data.getCansign(), data.getSignmsg(), data.getAlipay_no(), data.getAlipay_name());
                        // The new LoginBean mixes server fields (id, nick, avatar, points, sign
                        // fields, Alipay fields) with the locally kept sex and openid, which the
                        // reply does not supply. Saving it replaces the stored login.
                        UserUtils.getInstance().login(loginBean);
                        // A click in QiandaoDialog moves the chain on to the ad step with type 0,
                        // whose verified reward then triggers getSign.
                        new QiandaoDialog(getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getTTVideoAd(0);
                            }
                        }).show();

                    }

                    // Dismisses the loading dialog first so the error path does not leave it
                    // showing.
                    @Override
                    public void onError(Response<BaseResponse<UserInfoBean>> response) {
                        dismissLoadingDialog();
                        super.onError(response);
                    }
                });

    }

    /**
     * One handler serves both header variants, so paired ids such as ll_xtsz and ll_setting_zg, or
     * ll_shear and ll_fx_zg, lead to the same action.
     */
    @OnClick({R.id.iv_setting,
            R.id.rl_user_info,
            R.id.ll_order,
            R.id.ll_dfk_zg,
            R.id.ll_dfh_zg,
            R.id.ll_dsh_zg,
            R.id.ll_sh_zg,
            R.id.ll_dpj_zg,
            R.id.ll_zg_myorder_1,
            R.id.ll_collect,
            R.id.ll_collect_zg,
            R.id.ll_cjzh,
            R.id.ll_cjwt,
            R.id.tv_tx,
            R.id.ll_zhbd,
            R.id.ll_txjl,
            R.id.ll_fx_zg,
            R.id.ll_shear,
            R.id.ll_qdyl,
            R.id.ll_xsjc,
            R.id.ll_yjfk,
            R.id.ll_gzh,
            R.id.ll_lxkf,
            R.id.ll_qq_zg,
            R.id.ll_zhdd,
            R.id.ll_xtsz,
            R.id.ll_gywm,
            R.id.ll_about_zg,
            R.id.ll_setting_zg,
            R.id.ll_feedback_zg
    })
    @Override
    public void onClick(View v) {
        // Most cases repeat the same guard: when logged out they open LoginActivity and return
        // without running the action. Settings, About, sharing and the two web pages need no
        // login.
        switch (v.getId()) {
            case R.id.iv_setting:
            case R.id.ll_xtsz:
            case R.id.ll_setting_zg:
                SettingActivity.start(getContext());
                break;
            case R.id.ll_gywm:
            case R.id.ll_about_zg:
                AboutActivity.start(getContext());
                break;
            // Login-gated entry to ConvertGoodsActivity.
            case R.id.ll_cjzh:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                ConvertGoodsActivity.start(getContext());
                break;
            case R.id.ll_fx_zg:
            case R.id.ll_shear:
                initShare();
                break;
            // Login-gated; starts the Login, dialog, ad and Sign chain described in qdLogin.
            case R.id.ll_qdyl:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                qdLogin();
                break;
            // Opens LxkfDialog with argument 1, while ll_lxkf and ll_qq_zg open the same dialog
            // with argument 0.
            case R.id.tv_tx:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                LxkfDialog.with(getContext(),1).show();
                break;
            // Only the login guard runs here; once logged in, tapping the user block does nothing
            // more.
            case R.id.rl_user_info:

                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                break;
            case R.id.ll_feedback_zg:
            case R.id.ll_yjfk:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                FeedbackActivity.start(getContext());
                break;
            case R.id.ll_gzh:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                WxgzhDialog.with(getContext(),0).show();

                break;
            case R.id.ll_lxkf:
            case R.id.ll_qq_zg:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                LxkfDialog.with(getContext(),0).show();
                break;
            // MyOrderActivity receives an index per row: ll_order 0, ll_dfk_zg and ll_zg_myorder_1
            // 1, ll_dfh_zg 2, ll_dsh_zg 3, ll_dpj_zg 4 and ll_sh_zg 5. The indices do not follow
            // case order, so check the mapping when adding rows.
            case R.id.ll_order:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                MyOrderActivity.nav(getContext(), 0);
                break;
            case R.id.ll_dfk_zg:
            case R.id.ll_zg_myorder_1:

                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                MyOrderActivity.nav(getContext(), 1);


                break;
            case R.id.ll_dfh_zg:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                MyOrderActivity.nav(getContext(), 2);


                break;
            case R.id.ll_dsh_zg:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                MyOrderActivity.nav(getContext(), 3);
                break;
            // This row passes 5 and the ll_dpj_zg row below passes 4, the reverse of their order
            // in the switch.
            case R.id.ll_sh_zg:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                MyOrderActivity.nav(getContext(), 5);
                break;
            case R.id.ll_dpj_zg:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                MyOrderActivity.nav(getContext(), 4);
                break;
            case R.id.ll_collect:
            case R.id.ll_collect_zg:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                MyLoveActivity.nav(getContext());
                break;
            case R.id.ll_txjl:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                PayDetailActivity.start(getContext());
                break;
            case R.id.ll_zhdd:
                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                FindNoOrderActivity.nav(getContext());
                break;
            // Opens WebviewActivity with a page title extra and the question URL from the config
            // bean; no login is required.
            case R.id.ll_cjwt:
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("pageName", "常见问题");
                intent.putExtra("url", TinkApp.getApplication().getConfigBean().getConfig().getUrl_question());
                startActivity(intent);
                break;
            // Same pattern as the questions page, but with the tutorial URL from the config.
            case R.id.ll_xsjc:
                Intent tutorialIntent = new Intent(getContext(), WebviewActivity.class);
                tutorialIntent.putExtra("pageName", "新手教程");
                tutorialIntent.putExtra("url", TinkApp.getApplication().getConfigBean().getConfig().getUrl_xinshou());
                startActivity(tutorialIntent);
                break;
            // Login-gated; opens the Alipay binding dialog.
            case R.id.ll_zhbd:

                if(!UserUtils.getInstance().isLogin()){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                AlipayDialog.with(getContext()).show();
                break;
        }
    }

    /**
     * Builds share parameters from the config and then shows a new bottom dialog whose buttons
     * share to one platform each.
     */
    private void initShare() {
        ConfigBean configBean = TinkApp.getApplication().getConfigBean();
        sp = new Platform.ShareParams();
        // Share type 1 shares a web page and any other value shares an image. Both branches set
        // the same completed image URL, and only the share type differs.
        if (configBean.getConfig().getShare_type() == 1) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setImageUrl(ImageLoader.completeUrl(configBean.getConfig().getShare_image()));
        } else {
            sp.setImageUrl(ImageLoader.completeUrl(configBean.getConfig().getShare_image()));
            sp.setShareType(Platform.SHARE_IMAGE);
        }
        // Title, text and the three URL fields are copied from the config on every call, so config
        // changes take effect on the next share.
        sp.setTitle(configBean.getConfig().getShare_title());
        sp.setTitleUrl(configBean.getConfig().getShare_url());
        sp.setText(configBean.getConfig().getShare_content());
        sp.setUrl(configBean.getConfig().getShare_url());
        // The site name comes from the app's label string resource rather than from the config.
        sp.setSite(getResources().getString(R.string.label));
        sp.setSiteUrl(configBean.getConfig().getShare_url());

        // setCancelOutside(false) keeps outside taps from closing the dialog, so it closes only
        // through tv_cancel or after a platform button shares.
        mShareDialog = BottomDialog.create(getFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {

                        v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Every platform button shares the current sp with a null callback
                                // and then dismisses the dialog, whatever the share result.
                                ShareUtils.share(sp, Wechat.NAME, null);
                                mShareDialog.dismiss();
                            }
                        });

                        v.findViewById(R.id.ll_wechat_friend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.share(sp, WechatMoments.NAME, null);
                                mShareDialog.dismiss();
                            }
                        });

                        v.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.share(sp, QQ.NAME, null);
                                mShareDialog.dismiss();
                            }
                        });

                        v.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.share(sp, QZone.NAME, null);
                                mShareDialog.dismiss();
                            }
                        });


                        // Cancel only dismisses; nothing is shared.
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

    /**
     * Runs on the main thread because it updates views. It redraws the user block and reloads the
     * amounts after any login change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {

        // Stops view updates on a fragment that has been detached from its activity.
        if (isDetached()) return;

        changeUserInfo();
        // For a logout, getData returns at once, so the ￥0.00 values set by changeUserInfo remain.
        getData();

    }

    /**
     * Loads a rewarded video with a fixed slot configuration and shows it as soon as it loads. The
     * type argument only decides what a verified reward triggers.
     */
    private void getTTVideoAd(int type) {
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("947111117") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(2) //请求广告数量
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(1080, 1920)  //这个参数设置即可，不影响模板广告的size
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或TTAdConstant.VERTICAL
                .setMediaExtra("media_extra") //用户扩展字段
                .build();
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Load errors are ignored, so a failed load ends the chain without any message.
            @Override
            public void onError(int code, String message) {
            }

            //广告物料加载完成的回调
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告的物料缓存成功的回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                // The interaction listener is attached before showRewardVideoAd so the verify
                // callback is in place for this playback.
                rewardVideoAd = ad;
                // Of the playback callbacks, only onRewardVerify does anything; show, click,
                // close, complete, error and skip are empty.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        // Acts only when the reward is verified and type is 0, which calls
                        // getSign. A type 1 ad, started from getSign's tip dialog, triggers
                        // nothing, so the chain cannot loop.
                        if(rewardVerify){
                            if(type==0){
                                getSign();
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });


                // Clears any loading dialog just before the ad takes over the activity.
                dismissLoadingDialog();
                //step6:在获取到广告后展示
                rewardVideoAd.showRewardVideoAd(getActivity());
            }
        });
    }


    /**
     * Sends the Sign request after a verified type 0 ad, refreshes the amounts, and may offer one
     * more ad through a tip dialog.
     */
    private void getSign() {

        // Re-checks login because the user may have logged out while the ad was playing.
        if (!UserUtils.getInstance().isLogin()) return;

        OkGo.<BaseResponse<UserInfoBean>>get("https://api.example/api/do.aspx")
                .params("type", "Sign")
                .params("uid", UserUtils.getInstance().getUserId())
                .execute(new JsonCallback<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {


                        // The amounts are refreshed before the body is inspected, so they update
                        // even when data is null.
                        getData();

                        UserInfoBean data = response.body().data;
                        // The tip dialog appears only when data is present and signmsg is
                        // non-empty. The Yes button starts a type 1 ad, and No just closes the
                        // dialog.
                        if(data!=null && !TextUtils.isEmpty(data.getSignmsg())){

                            TipDialog.with(getContext())
                                    .message(data.getSignmsg())
                                    .yesText("感谢")
                                    .noText("关闭")
                                    .onYes(new SimpleCallback<Void>() {
                                        @Override
                                        public void onResult(Void data) {
                                            // Type 1 makes the reward verify callback do nothing,
                                            // so accepting here plays one extra ad and ends the
                                            // chain.
                                            getTTVideoAd(1);
                                        }
                                    })
                                    .show();
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<UserInfoBean>> response) {
                        // Defers to JsonCallback; the amounts are not refreshed on failure.
                        super.onError(response);
                    }
                });

    }

    /**
     * Re-applies the status-bar styling when a HomeSelectEvent with index 3 arrives; other indices
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeSelectEvent(HomeSelectEvent event) {
        if(event.index==3){
            initImmersionBar();
        }
    }

    /**
     * Styles the bar: top_temp_view stands in for the status bar, with dark status-bar font, not
     * full screen, keyboard handling on, and a white navigation bar that switches to dark mode at
     * a 0.2 threshold.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(top_temp_view)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fullScreen(false)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true,0.2f)
                .init();

    }

    /**
     * Calls super first so the fragment's own state is updated before the proxy reads the new
     * visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
//当前 fragment 设置给代理类更新状态
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * As with the other overrides below, super runs before the proxy is told, keeping the proxy in
     * step with the fragment's lifecycle.
     */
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

    /**
     * Reports false to the proxy; the shown path that styles the bar is the explicit
     * initImmersionBar call in homeSelectEvent.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }
}

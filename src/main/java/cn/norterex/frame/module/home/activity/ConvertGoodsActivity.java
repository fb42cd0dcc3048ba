/*
 * Turns a copied goods share text into the user's own promotion link, which the user can copy,
 * share to WeChat or open in the shopping app. Text reaches tv_content from the clipboard in three
 * ways: when the user taps the box, after loadData's delay, or when a share-text event arrives.
 * findGoodsMain then sends that text to the backend, and setViewData fills the goods card from the
 * result. All three link actions go through gotoInfoChange, which fetches a fresh link with
 * getChangeUrl, caches the composed text in mChangeUrlStr and calls back into itself to perform
 * the action. item, mChangeUrlBean and mChangeUrlStr are the shared state, and getChangeUrl reads
 * item, so a goods lookup has to succeed before any link action runs.
 */
package cn.norterex.frame.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.widget.LoadDialog;
import cn.norterex.basic.ui.dialog.TipDialog;
import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.basic.utils.listener.SimpleCallback;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.ShowGoodsShareStrDialogEvent;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.bean.ChangeUrlBean;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.GotoAppUtils;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.StringUtils;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.view.text.TagTextView;

import java.text.DecimalFormat;
import java.util.HashMap;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConvertGoodsActivity extends BaseActivity {
    @BindView(R.id.tv_page_name)
    TextView tvPageName;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_goto)
    TextView tv_goto;

    @BindView(R.id.convert_type_tv)
    TextView convert_type_tv;

    @BindView(R.id.convert_type_iv)
    ImageView convert_type_iv;
    @BindView(R.id.copy_tv)
    TextView copy_tv;
    @BindView(R.id.goods_ll)
    LinearLayout goods_ll;

    @BindView(R.id.tagTextView)
    TagTextView tagTextView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tx2)
    TextView tx2;
    @BindView(R.id.tx2_2)
    TextView tx2_2;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tx3)
    TextView tx3;
    @BindView(R.id.tx4)
    TextView tx4;
    @BindView(R.id.tx5)
    TextView tx5;

    @BindView(R.id.my_p_tv)
    TextView my_p_tv;
    @BindView(R.id.share_p_tv)
    TextView share_p_tv;


    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Set only by the share-text event and consumed once by the delayed clipboard read in
     * loadData, which then starts a lookup by itself.
     */
    private boolean isFindGoods = false;   //读取剪贴板后是否自动查找商品

    /**
     * Composed share text for the current conversion. Empty means no link has been fetched yet,
     * and every user action clears it, so a new link is always requested.
     */
    private String mChangeUrlStr = "";
    /**
     * Goods from the last successful lookup, null until then. It is read by getChangeUrl,
     * setViewData, the details click and the open-app action.
     */
    private HomeDataInfoGoods item;

    /**
     * Raw conversion result behind mChangeUrlStr; share() and the open-app action read its title
     * and URLs.
     */
    private ChangeUrlBean mChangeUrlBean = null;

    /**
     * Progress dialog kept up while a ShareSDK share runs; platformActionListener dismisses it on
     * completion, error or cancel.
     */
    private LoadDialog shareDialog;
    private BaseBottomDialog mShareDialog;
    /**
     * Share parameters reused across shares: initView sets the text share type once, and share()
     * overwrites title and text each time.
     */
    private Platform.ShareParams sp;

    public static void start(Context context) {
        Intent starter = new Intent(context, ConvertGoodsActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_back, R.id.tv_content, R.id.iv_clean, R.id.tv_clean, R.id.tv_goto,
            R.id.copy_tv, R.id.goto_share_p_ll, R.id.goto_my_p_ll, R.id.goods_info_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Manual paste copies the clipboard into the box only when StringUtils recognises it
            // as a goods share text; otherwise the handler returns and leaves the current text
            // unchanged.
            case R.id.tv_content:
                String clipStr = CopyUtils.copyToText();
                if (!StringUtils.isGoodsShareStr(clipStr)) {
                    return;
                }
                if (!TextUtils.isEmpty(clipStr)) {
                    tv_content.setText(clipStr);
                }
                break;
            case R.id.iv_clean:
            case R.id.tv_clean:
                // Asks for confirmation, then puts the page back into its unconverted state, the
                // same reset fIndGoods applies on a network error. item and the cached link are
                // left as they are.
                TipDialog.with(getContext())
                        .message("确定要清除转换记录吗？")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void data) {
                                tv_content.setText("");
                                goods_ll.setVisibility(View.GONE);
                                copy_tv.setVisibility(View.GONE);
                                tv_goto.setText("转换成我的推广连接");
                                convert_type_tv.setText("待转接");
                                convert_type_iv.setImageResource(R.mipmap.ic_dzl_n);
                            }
                        })
                        .show();

                break;
            case R.id.tv_goto:
                findGoodsMain();
                break;
            // The three link actions pass showType 1 (copy), 2 (share) and 3 (open in app), each
            // with isFirst true so a fresh link is fetched every time.
            case R.id.copy_tv:
                gotoInfoChange(1, true);
                break;
            case R.id.goto_share_p_ll:
                gotoInfoChange(2, true);
                break;
            case R.id.goto_my_p_ll:
                gotoInfoChange(3, true);
                break;
            case R.id.goods_info_ll:
                // Opens the details page only after a lookup has filled item.
                if (item != null) {
                    GoodsInfoActivity.start(getContext(), item);
                }
                break;
        }

    }

    private void findGoodsMain() {
        // Trimming makes whitespace alone count as empty, so it shows the copy prompt instead of
        // calling the backend.
        String contentStr = tv_content.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            ToastUtil.showShort(this, "请复制内容!");
            return;
        }
        fIndGoods(contentStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convert_goods;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }

    @Override
    protected void initView() {
        tvPageName.setText("超级转链");
        shareDialog = new LoadDialog(this, true, "分享中...");
        sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_TEXT);

    }

    @Override
    protected void loadData() {

        // Reads the clipboard half a second after loadData is called rather than at once. Unlike
        // the tap handler, this path clears the input box when the clipboard text does not match.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String clipStr = CopyUtils.copyToText();
                if (!StringUtils.isGoodsShareStr(clipStr)) {
                    tv_content.setText("");
                    return;
                }
                if (!TextUtils.isEmpty(clipStr)) {
                    tv_content.setText(clipStr);
                }

                // The flag is reset before the search so one event triggers one lookup. When the
                // clipboard does not match, the early return above leaves the flag set, so the
                // next matching read also searches.
                if (isFindGoods) {
                    isFindGoods = false;
                    findGoodsMain();
                }
            }
        }, 500);

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    private void fIndGoods(String contentStr) {

        // Lookups send the user id, so a logged-out user is sent to LoginActivity and no request
        // is made.
        if (!UserUtils.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        showLoadingDialog();
        OkGo.<BaseResponse<HomeDataInfoGoods>>get("https://backend.example/api/do.aspx")
                .params("type", "FIndGoods")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("content", contentStr)
                .execute(new JsonCallback<BaseResponse<HomeDataInfoGoods>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<HomeDataInfoGoods>> response) {
                        dismissLoadingDialog();
                        // The goods card is filled only when the response has a non-zero code and
                        // non-null data. Any other body shows the server message and leaves the
                        // view as it was.
                        if (response.body().code != 0 && response.body().data != null) {
                            item = response.body().data;
                            setViewData();
                        } else {
                            ToastUtil.showShort(ConvertGoodsActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<HomeDataInfoGoods>> response) {
                        super.onError(response);
                        dismissLoadingDialog();

                        // A failed request hides the goods card and copy button and restores the
                        // unconverted labels and icon, matching the clear action.
                        goods_ll.setVisibility(View.GONE);
                        copy_tv.setVisibility(View.GONE);
                        tv_goto.setText("转换成我的推广连接");

                        convert_type_tv.setText("待转接");
                        convert_type_iv.setImageResource(R.mipmap.ic_dzl_n);

                        ToastUtil.showShort(ConvertGoodsActivity.this, "转换失败!");
                    }
                });
    }

    /**
     * Fills the goods card from item and switches the page to its converted state, putting the two
     * fee amounts into the promotion buttons.
     */
    private void setViewData() {

        ImageLoader.show(image, item.getPict_url());
        tagTextView.setText(item.getTitle());
        Drawable drawable = TinkApp.getApplication().getShopIcon(item.getPlat_type());
        if (drawable != null) {
            tagTextView.setTextTag(drawable);
        }

        String preStr;
        // The price label depends on coupon_money. For "5" the label reads 折后价 and, without a
        // discount text, tx3 shows "￥5元". For "0" the label reads 现价 and tx3 is hidden.
        if (StringUtils.doStringToDouble(item.getCoupon_money()) > 0) {
            preStr = "折后价:￥";
        } else {
            preStr = "现价:￥";
        }

        // A non-empty discount text takes precedence and hides the coupon amount even when a
        // coupon exists.
        if (!TextUtils.isEmpty(item.getDiscount())) {
            tv_discount.setText(item.getDiscount());
            tv_discount.setVisibility(View.VISIBLE);
            tx3.setVisibility(View.GONE);
        } else {
            if (StringUtils.doStringToDouble(item.getCoupon_money()) > 0) {
                tx3.setText("￥" + item.getCoupon_money() + "元");
                tx3.setVisibility(View.VISIBLE);
            } else {
                tx3.setVisibility(View.GONE);
            }
            tv_discount.setVisibility(View.GONE);
        }


        tx2.setText(preStr + item.getPrice_new());
//打中划线
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag is OR-ed into the paint's existing flags, so the other flags are
        // kept.
        tx2_2.setText("原价:￥" + item.getPrice_old());

        tx4.setText("奖:" + item.getTkfee() + "元");
        // The sales line is hidden when the server sends no count.
        if (TextUtils.isEmpty(item.getSellCount())) {
            tx5.setVisibility(View.GONE);
        } else {
            tx5.setVisibility(View.VISIBLE);
            tx5.setText("销量:" + item.getSellCount());
        }


        goods_ll.setVisibility(View.VISIBLE);
        copy_tv.setVisibility(View.VISIBLE);

        tv_goto.setText("重新转换连接");

        convert_type_tv.setText("转接成功");
        convert_type_iv.setImageResource(R.mipmap.ic_dzl_y);

        my_p_tv.setText("￥" + item.getTkfee());
        share_p_tv.setText("￥" + item.getTkfee_share());

    }

    /**
     * Runs one of the three link actions. With isFirst true the cache is cleared and getChangeUrl
     * is called; its callback rebuilds mChangeUrlStr and calls back here with false. The composed
     * text always contains fixed labels, so that second call never finds it empty and always
     * performs the action, without looping. Example: a share tap runs gotoInfoChange(2, true),
     * then getChangeUrl(2), then gotoInfoChange(2, false), which clears the clipboard and calls
     * share().
     */
    private void gotoInfoChange(int showType, boolean isFirst) {
        if (!UserUtils.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        if (isFirst)
            mChangeUrlStr = "";

        if (TextUtils.isEmpty(mChangeUrlStr)) {
            getChangeUrl(showType);
        } else {
            switch (showType) {
                case 1:
                    CopyUtils.copyText(mChangeUrlStr);
                    ToastUtil.showShort(this, "复制成功!");
                    break;

                // Both actions that leave the page clear the clipboard first; only the copy action
                // puts the converted text there.
                case 2://分享
                    CopyUtils.clearClipboard();
                    share();
                    break;
                case 3://打开我的
                    CopyUtils.clearClipboard();

                    // plat_type is parsed as an int for GotoAppUtils, which also gets the buy URL,
                    // title and app URL from the last conversion plus the full share text.
                    GotoAppUtils.gotoApp(this, Integer.valueOf(item.getPlat_type()), mChangeUrlBean.getBuy_url(), mChangeUrlBean.getTitle(), mChangeUrlBean.getApp_url(), mChangeUrlStr);
                    break;

            }
        }


    }

    /**
     * Requests a converted link for the current item, identified by its platform type, tao_id and
     * tao_para. A null data body or a network error only dismisses the loading dialog, so the
     * requested action is dropped without a message.
     */
    private void getChangeUrl(final int showType) {
        showLoadingDialog();
        OkGo.<BaseResponse<ChangeUrlBean>>get("https://backend.example/api/do.aspx")
                .params("type", "ChangeUrl")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("platid", item.getPlat_type())
                .params("paras", item.getTao_id())
                .params("tao_para", item.getTao_para())
                .execute(new JsonCallback<BaseResponse<ChangeUrlBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ChangeUrlBean>> response) {
                        dismissLoadingDialog();

                        mChangeUrlBean = response.body().data;
                        if (mChangeUrlBean == null) return;
                        // Fixed-layout share text: title, in-store price, price after coupon,
                        // coupon amount, order link and the tkl value, followed by a closing hint
                        // line.
                        mChangeUrlStr = mChangeUrlBean.getTitle() + "\n" +
                                "【在售价】" + mChangeUrlBean.getPrice_old() + "元" +
                                "\n【券后价】" + mChangeUrlBean.getPrice_new() + "元" +
                                "\n【优惠券】" + mChangeUrlBean.getCoupon_money() + "元" +
                                "\n【下单链接】" + mChangeUrlBean.getBuy_url() + "\n" +
                                mChangeUrlBean.getTkl() +
                                "\n--------------\n点击链接打开页面后,即可领券下单";

                        gotoInfoChange(showType, false);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ChangeUrlBean>> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Shows a bottom sheet where only the two WeChat targets are visible; the QQ and Qzone rows
     * are hidden.
     */
    private void share() {
        sp.setTitle(mChangeUrlBean.getTitle());
        sp.setText(mChangeUrlStr);
        mShareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.ll_qq).setVisibility(View.GONE);
                        v.findViewById(R.id.ll_qzone).setVisibility(View.GONE);

                        //微信好友
                        v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                            // Each WeChat target shows the progress dialog, shares sp through
                            // ShareSDK with platformActionListener attached, and closes the sheet;
                            // the listener later closes the progress dialog.
                            public void onClick(View view) {
                                shareDialog.show();
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                wechat.setPlatformActionListener(platformActionListener);
                                wechat.share(sp);
                                mShareDialog.dismiss();
                            }
                        });
                        //微信朋友圈
                        v.findViewById(R.id.ll_wechat_friend).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                shareDialog.show();
                                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                                wechat.setPlatformActionListener(platformActionListener);
                                wechat.share(sp);
                                mShareDialog.dismiss();
                            }
                        });

                        // The sheet is built with setCancelOutside(false), so Cancel or a share
                        // target is the only way to close it.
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
     * Shared by both WeChat targets. Every outcome closes the progress dialog, and only a cancel
     * shows a toast.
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
            ToastUtil.show(mActivity, "取消分享", Toast.LENGTH_LONG);
        }
    };

    /**
     * 商品分享口令事件：当前页面在栈顶时读取剪贴板并查找商品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoodsShareStrDialogEvent(ShowGoodsShareStrDialogEvent messageEvent) {
        Log.e("1", "里面 得到的 监听到了-------------------------------name: " + getClass().getName());
        // Returns early for subclasses, so only an exact ConvertGoodsActivity instance reacts to
        // the event.
        if (!ConvertGoodsActivity.class.getName().equals(getClass().getName())) {
            return;
        }
        // When this page is on top, the flag makes the delayed clipboard read in loadData start a
        // lookup by itself instead of only filling the box.
        if (isActivityTop(getClass(), this)) {
            isFindGoods = true;
            loadData();
        }
    }
}

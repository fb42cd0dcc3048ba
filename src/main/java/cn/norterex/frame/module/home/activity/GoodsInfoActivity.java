/*
 * Shows a product detail screen built from the HomeDataInfoGoods object passed in the launching
 * Intent, and lets a logged-in user copy, share or open the product's converted purchase link and
 * mark it as a favorite. initView reads that object, sets up the toolbar fade, the two image lists
 * and the banner, then setDataView fills the views from it without any network call; loadData then
 * fetches missing image lists and the favorite state with OkGo. The copy, share and open actions
 * share the mChangeUrlBean/mChangeUrlStr pair: the first click fetches them through getChangeUrl,
 * whose success handler calls gotoInfoChange again with the same action type, so later clicks act
 * at once.
 */
package cn.norterex.frame.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.widget.LoadDialog;
import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.adapter.TinkBanner2Adapter;
import cn.norterex.frame.module.home.bean.ChangeUrlBean;
import cn.norterex.frame.module.home.bean.GoodsInfoInfoBean;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.module.main.activity.MainActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.GotoAppUtils;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;
import cn.norterex.frame.widget.GradationScrollView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.view.text.TagTextView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * No presenter is used: every request is issued directly from this activity, and its callbacks
 * write straight into the bound views.
 */
public class GoodsInfoActivity extends BaseActivity {
    @BindView(R.id.share_iv)
    ImageView share_iv;
    @BindView(R.id.share_p_tv)
    TextView share_p_tv;
    @BindView(R.id.my_p_tv)
    TextView my_p_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_white)
    View toolbar_white;
    /**
     * Scroll distance in pixels over which the two toolbars cross-fade; set in
     * initToolberScrollView to 260dp minus the status bar height.
     */
    private int mBannerHeight;
    @BindView(R.id.twopagelayout)
    GradationScrollView gsv;
    @BindView(R.id.txt_a)
    TextView txt_a;
    @BindView(R.id.txt_b)
    TextView txt_b;
    @BindView(R.id.txt_c)
    TextView txt_c;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_coupon_info)
    TextView tv_coupon_info;
    @BindView(R.id.txt_shop_title)
    TextView txt_shop_title;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.txt_coupon)
    TextView txt_coupon;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.after_coupon_r_tv)
    TextView after_coupon_r_tv;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.shop_icon_iv)
    ImageView shop_icon_iv;
    @BindView(R.id.shop_icon_iv_2)
    ImageView shop_icon_iv_2;
    @BindView(R.id.tagTextView)
    TagTextView tagTextView;
    @BindView(R.id.love_iv)
    ImageView love_iv;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbar_title_tv;
    @BindView(R.id.commis)
    LinearLayout commis;
    @BindView(R.id.commis2)
    LinearLayout commis2;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_ms)
    LinearLayout ll_ms;
    @BindView(R.id.ll_shop_info_top)
    LinearLayout ll_shop_info_top;
    @BindView(R.id.line_view_coupon)
    View line_view_coupon;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_subicon)
    RecyclerView rv_subicon;
    @BindView(R.id.goto_sptkl_ll)
    LinearLayout goto_sptkl_ll;
    @BindView(R.id.goto_share_p_ll)
    LinearLayout goto_share_p_ll;
    @BindView(R.id.goto_my_p_ll)
    LinearLayout goto_my_p_ll;
    @BindView(R.id.goto_car_ll)
    LinearLayout goto_car_ll;
    @BindView(R.id.goto_sptkl_tv)
    TextView goto_sptkl_tv;


    List<String> images = new ArrayList<String>();
    private DecimalFormat df = new DecimalFormat("0.00");
    private GradientDrawable gradientDrawable;
    /**
     * Vertical list of description image URLs, filled from info's descimage in setDataView or from
     * the GetDesc response in getData.
     */
    private BaseQuickAdapter mAdapter=null;
    /**
     * Horizontal row of tag labels, one per subicon code, each turned into text by getSubiconStr.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mHotAdapter;
    /**
     * Product passed through start(); nearly every method dereferences it without a null check, so
     * it must be set in initView before anything else runs.
     */
    private HomeDataInfoGoods info=null;
    /**
     * Single list instance backing the banner adapter; setDataView and getData clear and refill
     * this same list, then hand it to setDatas.
     */
    private List<String> mBannerList=null;
    private TinkBanner2Adapter mTinkBanner2Adapter=null;
    /**
     * Copied from info in initView; sent as the product id in every request.
     */
    private String tao_id;
    /**
     * Copied from info in initView; sent as the platform type in every request.
     */
    private String plat_type;
    /**
     * Progress dialog shown while a ShareSDK share runs; only platformActionListener closes it.
     */
    private LoadDialog shareDialog;
    /**
     * Text-only share parameters reused for every share; share() overwrites the title and text
     * each time.
     */
    private Platform.ShareParams sp;
    private BaseBottomDialog mShareDialog;
    /**
     * Empty means the converted link has not been fetched yet; gotoInfoChange uses this to choose
     * between fetching and acting.
     */
    private String mChangeUrlStr="";
    /**
     * Raw result of the ChangeUrl request; mChangeUrlStr is built from it only when it is
     * non-null.
     */
    private ChangeUrlBean mChangeUrlBean=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_info2;
    }


    /**
     * The product goes in under the key "goods", which initView reads back with
     * getSerializableExtra, so the key must match there and HomeDataInfoGoods must be
     * Serializable.
     */
    public static void start(Context context, HomeDataInfoGoods goods) {
        Intent intent = new Intent(context, GoodsInfoActivity.class);
        intent.putExtra("goods", goods);
        context.startActivity(intent);
    }



    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // info must be non-null here: the next lines, setDataView and loadData all dereference it,
        // so this screen expects to be opened through start().
        info = (HomeDataInfoGoods) getIntent().getSerializableExtra("goods");
        Log.e("11",info.toString());

        this.plat_type = info.getPlat_type();
        this.tao_id = info.getTao_id();

        shareDialog = new LoadDialog(this, true, "分享中...");
        sp = new Platform.ShareParams();
        // SHARE_TEXT means only the title and text set in share() are sent, with no image.
        sp.setShareType(Platform.SHARE_TEXT);

        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Pushes the white toolbar below the status bar, since ImmersionBar's titleBar call
        // adjusts only the R.id.toolbar view.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar_white.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        toolbar_white.setLayoutParams(layoutParams);
        toolbar_white.invalidate();
        toolbar_title_tv.setText("商品");
        share_iv.setVisibility(View.GONE);

        initToolberScrollView();

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each row loads one description image URL into riv_image.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageLoader.show((ImageView) helper.findView(R.id.riv_image), item);
            }
        };
        rv.setAdapter(mAdapter);

        rv_subicon.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL, false));
        mHotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_info_tag) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        rv_subicon.setAdapter(mHotAdapter);


        // The banner adapter is given the same list that setDataView and getData refill, so the
        // banner shows whatever mBannerList holds after notifyDataSetChanged.
        mBannerList = new ArrayList<>();
        mTinkBanner2Adapter = new TinkBanner2Adapter(mBannerList);
        // Both indicator colors are white, so the selected page stands out only by its width, 12dp
        // against 3dp; pages advance every 3000 ms.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(mTinkBanner2Adapter)
                .setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(3))
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(12))
                .setIndicatorNormalColor(getContext().getResources().getColor(R.color.white))
                .setIndicatorSelectedColor(getContext().getResources().getColor(R.color.white))
                .setIndicatorSpace((int) BannerUtils.dp2px(4))
                .setIndicatorRadius((int) BannerUtils.dp2px(6))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setLoopTime(3000);



        // Must run after the adapters above exist, because it writes into mBannerList, mHotAdapter
        // and mAdapter.
        setDataView();
    }

    @Override
    protected void loadData() {
        // The description request is sent only when descimage or small_images is missing from
        // info; when both are present, setDataView has already filled both lists. The favorite
        // check runs on every load.
        if (TextUtils.isEmpty(info.getDescimage())||TextUtils.isEmpty(info.getSmall_images()))
            getData();

        getFavoriteData();

    }

    /**
     * Requests GetDesc for the product; both image fields come back as pipe-separated URL strings,
     * so "a.jpg|b.jpg" becomes two entries. split takes a regex, hence the escaped pipe.
     */
    private void getData() {
        GetRequest<BaseResponse<GoodsInfoInfoBean>> request = OkGo.<BaseResponse<GoodsInfoInfoBean>>get("https://api.example/api/do.aspx")
                .params("type", "GetDesc")
                .params("plat_type", plat_type)
                .params("tao_id", tao_id)
                .params("tao_para", info.getTao_para());

        request.execute(new JsonCallback<BaseResponse<GoodsInfoInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<GoodsInfoInfoBean>> response) {
                    GoodsInfoInfoBean data = response.body().data;

                    // An empty field leaves the current list untouched, so the images from
                    // setDataView stay.
                    if (!TextUtils.isEmpty(data.getImage_desc())){
                        mAdapter.setList(Arrays.asList(data.getImage_desc().split("\\|")));
                    }
                    if (!TextUtils.isEmpty(data.getImage_smaill())){
                        // Clearing first keeps the pict_url fallback or the old small_images from
                        // remaining next to the fetched images.
                        mBannerList.clear();
                        mBannerList.addAll(Arrays.asList(data.getImage_smaill().split("\\|")));
                        mTinkBanner2Adapter.setDatas(mBannerList);
                        mTinkBanner2Adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<BaseResponse<GoodsInfoInfoBean>> response) {
                    super.onError(response);
                }
            });
    }


    private void initToolberScrollView() {
        // 获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // For example, at density 3.0 with a 72 px status bar this gives about 780 - 72 = 708 px
        // of fade distance.
        mBannerHeight = UIUtil.dip2px(this, 260) - ImmersionBar.getStatusBarHeight(this);

        gsv.setScrollViewListener(new GradationScrollView.ScrollViewListener() {

            // Despite its name, this holds the latest absolute scroll offset; each callback
            // overwrites it rather than adding to it.
            private int totalDy = 0;

            @Override
            public void onOverScrolled(GradationScrollView view, int x, int y) {
                totalDy = y;
                // Clamped so that an overscroll above the top cannot give a negative alpha.
                if (totalDy < 0) {
                    totalDy = 0;
                }
                if (totalDy < mBannerHeight) {
                    // With a fade distance of 708 and y = 354, scale is 0.5, so both toolbars are
                    // half visible; from 708 onward only the colored toolbar shows.
                    float scale = (float) totalDy / mBannerHeight;
                    toolbar.setAlpha(scale);
                    toolbar_white.setAlpha(1 - scale);
                } else {
                    toolbar.setAlpha(1);
                    toolbar_white.setAlpha(0);
                }
            }
        });

    }

    /**
     * Fills every view from info alone, so the screen shows content before any request returns.
     */
    private void setDataView() {

        mBannerList.clear();
        // Uses the pipe-split small_images, falling back to the single pict_url, so the banner
        // always gets at least one entry.
        if (!TextUtils.isEmpty(info.getSmall_images())){
            mBannerList.addAll(Arrays.asList(info.getSmall_images().split("\\|")));
        }else {
            mBannerList.add(info.getPict_url());
        }
        mTinkBanner2Adapter.setDatas(mBannerList);
        mTinkBanner2Adapter.notifyDataSetChanged();

        tagTextView.setText(info.getTitle());
        // Without a shop icon URL, the platform icon from TinkApp is used both as the title tag
        // and as the shop icon, and if that is null neither is set; with a URL, only shop_icon_iv
        // shows it and the title gets no tag.
        if (TextUtils.isEmpty(info.getShop_icon())){
            Drawable shopIcon = TinkApp.getApplication().getShopIcon(info.getPlat_type());
            if (shopIcon!=null){
                tagTextView.setTextTag(shopIcon);
                shop_icon_iv.setImageDrawable(shopIcon);
            }
        }else {
            ImageLoader.show(shop_icon_iv,info.getShop_icon());
        }

        // Plat type "6" shows only the goto_car_ll action, which opens OrderConfirmActivity, and
        // hides the score row, the shop header and the three link actions; every other type does
        // the reverse. getPlat_type must be non-null here.
        if (info.getPlat_type().equals("6")){
            ll_ms.setVisibility(View.GONE);
            ll_shop_info_top.setVisibility(View.GONE);
            goto_sptkl_ll.setVisibility(View.GONE);
            goto_share_p_ll.setVisibility(View.GONE);
            goto_my_p_ll.setVisibility(View.GONE);
            goto_car_ll.setVisibility(View.VISIBLE);
        }else {
            goto_car_ll.setVisibility(View.GONE);
            // Types "1" and "4" get one label for the copy action; every other type gets the other
            // label.
            if (info.getPlat_type().equals("1")||info.getPlat_type().equals("4")){
                goto_sptkl_tv.setText("口令");
            }else {
                goto_sptkl_tv.setText("复制");
            }
            // The score row is shown only when all three scores are present.
            if (!TextUtils.isEmpty(info.getScore1())&&!TextUtils.isEmpty(info.getScore2())&&!TextUtils.isEmpty(info.getScore3())){
                ll_ms.setVisibility(View.VISIBLE);
                txt_a.setText(info.getScore1());
                txt_b.setText(info.getScore2());
                txt_c.setText(info.getScore3());
            }else {
                ll_ms.setVisibility(View.GONE);
            }
            ll_shop_info_top.setVisibility(View.VISIBLE);
            goto_sptkl_ll.setVisibility(View.VISIBLE);
            goto_share_p_ll.setVisibility(View.VISIBLE);
            goto_my_p_ll.setVisibility(View.VISIBLE);
        }

        txt_shop_title.setText(info.getShop_title());
        afterCouponTv.setText("￥" + info.getPrice_new());
        if (TextUtils.isEmpty(info.getSellCount())) {
            storeSoldNum.setVisibility(View.GONE);
        }else {
            storeSoldNum.setVisibility(View.VISIBLE);
            storeSoldNum.setText("已售:" + info.getSellCount());
        }
        // ORs in the strike-through flag so the paint's other flags are kept.
        priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceTv.setText("原价:￥"+info.getPrice_old());

        txt_coupon.setText(info.getCoupon_money() + "元");
        // Only an empty value or the exact string "0" counts as no coupon. In that case the coupon
        // block is hidden, the divider is shown and the price is labelled as the current price
        // rather than the after-coupon price. commis2 is hidden in both branches.
        if (TextUtils.isEmpty(info.getCoupon_money())||info.getCoupon_money().equals("0")){
            commis2.setVisibility(View.GONE);
            commis.setVisibility(View.GONE);
            line_view_coupon.setVisibility(View.VISIBLE);
            after_coupon_r_tv.setText("现价");
        }else {
            commis2.setVisibility(View.GONE);
            commis.setVisibility(View.VISIBLE);
            line_view_coupon.setVisibility(View.GONE);
            after_coupon_r_tv.setText("券后");
        }
        my_p_tv.setText("￥"+info.getTkfee());
        share_p_tv.setText("￥"+info.getTkfee_share());

        // Each subicon code becomes one tag, and unknown codes give an empty-text tag; a null or
        // empty list leaves mHotAdapter with no data.
        if (info.getSubicon()!=null&&info.getSubicon().size()>0){
            List<String> list = new ArrayList<>();
            for (int i =0;i<info.getSubicon().size();i++){
                list.add(getSubiconStr(info.getSubicon().get(i)));
            }
            mHotAdapter.setList(list);
        }

        // The range is shown only when a start time exists; the end time goes through getStr, so a
        // missing end prints as the start followed by an empty end.
        if (TextUtils.isEmpty(info.getCoupon_start_time())) {
            ll_time.setVisibility(View.GONE);
        } else {
            ll_time.setVisibility(View.VISIBLE);
            txtTime.setText(getStr(info.getCoupon_start_time()) + " 至 " + getStr(info.getCoupon_end_time()));
        }
        if (TextUtils.isEmpty(info.getCoupon_info())) {
            tv_coupon_info.setVisibility(View.GONE);
        } else {
            tv_coupon_info.setText("(" + info.getCoupon_info() + ")");
            tv_coupon_info.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(info.getDescimage())){
            mAdapter.setList(Arrays.asList(info.getDescimage().split("\\|")));
        }

    }



    /**
     * Turns null or empty into "" so that string concatenation never prints "null".
     */
    private String getStr(String msg) {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    /**
     * Routes clicks: txt_left runs action 3; back_iv, back_w_iv and share_iv close the screen;
     * goto_car_ll, goto_home_ll and goto_love_ll go to their own screens or requests; the
     * remaining goto_* views map to action 1 (copy), 2 (share) or 3 (open the platform app).
     */
    @Override
    @OnClick({R.id.back_iv, R.id.back_w_iv, R.id.txt_left, R.id.share_iv,R.id.goto_share_p_ll,R.id.goto_sptkl_ll,R.id.goto_my_p_ll,R.id.goto_car_ll,R.id.goto_home_ll,R.id.goto_love_ll})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.txt_left) {
            if (id == R.id.share_iv||id == R.id.share_w_iv) {
                finish();
            } else if (id != R.id.back_iv&&id != R.id.back_w_iv) {

                 if (id == R.id.goto_car_ll) {
                     OrderConfirmActivity.nav(mActivity,info);
                }else if (id == R.id.goto_home_ll){
                    MainActivity.start(this);
                }else if (id == R.id.goto_love_ll){
                    setAddFavorite();
                }else if (id == R.id.goto_sptkl_ll){
                    gotoInfoChange(1);
                }else if (id == R.id.goto_share_p_ll){
                     gotoInfoChange(2);
                }else if (id == R.id.goto_my_p_ll){
                     gotoInfoChange(3);
                }
            } else {
                finish();
            }
        }else {
            gotoInfoChange(3);
        }
    }

    /**
     * A logged-out user is sent to LoginActivity and nothing else happens. Otherwise an empty
     * mChangeUrlStr triggers a fetch that calls back in here, and a ChangeUrl response with null
     * data leaves it empty, so the next click fetches again.
     */
    private void gotoInfoChange(int type){
        if (!UserUtils.getInstance().isLogin()){
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if (TextUtils.isEmpty(mChangeUrlStr)) {
            getChangeUrl(type);
        }else {

            if (mChangeUrlBean==null)
                return;

            switch (type){
                case 1:
                    // Copies the full text built in getChangeUrl, not just the link.
                    CopyUtils.copyText(mChangeUrlStr);
                    ToastUtil.showShort(this,"复制成功!");
                    break;
                case 2:
                    CopyUtils.clearClipboard();
                    share();
                    break;
                case 3:
                    CopyUtils.clearClipboard();
                    // plat_type is parsed as an int here, so a non-numeric value throws
                    // NumberFormatException.
                    GotoAppUtils.gotoApp(this,Integer.valueOf(info.getPlat_type()),mChangeUrlBean.getBuy_url(),mChangeUrlBean.getTitle(),mChangeUrlBean.getApp_url(),mChangeUrlStr);
                    break;
            }
        }
    }

    /**
     * The loading dialog opened here is closed in both callbacks. The type argument is only
     * carried through so the success handler can finish the action the user clicked.
     */
    private void getChangeUrl(int type) {
        showLoadingDialog();
        GetRequest<BaseResponse<ChangeUrlBean>> request = OkGo.<BaseResponse<ChangeUrlBean>>get("https://api.example/api/do.aspx")
                .params("type", "ChangeUrl")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("platid", plat_type)
                .params("paras", tao_id)
                .params("tao_para",info.getTao_para());

        request.execute(new JsonCallback<BaseResponse<ChangeUrlBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ChangeUrlBean>> response) {
                dismissLoadingDialog();
                mChangeUrlBean = response.body().data;
                if (mChangeUrlBean==null)
                    return;
                // The same text is copied by action 1, shared as the share body by action 2 and
                // passed to GotoAppUtils by action 3: title, the two prices and coupon amount, buy
                // URL, the tkl value, then a closing line.
                mChangeUrlStr = mChangeUrlBean.getTitle()
                        + "\n【在售价】"+mChangeUrlBean.getPrice_old()+"元" +
                        "\n【券后价】"+mChangeUrlBean.getPrice_new()+"元" +
                        "\n【优惠券】"+mChangeUrlBean.getCoupon_money()+"元" +
                        "\n【下单链接】"+mChangeUrlBean.getBuy_url()+"\n"+mChangeUrlBean.getTkl()+
                        "\n--------------\n点击链接打开页面后,即可领券下单";
                // mChangeUrlStr is now non-empty, so this call performs the action directly and
                // one click both fetches and acts.
                gotoInfoChange(type);
            }

            @Override
            public void onError(Response<BaseResponse<ChangeUrlBean>> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sets the heart icon from the server's CheckFavorite answer; it does nothing for logged-out
     * users, who see the default icon.
     */
    private void getFavoriteData() {
        if (!UserUtils.getInstance().isLogin()){
            return;
        }

        GetRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>get("https://api.example/api/do.aspx")
                .params("type", "CheckFavorite")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("stype", plat_type)
                .params("paraid", tao_id);


        request.execute(new JsonCallback<BaseResponse<String>>() {

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                // Skips the icon update when the bound view is not there.
                if (love_iv == null)
                    return;
                // Response code 1 shows the red heart; any other code shows the default icon.
                love_iv.setImageResource(
                        response.body().code==1?R.mipmap.ic_love_red_new: R.mipmap.dhcc_icon_detail_favorite_default);
            }
            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }
        });

    }
    /**
     * Sends AddFavorite and shows whatever state the response code reports, using the same code-1
     * mapping as getFavoriteData; logged-out users are sent to LoginActivity instead.
     */
    private void setAddFavorite() {
        if (!UserUtils.getInstance().isLogin()){
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        showLoadingDialog();
        GetRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>get("https://api.example/api/do.aspx")
                .params("type", "AddFavorite")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("stype", plat_type)
                .params("paraid", tao_id);


        request.execute(new JsonCallback<BaseResponse<String>>() {

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                dismissLoadingDialog();
                if (love_iv==null)
                    return;
                love_iv.setImageResource(
                        response.body().code==1?R.mipmap.ic_love_red_new: R.mipmap.dhcc_icon_detail_favorite_default);
            }
            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Called only from gotoInfoChange after mChangeUrlBean and mChangeUrlStr have been set, and it
     * dereferences both. QQ and Qzone rows are hidden, leaving the two WeChat targets and cancel.
     */
    private void share(){
        sp.setTitle(mChangeUrlBean.getTitle());
        sp.setText(mChangeUrlStr);

        mShareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.ll_qq).setVisibility(View.GONE);
                        v.findViewById(R.id.ll_qzone).setVisibility(View.GONE);
                        v.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bottom sheet closes right after the share starts, while
                                // shareDialog stays up until platformActionListener reports an
                                // outcome.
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
    /**
     * Every outcome closes the progress dialog; only a cancel also shows a toast.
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
     * Banner autoplay runs only while the activity is visible; the null checks cover a banner view
     * that was never bound.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner != null)
            banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null)
            banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null)
            banner.destroy();
    }

    /**
     * Maps subicon codes 1 to 3 to their tag labels; any other code gives "".
     */
    private String getSubiconStr(int i) {
        switch (i) {
            case 3:
                return "海淘";
            case 2:
                return "自营";
            case 1:
                return "拼购";
            default:
                return "";
        }
    }
}

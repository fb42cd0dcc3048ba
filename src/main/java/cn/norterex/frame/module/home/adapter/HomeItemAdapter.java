/*
 * Binds a configurable home page whose sections arrive as HomeDataInfo items, and each view type
 * (1, 2, 3 or 6) draws its section: a banner carousel, an image row or column, a goods list, or a
 * paged grid of service icons. convert picks the row background and then sends the holder to the
 * matching bind method. Each of those sizes its views from the screen width times the item's width
 * ratio, then builds a nested adapter or banner adapter and fills it from the item's lists. The
 * bgcolor, titlecolor and page_id fields are shared by every section: bgcolor colours rows,
 * titlecolor is forwarded to the "more" screen, and page_id goes with every click sent to
 * JumpUtils.toPage. Banner sections also push colours back to the owning fragment, which must
 * therefore be a HomeFragment.
 */
package cn.norterex.frame.module.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.basic.utils.display.DisplayInfoUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.activity.HomeGoodsMoreActivity;
import cn.norterex.frame.module.home.bean.HomeDataInfo;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.home.bean.HomeDataInfoImage;
import cn.norterex.frame.module.home.fragment.HomeFragment;
import cn.norterex.frame.utils.CommonItemDecoration;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.JumpUtils;
import cn.norterex.frame.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.view.text.TagTextView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.text.DecimalFormat;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 页面配置
 */

public class HomeItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int ITEM_TYPE_1 = 1;   //banner轮播
    public static final int ITEM_TYPE_2 = 2;   //图片缩放
    public static final int ITEM_TYPE_3 = 3;   //商品列表
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_6 = 6;    //服务

    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Holds the banner from the most recent type 1 bind, and getBanner returns it; it stays null
     * until a banner row has been bound.
     */
    private Banner banner;
    /**
     * Cast to HomeFragment whenever a banner row is bound or changes page, so a banner section
     * needs a HomeFragment owner.
     */
    private Fragment fragment;

    /**
     * Read through Color.parseColor for every row of type 2 and 3, so it must be a colour string
     * that parseColor accepts, such as "#ffffff", or binding throws IllegalArgumentException.
     */
    private String bgcolor="#ffffff";
    private String titlecolor="#ffffff";

    /**
     * Passed as the last argument of every JumpUtils.toPage call made from banner, image and
     * service clicks.
     */
    private String page_id="0";


    /**
     * Starts with no data (super(null)) and maps each supported view type to its layout; types 2
     * and 3 share item_home_listview because both draw an optional title bar above a nested
     * RecyclerView.
     */
    public HomeItemAdapter(Fragment fragment, String pageid) {
        super(null);
        this.fragment=fragment;
        page_id=pageid;
        addItemType(ITEM_TYPE_1, R.layout.item_home_1);
        addItemType(ITEM_TYPE_2, R.layout.item_home_listview);
        addItemType(ITEM_TYPE_3, R.layout.item_home_listview);
        addItemType(ITEM_TYPE_6, R.layout.item_home_6);
    }

    public void setBgcolor(String color){
        bgcolor=color;
    }

    public void setTitlecolor(String color){
        titlecolor=color;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Every item is cast to HomeDataInfo whatever its type, so any other MultiItemEntity would
     * throw ClassCastException here. Banner and service rows get a fully transparent background so
     * the fragment colour behind them shows through, while the other rows use bgcolor.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        if(helper.getItemViewType()==ITEM_TYPE_1 || helper.getItemViewType()==ITEM_TYPE_6){
            helper.itemView.setBackgroundColor(Color.parseColor("#00000000"));
        }else {
            helper.itemView.setBackgroundColor(Color.parseColor(bgcolor));
        }

        HomeDataInfo homeDataInfo = (HomeDataInfo) item;
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_1:
                convertItem(helper, homeDataInfo);
                break;
            case ITEM_TYPE_2:
                convert2(helper, homeDataInfo);
                break;
            case ITEM_TYPE_3:
                convert3(helper, homeDataInfo);
                break;
            // Types 4 and 5 have no layout registered in the constructor, and nothing is bound for
            // them here.
            case ITEM_TYPE_4:
                break;
            case ITEM_TYPE_5:
                break;
            case ITEM_TYPE_6:
                convert6(helper, homeDataInfo);
                break;
        }
    }

    public Banner getBanner(){
        return banner;
    }


    /**
     * banner
     * @param helper
     * @param item
     */
    @SuppressLint("SetTextI18n")
    private void convertItem(BaseViewHolder helper, HomeDataInfo item) {

        List<HomeDataInfoImage> dataList=item.getList_image();
        // The first image's colour is sent to the fragment at once so its background matches the
        // opening slide before any page change fires; an empty list skips this, but a null list
        // would throw.
        if(dataList.size()>0){
            ((HomeFragment)fragment).setMaxViewBackgroundColor(dataList.get(0).getRgb());
        }

        banner=helper.itemView.findViewById(R.id.main_banner);
        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
        // Width is the screen width scaled by the item's width ratio, and height is that width
        // scaled by the height ratio. For example, with a 1080 px screen, width 1.0 and height
        // 0.5, the banner is 1080 by 540 px.
        bannerParams.width= (int) (TinkApp.getApplication().getScreenWidth() *item.getWidth());
        bannerParams.height=(int) (bannerParams.width*item.getHeight());
        banner.setLayoutParams(bannerParams);

        IndicatorConfig.Margins margins=new IndicatorConfig.Margins();
        margins.rightMargin=(int)DisplayInfoUtils.getInstance().dp2px(12f);
        margins.bottomMargin=(int)DisplayInfoUtils.getInstance().dp2px(12f);

        // The lifecycle observer ties banner start and stop to the fragment. The settings after it
        // give a right-aligned rectangle indicator with 3 dp dots and a 12 dp selected bar,
        // rounded corners of 20, and auto-scroll every 3000 ms; start() must come last so
        // scrolling begins after the adapter and listeners are in place.
        banner.addBannerLifecycleObserver(fragment)
                .setAdapter(new TinkBannerAdapter( dataList ))
                .setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorNormalWidth((int)BannerUtils.dp2px(3))
                .setIndicatorSelectedWidth((int)BannerUtils.dp2px(12))

                .setIndicatorNormalColor(getContext().getResources().getColor(R.color.white))
                .setIndicatorSelectedColor(getContext().getResources().getColor(R.color.white))
                .setIndicatorSpace((int)BannerUtils.dp2px(4))
                .setIndicatorRadius((int)BannerUtils.dp2px(6))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(margins)
                .setBannerRound(20)
                .setLoopTime(3000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The position given by the banner indexes straight into dataList, so link
                        // type, parameter and title come from the same image that was tapped.
                        JumpUtils.toPage(getContext(),dataList.get(position).getLinktype(), dataList.get(position).getLinkpara(),dataList.get(position).getTitle(),page_id);
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Each time a page is selected, the fragment background follows that slide's
                    // colour, and this continues the colour set for the first slide above.
                    @Override
                    public void onPageSelected(int pos) {
                        ((HomeFragment)fragment).setMaxViewBackgroundColor(dataList.get(pos).getRgb());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .start();
    }


    /**
     * 图片排列
     * @param helper
     * @param item
     */
    private void convert2(BaseViewHolder helper, HomeDataInfo item) {

        // The 5 dp gap between images is converted to pixels once per bind and used by the item
        // decoration below.
        int dividerWidth = UIUtil.dip2px(getContext(), 5);
        final int maxWidth=(int) (TinkApp.getApplication().getScreenWidth() *item.getWidth());

        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv);

        //标题栏
        helper.setGone(R.id.title_ll, item.getShow_title() != 1);
        // The title bar is shown only when show_title equals 1; any other value hides it through
        // setGone. Its height is the section width times the same height ratio the images use.
        if(item.getShow_title()==1) {
            LinearLayout more_ll = helper.itemView.findViewById(R.id.more_ll);
            RelativeLayout title_ll = helper.itemView.findViewById(R.id.title_ll);
            ImageView title_iv = helper.itemView.findViewById(R.id.title_iv);

            ViewGroup.LayoutParams lp=title_ll.getLayoutParams();
            lp.height= (int) (maxWidth*item.getHeight());
            title_ll.setLayoutParams(lp);
            title_ll.setVisibility(View.VISIBLE);
            // A background image, when one is given, takes the place of the title text; in that
            // case title_tv is left as the layout or a recycled holder last set it.
            if(TextUtils.isEmpty(item.getBgimg()))
                helper.setText(R.id.title_tv, item.getTitle());
            else
                ImageLoader .show(title_iv,item.getBgimg());

            if(TextUtils.isEmpty(item.getMorelink())){
                more_ll.setVisibility(View.GONE);
            }else {
                more_ll.setVisibility(View.VISIBLE);
            }
            // The click listener is attached even when more_ll is hidden, but a gone view can't be
            // tapped, so only sections with a morelink open HomeGoodsMoreActivity.
            more_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeGoodsMoreActivity.start(getContext(), item.getTitle(), item.getOrienratioin(), item.getMorelink(),titlecolor);
                }
            });
        }

        int itemHeight;
        // Orientation 0 lays every image in one row, with one grid column per image and at least
        // one column for an empty list. Any other value stacks the images vertically at full
        // section width.
        if(item.getOrienratioin()==0){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, item.getList_image().size())));
            // The integer division happens before the ratio is applied. For example, with maxWidth
            // 1000, 3 images and height 0.8, 1000/3 = 333 and 333 * 0.8 = 266 px.
            itemHeight=(int) ((maxWidth/Math.max(1, item.getList_image().size()))*item.getHeight());
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            itemHeight=(int) (maxWidth*item.getHeight());
        }

        // Copied into a final local so the anonymous child adapter can read it when each image is
        // bound.
        final int imageHeight=itemHeight;
        ViewGroup.LayoutParams lp=recyclerView.getLayoutParams();
        lp.width=maxWidth;
        recyclerView.setLayoutParams(lp);

        // The nested adapter sets each image's height to imageHeight and sends taps to
        // JumpUtils.toPage with that image's own link data and the shared page_id.
        BaseQuickAdapter<HomeDataInfoImage, BaseViewHolder> adapter = new BaseQuickAdapter<HomeDataInfoImage, BaseViewHolder>(R.layout.item_home_2_image) {

            @Override
            protected void convert( BaseViewHolder helper, HomeDataInfoImage dataChild) {

                ImageLoader .show((ImageView) helper.getView(R.id.iv),dataChild.getUrl());

                ImageView im=helper.findView(R.id.iv);

                ViewGroup.LayoutParams lp=im.getLayoutParams();
                lp.height=imageHeight;
                im.setLayoutParams(lp);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtils.toPage(getContext(), dataChild.getLinktype(), dataChild.getLinkpara(),dataChild.getTitle(),page_id);
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        // The holder may be recycled from an earlier bind that already added a decoration, so the
        // old one is removed first. Because each bind adds exactly one, the count stays at one
        // instead of the gaps building up on every rebind.
        if (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
        if(item.getOrienratioin()==0)   //横向
            recyclerView.addItemDecoration(new CommonItemDecoration(dividerWidth, 0));
        else //纵向
            recyclerView.addItemDecoration(new CommonItemDecoration(0, dividerWidth));

        // Data is added only after the adapter, layout manager and decoration are in place, so the
        // first layout pass uses the final settings.
        adapter.addData(item.getList_image());
    }



    /**
     * 子商品列表
     * @param helper
     * @param item
     */
    private void convert3(BaseViewHolder helper, HomeDataInfo item) {
        // Goods sections use a 10 dp gap, twice the image sections' gap, and apply the scaled
        // width to the outer ll_content instead of to the RecyclerView.
        int dividerWidth = UIUtil.dip2px(getContext(), 10);
        final int maxWidth=(int) (TinkApp.getApplication().getScreenWidth() *item.getWidth());

        LinearLayout ll_content=helper.findView(R.id.ll_content);
        ViewGroup.LayoutParams lp=ll_content.getLayoutParams();
        lp.width=maxWidth;
        ll_content.setLayoutParams(lp);

        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv);

        //标题栏
        helper.setGone(R.id.title_ll, item.getShow_title() != 1);
        // The same title bar logic as in convert2: shown only when show_title is 1, image over
        // text when bgimg is set, and "more" visible only with a morelink.
        if(item.getShow_title()==1) {
            LinearLayout more_ll = helper.itemView.findViewById(R.id.more_ll);
            RelativeLayout title_ll = helper.itemView.findViewById(R.id.title_ll);
            ImageView title_iv = helper.itemView.findViewById(R.id.title_iv);

            ViewGroup.LayoutParams lp_title=title_ll.getLayoutParams();
            lp_title.height= (int) (maxWidth*item.getHeight());
            title_ll.setLayoutParams(lp_title);
            title_ll.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(item.getBgimg()))
                helper.setText(R.id.title_tv, item.getTitle());
            else
                ImageLoader .show(title_iv,item.getBgimg());

            if(TextUtils.isEmpty(item.getMorelink())){
                more_ll.setVisibility(View.GONE);
            }else {
                more_ll.setVisibility(View.VISIBLE);
            }

            more_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeGoodsMoreActivity.start(getContext(), item.getTitle(), item.getOrienratioin(), item.getMorelink(),titlecolor);
                }
            });
        }

        BaseQuickAdapter<HomeDataInfoGoods, BaseViewHolder> adapter;
        // Orientation 0 gives a horizontal strip using the compact today_highlights_child_item3
        // card. Any other value gives a vertical list of today_highlights_child_item rows that
        // show price labels and a reward line.
        if(item.getOrienratioin()==0){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new BaseQuickAdapter<HomeDataInfoGoods, BaseViewHolder>(R.layout.today_highlights_child_item3) {
                @SuppressLint("SetTextI18n")
                @Override
                protected void convert(BaseViewHolder helper, HomeDataInfoGoods dataChild) {
                    ImageLoader.show((ImageView) helper.getView(R.id.image), dataChild.getPict_url());

                    TagTextView tagTextView = helper.findView(R.id.tagTextView);
                    tagTextView.setText(dataChild.getTitle());

                    Drawable drawable = TinkApp.getApplication().getShopIcon(dataChild.getPlat_type());
                    // A platform icon is set as a leading tag only when getShopIcon returns one
                    // for this plat_type.
                    if (drawable != null) tagTextView.setTextTag(new Drawable[]{drawable});

                    helper.setText(R.id.tx2, "￥"+dataChild.getPrice_new());

                    TextView tv2 = helper.getView(R.id.tx2_2);
                    // The strike-through bit is ORed into the existing paint flags, so repeating
                    // it on a recycled view leaves the flags unchanged.
                    tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //删除线
                    tv2.setText("￥"+dataChild.getPrice_old());

                    TextView tx3=helper.getView(R.id.tx3);
                    // A non-empty discount label takes priority and hides the coupon text.
                    // Otherwise the coupon shows only when its string is non-empty and is not
                    // exactly "0"; this is a string test, not a numeric one, so for example "5"
                    // shows "￥5元".
                    if(!TextUtils.isEmpty(dataChild.getDiscount())) {
                        helper.setGone(R.id.tv_discount,false);
                        helper.setText(R.id.tv_discount,dataChild.getDiscount());
                        tx3.setVisibility(View.GONE);
                    }else {
                        if(!TextUtils.isEmpty(dataChild.getCoupon_money()) && !dataChild.getCoupon_money().equals("0")){
                            tx3.setText("￥"+dataChild.getCoupon_money()+"元");
                            tx3.setVisibility(View.VISIBLE);
                        }else {
                            tx3.setVisibility(View.GONE);
                        }
                        helper.setGone(R.id.tv_discount,true);
                    }

                    // The reward line tx4 is always hidden in the horizontal card.
                    helper.setGone(R.id.tx4,true);

                    // Sales count is shown with a "销量:" prefix only when non-empty; otherwise tx5
                    // is hidden.
                    if (TextUtils.isEmpty(dataChild.getSellCount())) {
                        helper.setGone(R.id.tx5,true);
                    }else {
                        helper.setGone(R.id.tx5,false);
                        helper.setText(R.id.tx5, "销量:" + dataChild.getSellCount());
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a goods card opens GoodsInfoActivity with the whole goods
                            // object instead of going through JumpUtils.
                            GoodsInfoActivity.start(getContext(), dataChild);
                        }
                    });

                }
            };
        }else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new BaseQuickAdapter<HomeDataInfoGoods, BaseViewHolder>(R.layout.today_highlights_child_item) {
                @SuppressLint("SetTextI18n")
                @Override
                protected void convert(BaseViewHolder helper, HomeDataInfoGoods dataChild) {
                    ImageLoader.show((ImageView) helper.getView(R.id.image), dataChild.getPict_url());

                    TagTextView tagTextView = helper.findView(R.id.tagTextView);
                    tagTextView.setText(dataChild.getTitle());

                    Drawable drawable = TinkApp.getApplication().getShopIcon(dataChild.getPlat_type());
                    if (drawable != null) tagTextView.setTextTag(new Drawable[]{drawable});

                    String prefix = "现价:￥";
                    // The price label changes from "现价" to "折后价" when the coupon amount parses to
                    // more than zero. For example, a coupon of "3" with price_new "19.9" reads
                    // "折后价:￥19.9".
                    if (StringUtils.doStringToDouble(dataChild.getCoupon_money()) > 0.0) {
                        prefix = "折后价:￥";
                    }

                    // Same priority as the horizontal card, but the coupon is tested numerically
                    // through doStringToDouble, and its text has no leading currency sign.
                    if(!TextUtils.isEmpty(dataChild.getDiscount())){
                        helper.setGone(R.id.tv_discount,false);
                        helper.setText(R.id.tv_discount,dataChild.getDiscount());
                        helper.setGone(R.id.tx3,true);
                    }else {
                        if(StringUtils.doStringToDouble(dataChild.getCoupon_money()) > 0){
                            helper.setGone(R.id.tx3,false);
                            helper.setText(R.id.tx3,dataChild.getCoupon_money()+"元");
                        }else {
                            helper.setGone(R.id.tx3,true);
                        }
                        helper.setGone(R.id.tv_discount,true);
                    }

                    helper.setText(R.id.tx2, prefix+dataChild.getPrice_new());

                    TextView tv2 = helper.getView(R.id.tx2_2);
                    tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //删除线
                    tv2.setText("原价:￥"+dataChild.getPrice_old());


                    // The reward line is hidden only for plat_type "6". Its text is tkfee
                    // formatted to two decimals, so "3.456" becomes "奖:3.46元".
                    helper.setGone(R.id.tx4,dataChild.getPlat_type().equals("6"));
                    helper.setText(R.id.tx4, "奖:"+ String.format("%.2f", StringUtils.doStringToDouble(dataChild.getTkfee()))+"元");

                    if (TextUtils.isEmpty(dataChild.getSellCount())) {
                        helper.setGone(R.id.tx5,true);
                    }else {
                        helper.setGone(R.id.tx5,false);
                        helper.setText(R.id.tx5, "销量:" + dataChild.getSellCount());
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsInfoActivity.start(getContext(), dataChild);
                        }
                    });

                }
            };
        }

        recyclerView.setAdapter(adapter);
        // Keeps exactly one spacing decoration on a recycled RecyclerView, as in convert2, with
        // horizontal gaps for the strip and vertical gaps for the list.
        if (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
        if(item.getOrienratioin()==0)   //横向
            recyclerView.addItemDecoration(new CommonItemDecoration(dividerWidth, 0));
        else //纵向
            recyclerView.addItemDecoration(new CommonItemDecoration(0, dividerWidth));

        adapter.addData(item.getList_goods());
    }


    private void convert6(BaseViewHolder helper, HomeDataInfo item) {

        // Only the outer rl_content takes the scaled width; the paged grid inside fills it.
        final int maxWidth=(int) (TinkApp.getApplication().getScreenWidth() * item.getWidth());

        RelativeLayout rl_content=helper.itemView.findViewById(R.id.rl_content);
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv);
        RadioGroup page_rg = helper.itemView.findViewById(R.id.page_rg);

        ViewGroup.LayoutParams lp=rl_content.getLayoutParams();
        lp.width=maxWidth;
        rl_content.setLayoutParams(lp);

        PagerGridLayoutManager pageLayoutManage ;
        ViewGroup.LayoutParams lp2=recyclerView.getLayoutParams();
        // Each grid row is 70 dp tall. More than five services give two rows of five per page, 140
        // dp tall; five or fewer give one row of five.
        int itemHeight=UIUtil.dip2px(getContext(),70);
        if(item.getList_image().size()>5){
            pageLayoutManage = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);
            lp2.height=itemHeight*2;
        }else {
            pageLayoutManage = new PagerGridLayoutManager(1, 5, PagerGridLayoutManager.HORIZONTAL);
            lp2.height=itemHeight;
        }
        recyclerView.setLayoutParams(lp2);

        // The selected page index is passed straight to RadioGroup.check, which works because the
        // indicator buttons below get ids 0, 1, 2 and so on, matching page indexes.
        pageLayoutManage.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int allPageSize) {
            }
            @Override
            public void onPageSelect(int pageIndex) {
                page_rg.check(pageIndex);
            }
        });
        // Lets the selected page, and so the checked indicator, update while a swipe is still
        // moving.
        pageLayoutManage.setChangeSelectInScrolling(true);

        recyclerView.setLayoutManager(pageLayoutManage);

        // Each service cell shows an optional corner icon only when getIcon is non-empty, the main
        // icon from the completed URL, and the title. A tap goes to JumpUtils.toPage with the
        // cell's link data.
        BaseQuickAdapter<HomeDataInfoImage, BaseViewHolder> adapter = new BaseQuickAdapter<HomeDataInfoImage, BaseViewHolder>(R.layout.service_home_grid_item) {
            @Override
            protected void convert(BaseViewHolder helper, HomeDataInfoImage item) {

                ImageView iv_icon=helper.findView(R.id.iv_icon);
                if(!TextUtils.isEmpty(item.getIcon())){
                    ImageLoader .show(iv_icon,item.getIcon());
                    iv_icon.setVisibility(View.VISIBLE);
                }else {
                    iv_icon.setVisibility(View.GONE);
                }

                ImageLoader .show((ImageView) helper.getView(R.id.service_icon), ImageLoader.completeUrl(item.getUrl()));
                helper.setText(R.id.service_name, item.getTitle());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtils.toPage(getContext(),item.getLinktype(),item.getLinkpara(),item.getTitle(),page_id);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // The indicator buttons from any earlier bind of this recycled holder are cleared before
        // new ones are added.
        page_rg.removeAllViews();
        // one page indicator per 10 items
        int pagesize=(item.getList_image().size()-1)/10+1;

        // Indicators are added only when there is more than one page. Page count is ceil(n/10) for
        // n items, because a full page holds 10 cells; for example, 23 items give 22/10+1 = 3
        // pages. An empty list gives 1 page, since Java integer division truncates -1/10 to 0.
        // Lists of five or fewer always fit one page.
        if(pagesize>1) {
            for (int i = 0; i < pagesize; i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_page_group, null);
                // The button id equals its page index so that page_rg.check(pageIndex) in the page
                // listener can find it; the first button starts checked to match page 0.
                radioButton.setId(i);
                if (i == 0)
                    radioButton.setChecked(true);

                page_rg.addView(radioButton);
            }
        }

        // Items are added last, after the layout manager and page listener are attached, so page
        // callbacks reach the indicators built above.
        adapter.addData(item.getList_image());
    }
}

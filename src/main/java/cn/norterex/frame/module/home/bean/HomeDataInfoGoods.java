/*
 * Describes one goods item as received from the list request and shown in goods lists: prices,
 * coupon data, shop details, rates, scores, links and an optional video link, almost all as
 * strings. GoodsListFragment fills its adapter with these and looks them up by position on click.
 * Depending on mp4_url, it then passes either the single item to a detail page or the whole list
 * to the video page. The class does no parsing or validation, and every getter returns the stored
 * value as is, including null for a field never set.
 */
package cn.norterex.frame.module.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets an item be put into a Bundle or Intent. No serialVersionUID is declared, so
 * Java derives one from the class structure; adding, removing or retyping a field changes it, and
 * previously serialized instances can then no longer be read back.
 */
public class HomeDataInfoGoods implements Serializable, MultiItemEntity {
    /**
     * Prices, counts, rates and scores are held as text and never converted here. Any code that
     * calculates or sorts with them must parse them and cope with null or malformed values.
     */
    private String pict_url;//商品主图链接
    private String plat_type;
    private String title;   //商品标题
    private String coupon_money;//优惠券面额
    private String price_old;//商品原价（  在售价格）
    private String price_new;//商品现价（售价-优惠券面额）
    private String sellCount;//商品出售数量
    private String shop_title;//商铺的标题
    private String shop_icon;
    /**
     * tkfee, tkfee_share and tkrate are three separate strings, and none is computed from another
     * here.
     */
    private String tkfee;//淘客的服务费率
    private String tao_id;//商品ID
    private String tkfee_share;//分享的淘客费率
    private String score1;//宝贝评分：描述相符
    private String score2;//宝贝评分：服务评分
    private String score3;//宝贝评分：物流评分
    private String tkrate;//商品的实际淘客比率
    /**
     * small_images is one string, not a list, and this class never splits it.
     */
    private String small_images;//商品小图列表
    /**
     * Coupon start, end and remaining count are only stored. Nothing in this class compares them
     * with the clock or hides a coupon once it has run out.
     */
    private String coupon_start_time;//优惠券开始时间
    private String coupon_end_time;//优惠券结束时间
    private String coupon_remain_count;//优惠券剩余量
    private String coupon_info;//优惠券的使用条件
    private String item_url;//商品的宝贝地址
    private String desccontent;//商品的图文详情
    private String desccontent_url;//商品的图文详情地址
    private String tag;
    private String tao_para;
    /**
     * subicon is the only field that is not a string. setSubicon keeps the list passed in and
     * getSubicon hands back that same list, so a caller that changes the returned list changes
     * this item too.
     */
    private List<Integer> subicon;
    /**
     * When mp4_url is null or empty, GoodsListFragment opens the goods detail page on click;
     * otherwise it opens the video page with the whole list.
     */
    private String mp4_url;
    private String descimage;
    private String discount;

    public String getMp4_url() {
        return mp4_url;
    }

    public void setMp4_url(String mp4_url) {
        this.mp4_url = mp4_url;
    }

    public String getTao_para() {
        return tao_para;
    }

    public void setTao_para(String tao_para) {
        this.tao_para = tao_para;
    }

    public List<Integer> getSubicon() {
        return subicon;
    }

    public void setSubicon(List<Integer> subicon) {
        this.subicon = subicon;
    }

    public String getDescimage() {
        return descimage;
    }

    public void setDescimage(String descimage) {
        this.descimage = descimage;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public String getScore3() {
        return score3;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public String getTkrate() {
        return tkrate;
    }

    public void setTkrate(String tkrate) {
        this.tkrate = tkrate;
    }

    public String getSmall_images() {
        return small_images;
    }

    public void setSmall_images(String small_images) {
        this.small_images = small_images;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getDesccontent() {
        return desccontent;
    }

    public void setDesccontent(String desccontent) {
        this.desccontent = desccontent;
    }

    public String getDesccontent_url() {
        return desccontent_url;
    }

    public void setDesccontent_url(String desccontent_url) {
        this.desccontent_url = desccontent_url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTkfee_share() {
        return tkfee_share;
    }

    public void setTkfee_share(String tkfee_share) {
        this.tkfee_share = tkfee_share;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getPlat_type() {
        return plat_type;
    }

    public void setPlat_type(String plat_type) {
        this.plat_type = plat_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getPrice_old() {
        return price_old;
    }

    public void setPrice_old(String price_old) {
        this.price_old = price_old;
    }

    public String getPrice_new() {
        return price_new;
    }

    public void setPrice_new(String price_new) {
        this.price_new = price_new;
    }

    public String getSellCount() {
        return sellCount;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_icon() {
        return shop_icon;
    }

    public void setShop_icon(String shop_icon) {
        this.shop_icon = shop_icon;
    }

    public String getTkfee() {
        return tkfee;
    }

    public void setTkfee(String tkfee) {
        this.tkfee = tkfee;
    }

    public String getTao_id() {
        return tao_id;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    /**
     * Every field goes into the text, and string concatenation turns unset fields into the word
     * null, e.g. title='null'. desccontent may make the result long. A field added to the class
     * shows up here only if it is added to this method too.
     */
    @Override
    public String toString() {
        return "HomeDataInfoGoods{" +
                "pict_url='" + pict_url + '\'' +
                ", plat_type='" + plat_type + '\'' +
                ", title='" + title + '\'' +
                ", coupon_money='" + coupon_money + '\'' +
                ", price_old='" + price_old + '\'' +
                ", price_new='" + price_new + '\'' +
                ", sellCount='" + sellCount + '\'' +
                ", shop_title='" + shop_title + '\'' +
                ", shop_icon='" + shop_icon + '\'' +
                ", tkfee='" + tkfee + '\'' +
                ", tao_id='" + tao_id + '\'' +
                ", tkfee_share='" + tkfee_share + '\'' +
                ", score1='" + score1 + '\'' +
                ", score2='" + score2 + '\'' +
                ", score3='" + score3 + '\'' +
                ", tkrate='" + tkrate + '\'' +
                ", small_images='" + small_images + '\'' +
                ", coupon_start_time='" + coupon_start_time + '\'' +
                ", coupon_end_time='" + coupon_end_time + '\'' +
                ", coupon_remain_count='" + coupon_remain_count + '\'' +
                ", coupon_info='" + coupon_info + '\'' +
                ", item_url='" + item_url + '\'' +
                ", desccontent='" + desccontent + '\'' +
                ", desccontent_url='" + desccontent_url + '\'' +
                ", tag='" + tag + '\'' +
                ", tao_para='" + tao_para + '\'' +
                ", subicon=" + subicon +
                ", descimage='" + descimage + '\'' +
                ", discount='" + discount + '\'' +
                '}';
    }

    /**
     * Returns 0 for every item, so a multi-item adapter puts all goods in one view type. Showing
     * different layouts per item would need this to return a value based on the item's data.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}

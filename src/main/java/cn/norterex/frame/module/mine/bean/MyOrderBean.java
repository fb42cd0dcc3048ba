/*
 * Holds one commission order row and maps its numeric tk_status code to the label shown in the
 * list. As a MultiItemEntity it always reports ITEM_TYPE_ARTICLE, so MyOrderAdapter binds it with
 * its ordinary-order binder. Amounts are kept as strings and shown as given.
 */
package cn.norterex.frame.module.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import cn.norterex.frame.module.mine.adapter.MyOrderAdapter;

public class MyOrderBean implements MultiItemEntity {
    /**
     * The type is fixed, so every MyOrderBean is cast and bound as an ordinary order, never with
     * the self-purchase binder.
     */
    @Override
    public int getItemType() {
        return MyOrderAdapter.ITEM_TYPE_ARTICLE;
    }

    //电商平台
    private String platid;
    //有效性（3:订单结算，12:订单付款， 13:订单失效，14:订单成功）
    private int tk_status;
    //商品标题
    private String stitle;
    //图片地址
    private String item_img;
    //商品ID
    private String tao_id;
    //付款金额
    private String alipay_total_price;
    // 预估佣金
    private String pub_share_pre_fee;
    // 结算时佣金
    private String total_commission_fee;

    //创建时间
    private String create_time;
    //订单编号
    private String trade_id;

    /**
     * Maps the status codes to short labels: 3 gives "已结算", 12 "已下单", 13 "已取消" and 14 "已收货". Any
     * other code, such as 0, keeps the default "全部".
     */
    public String getTKStatusStr() {
        String orderstatype = "全部";
        switch (tk_status) {
            case 3:
                orderstatype = "已结算";
                break;
            case 12:
                orderstatype = "已下单";
                break;
            case 13:
                orderstatype = "已取消";
                break;
            case 14:
                orderstatype = "已收货";
                break;
            default:
                break;
        }
        return orderstatype;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getPlatid() {
        return platid;
    }

    public void setPlatid(String platid) {
        this.platid = platid;
    }

    public int getTk_status() {
        return tk_status;
    }

    public void setTk_status(int tk_status) {
        this.tk_status = tk_status;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getItem_img() {
        return item_img;
    }

    public void setItem_img(String item_img) {
        this.item_img = item_img;
    }

    public String getTao_id() {
        return tao_id;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public String getAlipay_total_price() {
        return alipay_total_price;
    }

    public void setAlipay_total_price(String alipay_total_price) {
        this.alipay_total_price = alipay_total_price;
    }

    public String getPub_share_pre_fee() {
        return pub_share_pre_fee;
    }

    public void setPub_share_pre_fee(String pub_share_pre_fee) {
        this.pub_share_pre_fee = pub_share_pre_fee;
    }

    /**
     * MyOrderAdapter treats null, empty, "0", "0.0" and "0.00" here as no settled commission and
     * falls back to pub_share_pre_fee.
     */
    public String getTotal_commission_fee() {
        return total_commission_fee;
    }

    public void setTotal_commission_fee(String total_commission_fee) {
        this.total_commission_fee = total_commission_fee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}

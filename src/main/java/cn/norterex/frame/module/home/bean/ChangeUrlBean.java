/*
 * Holds the values of one goods link as plain strings: an app link, title, jianjie, old and new
 * price, coupon money, buy link and tkl. Each has a getter and setter that store and return the
 * value unchanged.
 */
package cn.norterex.frame.module.home.bean;

public class ChangeUrlBean {
    private String app_url;

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    private String title;
    private String jianjie;
    /**
     * Prices and coupon money stay as text exactly as set. Nothing here parses them or works out
     * price_new from the other two.
     */
    private String price_old;
    private String coupon_money;
    private String price_new;
    private String buy_url;
    private String tkl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getPrice_old() {
        return price_old;
    }

    public void setPrice_old(String price_old) {
        this.price_old = price_old;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getPrice_new() {
        return price_new;
    }

    public void setPrice_new(String price_new) {
        this.price_new = price_new;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }
}

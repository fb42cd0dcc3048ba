/*
 * Holds one order row for MyOrderAdapter: product, price, quantity, times, order number and
 * delivery fields. It implements MultiItemEntity so the adapter can pick a layout per row, and
 * Serializable so a whole row can travel in an Intent or Bundle. Apart from id, every value is
 * kept as a String, so prices, counts and times are displayed as received and never computed on.
 */
package cn.norterex.frame.module.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

import cn.norterex.frame.module.mine.adapter.MyOrderAdapter;

public class MyZGOrderBean implements MultiItemEntity, Serializable {
    /**
     * The only numeric field; it stays 0 when no value is set.
     */
    private int id;
    private String state;
    private String simage;
    private String stitle;
    private String sprice;
    private String snum;
    private String addtime;
    private String paytime;
    private String orderno;
    private String sperson;
    private String phone;
    private String address;

    /**
     * Every instance reports the same fixed type, ITEM_TYPE_ARTICLE_ZG, so any list holding these
     * rows needs MyOrderAdapter to have a layout registered for that type.
     */
    @Override
    public int getItemType() {
        return MyOrderAdapter.ITEM_TYPE_ARTICLE_ZG;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * state is free text here; nothing in this class limits its values.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSimage() {
        return simage;
    }

    public void setSimage(String simage) {
        this.simage = simage;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getSprice() {
        return sprice;
    }

    public void setSprice(String sprice) {
        this.sprice = sprice;
    }

    public String getSnum() {
        return snum;
    }

    public void setSnum(String snum) {
        this.snum = snum;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getSperson() {
        return sperson;
    }

    public void setSperson(String sperson) {
        this.sperson = sperson;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

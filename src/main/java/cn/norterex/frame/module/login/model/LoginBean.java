/*
 * Holds one user's account data as a mutable bean built on rxhttp's BaseBean: id and open id,
 * nickname and icon, sex, point, the lastsign, signnum, cansign and signmsg values, and Alipay
 * account text. The only constructor takes every field, and each field has a plain getter and
 * setter.
 */
package cn.norterex.frame.module.login.model;

import per.goweii.rxhttp.request.base.BaseBean;

public class LoginBean extends BaseBean {
    private int id;
    private String nickname;
    private String icon;
    private int sex;
    private int point;
    private String lastsign;
    private int signnum;
    private String openId;

    private int cansign;
    private String signmsg;

    private String alipay_no;
    private String alipay_name;


    /**
     * Parameter order differs from field order: openId comes sixth, between point and lastsign, so
     * positional callers must follow this list rather than the declarations.
     */
    public LoginBean(int id, String nickname, String icon, int sex, int point, String openId, String lastsign, int signnum, int cansign, String signmsg, String alipay_no, String alipay_name) {
        this.id = id;
        this.nickname = nickname;
        this.icon = icon;
        this.sex = sex;
        this.point = point;
        this.openId = openId;
        this.lastsign = lastsign;
        this.signnum = signnum;
        this.cansign = cansign;
        this.signmsg = signmsg;
        this.alipay_no = alipay_no;
        this.alipay_name = alipay_name;
    }

    /**
     * Getters and setters return and assign values as they are, with no checks, so null String
     * fields are kept and returned.
     */
    public String getAlipay_no() {
        return alipay_no;
    }

    public void setAlipay_no(String alipay_no) {
        this.alipay_no = alipay_no;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public int getCansign() {
        return cansign;
    }

    public void setCansign(int cansign) {
        this.cansign = cansign;
    }

    public String getSignmsg() {
        return signmsg;
    }

    public void setSignmsg(String signmsg) {
        this.signmsg = signmsg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getLastsign() {
        return lastsign;
    }

    public void setLastsign(String lastsign) {
        this.lastsign = lastsign;
    }

    public int getSignnum() {
        return signnum;
    }

    public void setSignnum(int signnum) {
        this.signnum = signnum;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}

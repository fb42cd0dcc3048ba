/*
 * Plain holder of one user's profile, read and written only through getters and setters. It holds
 * id, nick, headimg, a point count, lastsign, signnum, cansign, signmsg, alipay_no and
 * alipay_name. There is no logic or validation, so values are kept exactly as set. Unlike the home
 * beans, it is not Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package cn.norterex.frame.module.login.model;

public class UserInfoBean {
    private int id;
    private String nick;
    private String headimg;
    private int point;
    /**
     * lastsign is plain text and is not parsed here.
     */
    private String lastsign;
    private int signnum;
    /**
     * cansign is an int, not a boolean, and no meaning is given to its values here.
     */
    private int cansign;
    private String signmsg;
    private String alipay_no;
    private String alipay_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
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
}

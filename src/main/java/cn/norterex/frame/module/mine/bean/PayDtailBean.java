/*
 * Holds one payment record as three strings (alipay_no, addtime, fee), each with a getter and
 * setter, and no parsing or validation.
 */
package cn.norterex.frame.module.mine.bean;

public class PayDtailBean {
    private String alipay_no;
    private String addtime;
    private String fee;

    public String getAlipay_no() {
        return alipay_no;
    }

    public void setAlipay_no(String alipay_no) {
        this.alipay_no = alipay_no;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}

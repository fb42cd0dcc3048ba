/*
 * Holds three amounts as text (total, pre_fee, balance), each with a getter and setter; nothing is
 * parsed or checked.
 */
package cn.norterex.frame.module.mine.bean;

public class MyInfoBean {
    private String total;
    private String pre_fee;
    private String balance;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPre_fee() {
        return pre_fee;
    }

    public void setPre_fee(String pre_fee) {
        this.pre_fee = pre_fee;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}

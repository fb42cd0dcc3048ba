/*
 * Holds the payment fields that Gson reads from the server's order answer, read-only, for
 * WeChatPay to copy into a PayReq.
 */
package cn.norterex.frame.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The server's WeChat app-pay order ("ClientOrder", "CreateWxPay"): the fields WeChat's PayReq
 * needs, under WeChat's own key names.
 */
public class WeChatOrderEntry {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field has another name, and this annotation maps the
     * JSON key to it.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a string because PayReq takes the timestamp as a string.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

/*
 * Copies a WeChatOrderEntry field by field into a PayReq and sends it through the given IWXAPI.
 */
package cn.norterex.frame.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Hands a server-made order to the WeChat app for payment. Nothing here waits for the payment
 * result: the callers close their screen right after.
 */
public class WeChatPay {

    /**
     * context is never read. Every value comes from entry and goes out through api.
     */
    public void pay(Context context, WeChatOrderEntry entry, IWXAPI api) {
        PayReq req = new PayReq();
        req.appId = entry.getAppid();
        req.partnerId = entry.getPartnerid();
        req.prepayId = entry.getPrepayid();
        req.packageValue = entry.getPackageValue();
        req.nonceStr = entry.getNoncestr();
        req.timeStamp = entry.getTimestamp();
        // The sign is the server's and goes out unchanged, together with the values it was made
        // over.
        req.sign = entry.getSign();
        api.sendReq(req);
    }
}

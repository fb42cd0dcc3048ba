/*
 * Opens a product link in the vendor's shopping app, picked by a numeric vendor id, and falls back
 * to the in-app WebviewActivity when no app route handles it. gotoApp calls gotoApp2, which
 * dispatches ids 1 to 5 to one open method each. Each open method returns whether it handled the
 * link, mostly by checking with checkPackage that the vendor app is installed. The two paths for
 * ids 1 and 4 share openTaoUrl, which, depending on Config.sdk_type, either copies hlshParam to
 * the clipboard and launches the app or hands the URL to the AlibcTrade SDK.
 */
package cn.norterex.frame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.common.Config;
import cn.norterex.frame.module.main.activity.WebviewActivity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.HashMap;

import org.json.JSONException;

public class GotoAppUtils {

    /**
     * 打开商品
     */
    public static void gotoApp(Context context, int vender, String url, String title, String wphParam, String hlshParam) {
        // The web view opens only when gotoApp2 returns false: for an unknown id, or for ids 2, 3
        // or 5 when that app is missing. Ids 1 and 4 always report true.
        if (!gotoApp2(context, vender, url, wphParam, hlshParam)) {
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("pageName", title);
            context.startActivity(intent);
        }
    }

    public static boolean gotoApp2(Context context, int venderid, String url, String wphParam, String hlshParam) {
        boolean jump = false;
        // An id outside 1 to 5 matches no case, so jump stays false and gotoApp falls back to its
        // web view.
        switch (venderid) {
            case 1:
                jump = openTaobao(context, url, hlshParam);
                break;
            case 2:
                jump = openJD(context, url);
                break;
            case 3:
                jump = openPDD(context, url);
                break;
            case 4:
                jump = openTianMao(context, url, hlshParam);
                break;
            case 5:
                jump = openWPH(context, url, wphParam);
                break;
        }
        return jump;
    }


    private static boolean openWPH(Context context, String url, String wphParam) {
        // When the package is missing this returns false, so gotoApp opens the web view instead.
        if (checkPackage(context, "com.achievo.vipshop")) {
            // With an empty wphParam only the app's launch screen opens. Otherwise wphParam, the
            // app's own link, is sent as an ACTION_VIEW intent.
            if (TextUtils.isEmpty(wphParam)) {
                Intent launchIntentForPackage = context.getPackageManager()
                        .getLaunchIntentForPackage("com.achievo.vipshop");
                context.startActivity(launchIntentForPackage);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wphParam));
                context.startActivity(intent);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 打开拼多多
     */
    private static boolean openPDD(Context context, String url) {
        if (checkPackage(context, "com.xunmeng.pinduoduo")) {
            JinbaoUtil.openPdd(url, "ddyx://");
        } else {
            return false;
        }
        return true;
    }

    /**
     * 打开淘宝和天猫
     */
    private static void openTaoUrl(Context context, String goodsUrl, String clientType, String hlshParam) {
        // With sdk_type 0 the SDK is bypassed. hlshParam is copied to the clipboard first, and the
        // installed app is started at its launch screen without the URL. goodsUrl is used only by
        // the web view when the app is absent.
        if (Config.sdk_type == 0) {
            CopyUtils.copyText(hlshParam);
            Intent intent;
            if (checkPackage(context, "com.taobao.taobao")) {
                intent = context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
            } else {
                intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("url", goodsUrl);
                intent.putExtra("pageName", "淘宝");
            }
            context.startActivity(intent);
        } else {
            // exParams stays empty, and the taoke params are built from three empty strings.
            HashMap<String, String> exParams = new HashMap<>();
            AlibcShowParams alibcShowParams = new AlibcShowParams();
            alibcShowParams.setOpenType(OpenType.Native);
            alibcShowParams.setClientType(clientType);
            alibcShowParams.setBackUrl("ddyx://");
            // When the native app cannot open the link, the SDK is told to fall back to an H5
            // page.
            alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
            // The cast requires an Activity context on this path; any other Context makes it throw
            // ClassCastException.
            AlibcTrade.openByUrl((Activity) context, "", goodsUrl, null,
                    null, null, alibcShowParams,
                    alibcTaokeParams, exParams, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Only failure code -1 shows the SDK message; other failures and
                            // success give no feedback.
                            if (code == -1) {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * 打开天猫
     */
    private static boolean openTianMao(Context context, String url, String hlshParam) {
        // The "tmall" client type is used only when that app is installed. Otherwise this
        // delegates to openTaobao, so id 4 always returns true.
        if (checkPackage(context, "com.tmall.wireless")) {
            openTaoUrl(context, url, "tmall", hlshParam);
        } else {
            return openTaobao(context, url, hlshParam);
        }
        return true;
    }

    /**
     * 打开淘宝
     */
    private static boolean openTaobao(Context context, String url, String hlshParam) {
        // Always true, because openTaoUrl handles its own fallback; gotoApp therefore never opens
        // its web view for id 1.
        openTaoUrl(context, url, "taobao", hlshParam);
        return true;
    }


    private static boolean openJD(Context context, String url) {
        if (checkPackage(context, "com.jingdong.app.mall")) {
            KeplerAttachParameter item = new KeplerAttachParameter();
            OpenAppAction action = new OpenAppAction() {
                @Override
                public void onStatus(int status, String url) {
                }
            };
            try {
                // The attach parameter is empty and both listeners do nothing. A JSONException is
                // only printed, and the method still returns true.
                KeplerApiManager.getWebViewService().openAppWebViewPage(context, url,
                        item, action, 1, new OpenSchemeCallback() {
                            @Override
                            public void callback(String s) {
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Installation is tested by looking up the application info: NameNotFoundException means
     * false, and an empty name returns false without any lookup.
     */
    private static boolean checkPackage(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}

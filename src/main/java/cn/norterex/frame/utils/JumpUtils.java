/*
 * Routes a numeric jump type and its content string to a destination screen. It either starts an
 * activity directly or first sends a GET request to the shop API for the data the jump needs. The
 * content format differs per type: a URL, a comma-separated pair, an underscore-separated pair, a
 * fixed keyword or a raw value. Network results arrive in JsonCallback callbacks, which start the
 * next screen, hand off to GotoAppUtils or show a toast.
 */
package cn.norterex.frame.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.norterex.frame.module.home.activity.ConvertGoodsActivity;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.activity.HomeActivity;
import cn.norterex.frame.module.home.activity.HomeGoodsMoreActivity;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.module.main.activity.WebviewActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class JumpUtils {
    /**
     * Unmatched jump types fall through the switch and do nothing. Empty content is ignored for
     * every type except 1 and 5.
     */
    public static void toPage(Context context,int jumpType,String jumpContent,String title,String channel) {
        switch (jumpType){
            case 1:
                // Opens the web view with jumpContent as the url extra and title as the pageName
                // extra, without checking for empty content.
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("url", jumpContent);
                intent.putExtra("pageName", title);
                context.startActivity(intent);
                break;
            case 2://商品列表
                if (!TextUtils.isEmpty(jumpContent)) {
                    // Expects "number,text"; for example, "12,Shoes" calls startJumpUtils(context,
                    // "Shoes", 12). A non-numeric first part throws NumberFormatException, and
                    // fewer than two parts does nothing.
                    String[] parts = jumpContent.split(",");
                    if (parts.length > 1) {
                        HomeGoodsMoreActivity.startJumpUtils(context, parts[1], Integer.parseInt(parts[0]));
                    }
                }
                break;
            case 3://分享数据
                if (!TextUtils.isEmpty(jumpContent)) {
                    // Logged-out users are sent to the login screen, and the request is not made.
                    if(!UserUtils.getInstance().isLogin()){
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // Requests share data for this resource, with channel sent as page_id and
                    // jumpContent as resource_id.
                    GetRequest<BaseResponse<String>> getRequest = OkGo.<BaseResponse<String>>get("https://shop.example/api/do.aspx")
                            .params("type", "GetShareData")
                            .params("uid", UserUtils.getInstance().getUserId())
                            .params("page_id", channel)
                            .params("resource_id", jumpContent);
                    getRequest.execute(new JsonCallback<BaseResponse<String>>() {
                        @Override
                        public void onSuccess(Response<BaseResponse<String>> response) {
                            // Passes the response code and data on to GotoAppUtils, together with
                            // the title and two empty strings.
                            GotoAppUtils.gotoApp(context,response.body().code,response.body().data,title, "","");
                        }

                        @Override
                        public void onError(Response<BaseResponse<String>> response) {
                            super.onError(response);
                        }
                    });
                }
                break;
            case 4://转换
                if (!TextUtils.isEmpty(jumpContent)) {
                    // Only the exact keyword AutoUrl opens the conversion screen; any other
                    // content is ignored.
                    if("AutoUrl".equals(jumpContent)){
                        ConvertGoodsActivity.start(context);
                    }
                }
                break;
            case 5:
                HomeActivity.start(context,jumpContent);
                break;
            case 6://详情
                if (!TextUtils.isEmpty(jumpContent)) {
                    // Expects "platType_id"; for example, "1_12345" fetches goods with plat_type
                    // "1" and tao_id "12345". Parts beyond the second are ignored.
                    String[] parts = jumpContent.split("_");
                    if (parts.length > 1) {
                        getGoodsInfoData(context, parts[0], parts[1]);
                    }
                }
                break;
            case 10:
                if (!TextUtils.isEmpty(jumpContent)) {
                    HomeGoodsMoreActivity.startJumpUtils10(context,title, jumpContent,channel);
                }
                break;
        }
    }

    private static void appPage(Context context,String page){

    }

    /**
     * Fetches one goods record and opens its detail screen; a response without data shows the
     * server message in a long toast instead.
     */
    private static void getGoodsInfoData(Context context, String platType, String taoId) {
        GetRequest<BaseResponse<HomeDataInfoGoods>> getRequest = OkGo.<BaseResponse<HomeDataInfoGoods>>get("https://shop.example/api/do.aspx")
                .params("type", "GetGoods")
                .params("plat_type", platType)
                .params("tao_id", taoId);
        getRequest.execute(new JsonCallback<BaseResponse<HomeDataInfoGoods>>() {
            @Override
            public void onSuccess(Response<BaseResponse<HomeDataInfoGoods>> response) {
                HomeDataInfoGoods data = response.body().data;
                if (data != null) {
                    GoodsInfoActivity.start(context, data);
                } else {
                    ToastUtil.show(context, response.body().msg, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(Response<BaseResponse<HomeDataInfoGoods>> response) {
                super.onError(response);
            }
        });
    }
}

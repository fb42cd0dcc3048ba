/*
 * Static request helpers that take an RxLife and a RequestListener and report their outcome
 * through the listener's onSuccess, onFailed or onError. logoff sends an OkGo GET carrying type
 * and token query parameters and lets JsonCallback turn the body into a BaseResponse before its
 * code is checked.
 */
package cn.norterex.frame.module.main.model;

import cn.norterex.frame.http.BaseRequest;
import cn.norterex.frame.http.RequestListener;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class MainRequest extends BaseRequest {
    public static void getTabData(RxLife rxLife, String tab_des, RequestListener<List<TabBean>> listener) {
    }

    public static void logoff(RxLife rxLife, String token, RequestListener<Object> listener) {
        // execute starts the request asynchronously and returns at once, so the caller learns the
        // outcome only through the listener.
        OkGo.<BaseResponse<Object>>get("https://api.example/api/do.aspx").params("type", "Logoff").params("token", token)
                .execute(new JsonCallback<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Object>> response) {
                        // Only code 1 counts as success: a body with code 1 passes the code and
                        // data to onSuccess, while code 0 or 2 goes to onFailed with the body's
                        // msg.
                        if (response.body().code == 1) listener.onSuccess(response.body().code, response.body().data);
                        else listener.onFailed(response.body().code, response.body().msg);
                    }

                    @Override
                    public void onError(Response<BaseResponse<Object>> response) {
                        // The inherited JsonCallback error handling runs first, and only then is
                        // the listener told.
                        super.onError(response);
                        listener.onError(new ExceptionHandle());
                    }
                });
    }

    public static void checkFavorite(RxLife life, int type, int bgId, int position, RequestListener<Object> requestListener) {
    }

    //收藏操作
    public static void addFavorite(RxLife life, int type, int bgId, int position, RequestListener<Integer> requestListener) {
    }

    //版本更新
    public static void update(RxLife life, int type, RequestListener<UpdateBean> requestListener) {
    }
}

package cn.norterex.frame.module.main.model;

import cn.norterex.frame.http.BaseRequest;
import cn.norterex.frame.http.RequestListener;

import java.util.List;

import per.goweii.rxhttp.core.RxLife;

/**
 * The listener's type argument fixes each call's result type: getTabData uses List<TabBean> and
 * update uses UpdateBean.
 */
public class MainRequest extends BaseRequest {
    public static void getTabData(RxLife rxLife, String tab_des, RequestListener<List<TabBean>> listener) {
    }

    public static void logoff(RxLife rxLife, String token, RequestListener<Object> listener) {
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

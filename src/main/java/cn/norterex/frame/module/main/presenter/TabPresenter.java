/*
 * Loads the tab list for a given type through MainRequest, tied to the presenter's Rx lifecycle,
 * and forwards the result to the TabView. A success passes the code and list, and a failure passes
 * the code and message. Exceptions and the start and finish events are received but not acted on.
 */
package cn.norterex.frame.module.main.presenter;

import cn.norterex.basic.core.base.BasePresenter;
import cn.norterex.frame.http.RequestListener;
import cn.norterex.frame.module.main.model.MainRequest;
import cn.norterex.frame.module.main.model.TabBean;
import cn.norterex.frame.module.main.view.TabView;

import java.util.List;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class TabPresenter extends BasePresenter<TabView> {
    public void getTagData(String type) {
        MainRequest.getTabData(getRxLife(), type, new RequestListener<List<TabBean>>() {

            @Override
            public void onSuccess(int code, List<TabBean> bean) {
                getBaseView().getDataSuccess(code, bean);
            }

            @Override
            public void onError(ExceptionHandle e) {

            }

            @Override
            public void onFailed(int code, String error) {
                getBaseView().getDataFail(code, error);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}

/*
 * Checks for an app update by sending the installed version code to the remote API, then hands the
 * response code and decoded update data to the attached MainView. Errors get only the base
 * callback's handling, so the view hears nothing when the check fails.
 */
package cn.norterex.frame.module.main.presenter;

import cn.norterex.basic.core.base.BasePresenter;
import cn.norterex.basic.utils.AppInfoUtils;
import cn.norterex.frame.module.main.model.UpdateBean;
import cn.norterex.frame.module.main.view.MainView;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MainPresenter extends BasePresenter<MainView> {

    public void update(int requestCode) {
        OkGo.<BaseResponse<UpdateBean>>get("https://shop.example/api/do.aspx")
                .params("type", "CheckUpdate")
                .params("vcode", AppInfoUtils.getVersionCode())
                .execute(new JsonCallback<BaseResponse<UpdateBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<UpdateBean>> response) {
                        // The reply can arrive after the view has detached, so it is delivered
                        // only while a view is attached.
                        if (isAttach()) {
                            getBaseView().updateSuccess(response.body().code, response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<UpdateBean>> response) {
                        super.onError(response);
                    }
                });
    }
}

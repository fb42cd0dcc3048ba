/*
 * Answers a data request at once with code 1 and null data, sending no request.
 */
package cn.norterex.frame.module.login.presenter;

import cn.norterex.basic.core.base.BasePresenter;
import cn.norterex.frame.module.login.view.UserInfoView;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public void getData(int id) {
        getBaseView().getDataSuccess(1, null);
    }
}

/*
 * Logs a user in with an asynchronous GET carrying the caller's openid, avatar URL, nickname and
 * sex. On success it stores a LoginBean built from the reply through UserUtils, then notifies the
 * attached LoginView. On error it reports a fixed failure.
 */
package cn.norterex.frame.module.login.presenter;

import cn.norterex.basic.core.base.BasePresenter;
import cn.norterex.frame.module.login.model.LoginBean;
import cn.norterex.frame.module.login.model.UserInfoBean;
import cn.norterex.frame.module.login.view.LoginView;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.UserUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * sex and openid are captured by the callback and copied straight into the stored LoginBean,
     * not read from the reply.
     */
    public void login(String openid, String headurl, String nick, int sex) {
        try {
            // Java always supports UTF-8, so the catch never runs in practice; if it did, the raw
            // nick would be sent.
            nick = URLEncoder.encode(nick, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        OkGo.<BaseResponse<UserInfoBean>>get("https://api.example/api/do.aspx")
                .params("type", "Login")
                .params("openid", openid)
                .params("headurl", headurl)
                .params("nick", nick)
                .params("sex", sex)
                .execute(new JsonCallback<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                        dismissLoadingDialog();
                        UserInfoBean data = response.body().data;
                        UserUtils instance = UserUtils.getInstance();
                        LoginBean bean = new LoginBean(data.getId(), data.getNick(), data.getHeadimg(), sex, data.getPoint(), openid, data.getLastsign(), data.getSignnum(), data.getCansign(), data.getSignmsg(), data.getAlipay_no(), data.getAlipay_name());
                        instance.login(bean);
                        // The reply arrives later, so the view may have detached by then; the
                        // local login in UserUtils happens either way.
                        if (isAttach()) {
                            getBaseView().loginSuccess(response.body().code, data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<UserInfoBean>> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                        if (isAttach()) {
                            // Failure always reports code 400 and a fixed message, whatever the
                            // server returned.
                            getBaseView().loginFailed(400, "登录失败!");
                        }
                    }
                });
    }
}

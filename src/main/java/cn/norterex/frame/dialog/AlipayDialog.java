/*
 * Shows a centered dialog where the user enters and submits a payout account and name. show()
 * builds the layer, fills both fields from the stored login bean and wires the submit button. A
 * click checks the trimmed text and passes it to payBind, which sends it with the user's token in
 * a GET request. A reply with code 1 replaces the stored login bean with a copy that holds the new
 * account and name. The dialog is dismissed whether the request succeeds, is rejected or fails.
 */
package cn.norterex.frame.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.norterex.frame.R;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.module.login.model.LoginBean;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.DragLayout;
import per.goweii.anylayer.Layer;

public class AlipayDialog {

    private final Context context;

    /**
     * Each call makes a fresh instance, so dismiss() only affects the layer shown by that same
     * instance.
     */
    public static AlipayDialog with(Context context) {
        return new AlipayDialog(context);
    }

    /**
     * Null until show() runs, which is why dismiss() checks it first.
     */
    private DialogLayer mDialogLayer;

    private AlipayDialog(Context context) {
        this.context = context;
    }

    /**
     * Tapping outside, pressing Back or dragging down closes the layer without calling payBind.
     */
    public void show() {
        mDialogLayer = (DialogLayer) AnyLayer.dialog(context)
                .contentView(R.layout.dialog_alipay)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .dragDismiss(DragLayout.DragStyle.Bottom)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        EditText et_zh = layer.getView(R.id.et_zh);
                        EditText et_name = layer.getView(R.id.et_name);
                        // The login bean is read with no null check, so show() expects UserUtils
                        // to hold one; an empty saved value leaves the layout's own field text in
                        // place.
                        String alipay_no = UserUtils.getInstance().getLoginBean().getAlipay_no();
                        if(!TextUtils.isEmpty(alipay_no)){
                            et_zh.setText(alipay_no);
                        }
                        String alipay_name = UserUtils.getInstance().getLoginBean().getAlipay_name();
                        if(!TextUtils.isEmpty(alipay_name)){
                            et_name.setText(alipay_name);
                        }
                        layer.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Trimming makes input of only spaces count as empty, e.g. "  "
                                // fails the check below and shows the prompt to enter an account.
                                String account = et_zh.getText().toString().trim();
                                String name = et_name.getText().toString().trim();
                                if(TextUtils.isEmpty(account)) {
                                    ToastUtil.show(context, "请输入账号!", Toast.LENGTH_LONG);
                                    return;
                                }
                                if(TextUtils.isEmpty(name)) {
                                    ToastUtil.show(context, "请输入姓名!", Toast.LENGTH_LONG);
                                    return;
                                }
                                // The dialog stays open while the request runs; payBind's
                                // callbacks dismiss it.
                                payBind(context,account,name);
                            }
                        });
                    }
                });
        mDialogLayer.show();
    }

    private void payBind(Context context,String alipay_no,String alipay_name) {
        // A logged-out user is sent to LoginActivity and the dialog stays open, so no request goes
        // out without a token.
        if(!UserUtils.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // The token parameter is the login bean's openId; the other two carry the trimmed field
        // values.
        OkGo.<BaseResponse<String>>get("https://backend.example/api/do.aspx")
                .params("type", "PayBind")
                .params("token", UserUtils.getInstance().getLoginBean().getOpenId())
                .params("alipay_no", alipay_no)
                .params("alipay_name", alipay_name)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Only code 1 counts as success; any other code shows the failure toast
                        // and leaves the stored bean unchanged.
                        if(response.body().code != 1) {
                            ToastUtil.showShort(context,"提交失败!");
                        }else{
                            ToastUtil.showShort(context, "提交成功!");
                            // Logs in again with a new LoginBean that copies every field of the
                            // current one except the last two, which take the submitted account
                            // and name, so the next show() fills in the new values.
                            UserUtils.getInstance().login(new LoginBean(UserUtils.getInstance().getLoginBean().getId(),
                                    UserUtils.getInstance().getLoginBean().getNickname(),UserUtils.getInstance().getLoginBean().getIcon(),UserUtils.getInstance().getLoginBean().getSex(),
                                    UserUtils.getInstance().getLoginBean().getPoint(),UserUtils.getInstance().getLoginBean().getOpenId(),UserUtils.getInstance().getLoginBean().getLastsign(),
                                    UserUtils.getInstance().getLoginBean().getSignnum(),UserUtils.getInstance().getLoginBean().getCansign(),UserUtils.getInstance().getLoginBean().getSignmsg(),
                                    alipay_no,alipay_name));
                        }
                        dismiss();
                    }
                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ToastUtil.showShort(context,"提交失败!");
                        dismiss();
                    }
                });

    }

    /**
     * Does nothing before show() has created the layer; both request callbacks call it.
     */
    public void dismiss() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
        }
    }
}

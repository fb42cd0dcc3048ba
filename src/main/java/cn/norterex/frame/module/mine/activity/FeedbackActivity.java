/*
 * Collects free-text feedback plus an optional contact number and sends it to the server. initView
 * sets the title and adds a watcher that keeps a remaining-characters label in step with the
 * content box. The submit button checks the content, then suggest checks login and sends a GET
 * request. Its callback shows success or failure in a toast and closes the screen either way. The
 * back arrow hides the keyboard before finishing.
 */
package cn.norterex.frame.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.utils.InputMethodUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.et_content)
    EditText etContent;


    @BindView(R.id.tv_page_name)
    TextView tvPageName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void initView() {
        tvPageName.setText("意见反馈");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is 400 minus the current length and is recomputed on each
                // change; for example, 37 characters typed shows 363.
                tvDesc.setText("还可以输入" + (400 - s.length()) + "个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hiding the keyboard first keeps it from staying open after the screen closes.
                InputMethodUtils.hide(etContent);
                finish();
                break;
            case R.id.btn_submit:
                InputMethodUtils.hide(etContent);
                String content = etContent.getText().toString().trim();
                // The content is trimmed first, so input made only of spaces counts as empty and
                // stops here with a prompt. The phone field is not checked and may be sent blank.
                if (content.equals("")) {
                    ToastUtil.showShort(getContext(), "请先填写反馈内容～");
                    return;
                }
                suggest(content, etPhone.getText().toString().trim());
                break;
        }
    }

    private void suggest(String content, String phone) {
        // A logged-out user is sent to the login screen and nothing is sent. This screen is not
        // finished, so the typed text is still in the fields afterwards.
        if (!UserUtils.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        showLoadingDialog();
        OkGo.<BaseResponse<String>>get("https://app.example/api/do.aspx")
                .params("type", "Suggest")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("content", content)
                .params("wxno", phone)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        dismissLoadingDialog();
                        // Only a response code of 1 counts as accepted, and any other code shows
                        // the failure toast. The screen finishes in both cases.
                        if (response.body().code != 1) {
                            ToastUtil.showShort(FeedbackActivity.this, "提交失败!");
                        } else {
                            ToastUtil.showShort(FeedbackActivity.this, "提交成功!");
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        // The loading dialog is dismissed here just as on success, so a failed
                        // request does not leave it on screen.
                        super.onError(response);
                        dismissLoadingDialog();
                        ToastUtil.showShort(FeedbackActivity.this, "提交失败!");
                        finish();
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }
}

/*
 * Looks up an order by the number a logged-in user enters in one text field. The number can be
 * submitted by the keyboard's search action or by tapping either of two search views. Both paths
 * trim the input, reject empty text with a toast and call getData. getData sends the user to login
 * when needed and otherwise sends a GET request and shows the server's message.
 */
package cn.norterex.frame.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class FindNoOrderActivity extends BaseActivity {


    @BindView(R.id.et_search_1)
    EditText et_search_1;

    @BindView(R.id.tv_page_name)
    TextView tvPageName;

    public static void nav(Context context) {
        context.startActivity(new Intent(context, FindNoOrderActivity.class));
    }

    @Override
    protected void initView() {
        tvPageName.setText("找回订单");
        et_search_1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled here; any other editor action falls through
                // and returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtils.hide(et_search_1);
                    String kw = et_search_1.getText().toString().trim();
                    if (TextUtils.isEmpty(kw)) {
                        ToastUtil.show(getContext(), "请输入或粘贴订单号！", Toast.LENGTH_SHORT);
                        return false;
                    }
                    getData(kw);
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_search_1})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every click, including back, before the switch branches on the
        // view id.
        InputMethodUtils.hide(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The icon and the text label share one branch, so either one starts the same search.
            case R.id.iv_search_1:
            case R.id.tv_search:
                String kw = et_search_1.getText().toString().trim();
                if (TextUtils.isEmpty(kw)) {
                    ToastUtil.show(getContext(), "请输入或粘贴订单号！", Toast.LENGTH_SHORT);
                    return;
                }
                getData(kw);
                break;
        }
    }

    private void getData(String kw) {
        // Without a login the user is sent to the login screen and no request is made.
        if (!UserUtils.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        showLoadingDialog();
        // The trimmed order number is sent as the orderno parameter, together with the user id.
        OkGo.<BaseResponse<String>>get("https://app.example/api/do.aspx")
                .params("type", "FindNo")
                .params("orderno", kw)
                .params("uid", UserUtils.getInstance().getUserId())
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        dismissLoadingDialog();
                        // The server's message is shown as it is, without checking the response
                        // code, so success and "not found" both reach the user this way.
                        ToastUtil.show(getContext(), response.body().msg, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        // On failure only the loading dialog is closed; this method adds no toast
                        // of its own.
                        super.onError(response);
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_no_order;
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

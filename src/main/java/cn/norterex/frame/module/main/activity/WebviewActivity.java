/*
 * Shows a web page whose title and URL come from the intent extras "pageName" and "url", as sent
 * by SplashActivity's privacy links. The title goes into the header and the X5WebView loads the
 * URL once, in initView. Both the on-screen back icon and the hardware back key step back through
 * the page history first, and close the activity only when there is no earlier page.
 */
package cn.norterex.frame.module.main.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.frame.R;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.widget.X5WebView;

public class WebviewActivity extends BaseActivity {
    @BindView(R.id.tv_page_name)
    TextView tvPageName;
    @BindView(R.id.webview)
    X5WebView webview;
    private String pageName;
    private String url;
    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which is passed on as it is to setText and loadUrl.
        pageName = getIntent().getStringExtra("pageName");
        url = getIntent().getStringExtra("url");
        tvPageName.setText(pageName);
        webview.loadUrl(url);
    }

    @Override
    protected void loadData() {

    }


    /**
     * Both IDs are routed here by the binding class; only iv_back has a case in the switch.
     */
    @OnClick({R.id.iv_back,  R.id.iv_tools})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if ((webview.canGoBack())) {
                    webview.goBack();
                } else {
                    finish();
                }

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, the key is consumed after goBack. Otherwise the activity is
        // finished and the key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((webview.canGoBack())) {
                webview.goBack();
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

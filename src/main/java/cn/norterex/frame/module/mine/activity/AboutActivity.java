/*
 * Shows a plain about screen. Once the layout is inflated, initView writes the page title, the
 * app's version name and a label string into three bound text views. The back arrow closes the
 * screen. No presenter or data loading is used, so initView does all the work.
 */
package cn.norterex.frame.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.utils.AppInfoUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.module.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.tv_app_name)
    TextView tv_app_name;
    @BindView(R.id.tv_page_name)
    TextView tvPageName;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void initView() {
        tvPageName.setText("关于我们");
        tv_version_name.setText(String.format("版本号 %s", AppInfoUtils.getVersionName()));
        tv_app_name.setText(getResources().getString(R.string.label));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * The binding class wires this method to the back arrow. Finishing removes this screen from
     * the back stack.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is created for this screen, so none of its setup depends on one.
        return null;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }
}

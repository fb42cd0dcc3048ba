/*
 * Opens a page whose only content is a HomeFragment built from the "linkpara" string given to
 * start(). start() stores the value in the launch intent and initView() reads it back under the
 * same key, so the two keys must stay equal.
 */
package cn.norterex.frame.module.home.activity;

import android.content.Context;
import android.content.Intent;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.frame.R;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.fragment.HomeFragment;

/**
 * A channel page: the home page of the given linkpara.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Launch through here so the extra is set; if the activity is started any other way,
     * getStringExtra returns null and the fragment receives null.
     */
    public static void start(Context context, String linkpara) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("linkpara", linkpara);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // replace swaps out any fragment already held by R.id.fl for the new one, so the container
        // always shows exactly this fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl, HomeFragment.create(getIntent().getStringExtra("linkpara")))
                .commit();
    }

    @Override
    protected void loadData() {
    }
}

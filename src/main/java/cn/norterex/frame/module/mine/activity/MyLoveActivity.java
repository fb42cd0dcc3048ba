/*
 * Shows goods lists in one of two layouts, chosen by the app's version code. When the code equals
 * 120, a single goods list fragment is placed in a frame. Otherwise, one tab name and one goods
 * list fragment are built for each classify entry in the application's config. These are fed to a
 * pager, and the indicator shows the tab names. Only the back arrow responds to taps.
 */
package cn.norterex.frame.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.utils.AppInfoUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.adapter.TabAdapter;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.fragment.GoodsListFragment;
import cn.norterex.frame.module.main.model.ConfigBean;
import cn.norterex.frame.utils.MagicIndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyLoveActivity extends BaseActivity {


    /**
     * mFragments and tabNames are filled together, so index i in each describes the same tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private List<String> tabNames = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_page_name)
    TextView tvPageName;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.fl_data)
    FrameLayout fl_data;

    public static void nav(Context context) {
        context.startActivity(new Intent(context, MyLoveActivity.class));
    }


    @Override
    protected void initView() {
        tvPageName.setText("我的收藏");
        // Both lists are emptied first, so running initView again cannot duplicate tabs.
        tabNames.clear();
        mFragments.clear();
        // Each branch makes exactly one of the two containers visible and sets the other to GONE.
        if (AppInfoUtils.getVersionCode() == 120) {
            ll_data.setVisibility(View.GONE);
            fl_data.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // This single fragment gets the fixed argument 6, while the tab path passes each
            // classify entry's id.
            fragmentTransaction.replace(R.id.fl_data, GoodsListFragment.create(6), FragmentTransaction.class.getName());
            fragmentTransaction.commit();
        } else {
            ll_data.setVisibility(View.VISIBLE);
            fl_data.setVisibility(View.GONE);

            List<ConfigBean.ListClassifyBean> list = TinkApp.getApplication().getConfigBean().getList_classify();
            // A null or empty classify list leaves both lists empty. The adapter and the indicator
            // are still set up, just with no entries.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    tabNames.add(list.get(i).getName());
                    mFragments.add(GoodsListFragment.create(list.get(i).getId()));
                }
            }
            TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), tabNames, mFragments);
            viewPager.setAdapter(tabAdapter);
            MagicIndicatorUtil.commonNavigator3(getContext(), magicIndicator, viewPager, tabNames);//关联magic_indicator
        }


    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_love;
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

/*
 * Shows the user's orders as tabbed pages in a ViewPager with a MagicIndicator strip, in one of
 * two modes chosen by the "source" extra. With source 0, initView builds the tabs at once. Each
 * tab is a MyOrderFragment given a status code, and a search is forwarded to every fragment to
 * filter. With a positive source, loadData fetches the user's orders filtered by mSearchStr, and
 * setData sorts them by state text into five lists. The first response builds MyZGOrderFragment
 * tabs; later responses push fresh lists into those tabs.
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.utils.InputMethodUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.adapter.TabAdapter;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.mine.bean.MyZGOrderBean;
import cn.norterex.frame.module.mine.bean.MyZGOrderNetBean;
import cn.norterex.frame.module.mine.fragment.MyOrderFragment;
import cn.norterex.frame.module.mine.fragment.MyZGOrderFragment;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.MagicIndicatorUtil;
import cn.norterex.frame.utils.UserUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.et_search_1)
    EditText et_search_1;
    @BindView(R.id.tv_page_name)
    TextView tvPageName;

    /**
     * Fragment type depends on the mode: MyOrderFragment when mSource is 0, MyZGOrderFragment
     * otherwise. The casts in the search handlers and in setData rely on this.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    /**
     * Mode from the "source" extra: 0 means local status tabs, and a positive value means
     * server-loaded tabs with index mSource - 1 selected after the first load.
     */
    private int mSource = 0;
    /**
     * Text sent as the orderno parameter; both search paths set it before calling loadData, so a
     * reload always uses the latest search.
     */
    private String mSearchStr = "";

    /**
     * Pass 0 for status tabs, or n > 0 to load from the server and open tab n - 1; for example, 2
     * opens the second tab (待发货).
     */
    public static void nav(Context context, int source) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        tvPageName.setText("我的订单");

        // Read before the search listener and tab setup, because both branch on it.
        mSource = getIntent().getIntExtra("source", 0);

        // The keyboard search action hides the keyboard and applies the trimmed text: a server
        // reload in positive mode, or a filter in each MyOrderFragment in mode 0. Returning false
        // also lets the editor run its default handling.
        et_search_1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtils.hide(et_search_1);
                    String string = et_search_1.getText().toString().trim();
                    if (TextUtils.isEmpty(string)) {
                        mSearchStr = "";
                    }
                    mSearchStr = string;
                    if (mSource > 0) {
                        loadData();
                    } else {
                        for (int i = 0; i < mFragments.size(); i++) {
                            ((MyOrderFragment) mFragments.get(i)).search(string);
                        }
                    }
                }
                return false;
            }
        });

        // Clearing both keeps titles and fragments the same length, since TabAdapter pairs them by
        // index.
        tabNames.clear();
        mFragments.clear();

        // Only mode 0 builds tabs here; in positive mode the pager stays empty until the first
        // setData.
        if (mSource == 0) {
            tabNames.add("全部");
            mFragments.add(MyOrderFragment.create(0));
            tabNames.add("已下单");
            mFragments.add(MyOrderFragment.create(12));
            tabNames.add("已收货");
            mFragments.add(MyOrderFragment.create(14));
            tabNames.add("已结算");
            mFragments.add(MyOrderFragment.create(3));
            tabNames.add("已取消");
            mFragments.add(MyOrderFragment.create(13));

            TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), tabNames, mFragments);
            viewPager.setAdapter(adapter);
            MagicIndicatorUtil.commonNavigator3(getContext(), magicIndicator, viewPager, tabNames);
            viewPager.setOffscreenPageLimit(0);
        }
    }

    @Override
    protected void loadData() {
        // Mode 0 never requests from the server, so every later step here runs only in positive
        // mode.
        if (mSource == 0) {
            return;
        }
        // The dialog is dismissed in both onSuccess and onError, so it cannot stay open after the
        // request ends.
        showLoadingDialog();
        OkGo.<BaseResponse<MyZGOrderNetBean>>get("https://shop.example/api/do.aspx")//
                .params("type","MyOrder")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("orderno", mSearchStr)
                .execute(new JsonCallback<BaseResponse<MyZGOrderNetBean>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<MyZGOrderNetBean>> response) {
                        dismissLoadingDialog();

                        List<MyZGOrderBean> list = response.body().data.getDataList();
                        setData(list);

                    }

                    @Override
                    public void onError(Response<BaseResponse<MyZGOrderNetBean>> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                    }
                });
    }

    // 待付款|待发货|待收货|待评价|售后
    List<MyZGOrderBean> dfkList = new ArrayList<MyZGOrderBean>(); // 待付款
    /**
     * These lists are reused across loads: setData clears and refills the same instances, and the
     * first-load tabs are created from them.
     */
    List<MyZGOrderBean> dfhList = new ArrayList<MyZGOrderBean>();
    List<MyZGOrderBean> dshList = new ArrayList<MyZGOrderBean>();
    List<MyZGOrderBean> dpjList = new ArrayList<MyZGOrderBean>();
    List<MyZGOrderBean> shList = new ArrayList<MyZGOrderBean>();

    /**
     * Splits orders by exact state text into the five lists; other states land in no tab. For
     * example, states [待付款, 售后, 已完成] put one order in dfkList, one in shList, and drop the third.
     */
    private void setData(List<MyZGOrderBean> list) {

        // 待付款|待发货|待收货|待评价|售后
        dfkList.clear();
        dfhList.clear();
        dshList.clear();
        dpjList.clear();
        shList.clear();
        for (int i = 0; i < list.size(); i++) {
            MyZGOrderBean bean = list.get(i);
            if (bean.getState().equals("待付款")) {
                dfkList.add(bean);
            } else if (bean.getState().equals("待发货")) {
                dfhList.add(bean);
            } else if (bean.getState().equals("待收货")) {
                dshList.add(bean);
            } else if (bean.getState().equals("待评价")) {
                dpjList.add(bean);
            } else if (bean.getState().equals("售后")) {
                shList.add(bean);
            }
        }

        // Tabs already exist from an earlier load, so only their contents are refreshed by index 0
        // to 4. Returning early keeps titles from being added twice and the pager from being
        // rebuilt.
        if (mFragments.size() > 0) {

            if (mFragments.size() > 0) {
                ((MyZGOrderFragment) mFragments.get(0)).search(dfkList);
            }
            if (mFragments.size() > 1) {
                ((MyZGOrderFragment) mFragments.get(1)).search(dfhList);
            }
            if (mFragments.size() > 2) {
                ((MyZGOrderFragment) mFragments.get(2)).search(dshList);
            }
            if (mFragments.size() > 3) {
                ((MyZGOrderFragment) mFragments.get(3)).search(dpjList);
            }
            if (mFragments.size() > 4) {
                ((MyZGOrderFragment) mFragments.get(4)).search(shList);
            }
            return;
        }
        // First load: titles and fragments are added in the same order as the lists, so tab i
        // shows list i.
        tabNames.add("待付款");
        mFragments.add(MyZGOrderFragment.create(dfkList));
        tabNames.add("待发货");
        mFragments.add(MyZGOrderFragment.create(dfhList));
        tabNames.add("待收货");
        mFragments.add(MyZGOrderFragment.create(dshList));
        tabNames.add("待评价");
        mFragments.add(MyZGOrderFragment.create(dpjList));
        tabNames.add("售后");
        mFragments.add(MyZGOrderFragment.create(shList));

        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), tabNames, mFragments);
        viewPager.setAdapter(adapter);
        MagicIndicatorUtil.commonNavigator3(getContext(), magicIndicator, viewPager, tabNames);

        // Runs only on the first load, because the refresh path returns earlier. For example,
        // source 3 selects index 2 (待收货).
        if (mSource > 0) {
            viewPager.setCurrentItem(mSource - 1);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        InputMethodUtils.hide(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Same handling as the keyboard search action, triggered here by the search
                // button.
                String string = et_search_1.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    string = "";
                }
                mSearchStr = string;
                if (mSource > 0) {
                    loadData();
                } else {
                    for (int i = 0; i < mFragments.size(); i++) {
                        ((MyOrderFragment) mFragments.get(i)).search(string);
                    }
                }
                break;
        }
    }
}

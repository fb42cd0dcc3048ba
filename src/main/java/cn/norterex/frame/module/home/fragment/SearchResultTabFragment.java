/*
 * Hosts the search bar and a ViewPager with one SearchInfoGoodsFragment tab per configured
 * classify entry. A search from the keyboard action, the search button or an outside caller goes
 * through search(key, hand). That method records the key, writes it into every tab's arguments and
 * posts a SearchInfoGoodsEvent, so tabs that are already listening rerun their query. The back
 * button posts a SearchBackEvent instead. Tabs built before any search get a null key and stay
 * blank until the event or their arguments supply one.
 */
package cn.norterex.frame.module.home.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.utils.InputMethodUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.adapter.TabAdapter;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.CollectionEvent;
import cn.norterex.frame.event.SearchBackEvent;
import cn.norterex.frame.event.SearchInfoGoodsEvent;
import cn.norterex.frame.event.SettingChangeEvent;
import cn.norterex.frame.module.main.model.ConfigBean;
import cn.norterex.frame.utils.MagicIndicatorUtil;
import cn.norterex.frame.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：搜索结果 Tab 页面
 */
public class SearchResultTabFragment extends BaseFragment {

    /**
     * Starting value for mHand before any search has run.
     */
    private static final int PAGE_START = 0;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Last searched key; null until the first search, which is why tabs created in initView start
     * with no key.
     */
    private String mKey;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();

    /**
     * Value passed with the last search; a repeat of the same key reuses it, while a new key sends
     * 1.
     */
    private int mHand = PAGE_START;

    public static SearchResultTabFragment create() {
        return new SearchResultTabFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChangeEvent(SettingChangeEvent event) {
        if (isDetached()) return;
        if (event.isRvAnimChanged()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionEvent(CollectionEvent event) {
        if (isDetached()) return;
        if (event.getArticleId() == -1) {
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result_tag;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // Returns false in every case, so the editor's default handling of the action still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtil.show(getContext(), "请输入搜索内容！", Toast.LENGTH_SHORT);
                        return false;
                    }
                    // For example, with mKey "shoes" and mHand 2, searching "shoes" again passes
                    // 2, while searching "hats" passes 1.
                    search(key, key.equals(mKey)?mHand:1);
                }
                return false;
            }
        });

        // One tab per configured classify entry, in order; with none configured the pager has no
        // pages. Each tab's "content" argument holds the key; search() keeps it current, so tabs
        // whose views are made later load the newest key.
        tabNames.clear();
        mFragments.clear();
        List<ConfigBean.ListClassifyBean> list_classify = TinkApp.getApplication().getConfigBean().getList_classify();
        if (list_classify != null && list_classify.size() > 0) {
            for (int i = 0; i < list_classify.size(); i++) {
                tabNames.add(list_classify.get(i).getName());
                SearchInfoGoodsFragment fragment = SearchInfoGoodsFragment.create(list_classify.get(i).getId(), mKey);
                mFragments.add(fragment);
            }
        }
        // Uses the child fragment manager because the tab fragments are nested inside this one.
        TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager(), tabNames, mFragments);
        viewPager.setAdapter(tabAdapter);
        MagicIndicatorUtil.commonNavigator3(getContext(), magicIndicator, viewPager, tabNames);

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Same wait as in the tab fragment: while this fragment is not added, it retries after 500 ms
     * with the same arguments.
     */
    public void search(final String key,final int hand){
        if (!isAdded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    search(key, hand);
                }
            }, 500);
            return;
        }

        mHand = hand;
        mKey = key;
        // getArguments is non-null here because every tab was built through
        // SearchInfoGoodsFragment.create.
        for (Fragment f : mFragments) f.getArguments().putString("content", key);
        etSearch.setText(key);
        // Posted after the arguments are updated, so tabs that already exist get the event and
        // tabs built later read the same key.
        EventBus.getDefault().post(new SearchInfoGoodsEvent(mKey));
        // Places the cursor after the text set just above.
        etSearch.setSelection(key.length());
        InputMethodUtils.hide(etSearch);
    }


    /**
     * The search button applies the same empty check and hand rule as the keyboard action.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new SearchBackEvent(false));
                break;
            case R.id.tv_search:
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.show(getContext(), "请输入搜索内容！", Toast.LENGTH_SHORT);
                    return;
                }
                search(key, key.equals(mKey)?mHand:1);
                break;
        }
    }


}

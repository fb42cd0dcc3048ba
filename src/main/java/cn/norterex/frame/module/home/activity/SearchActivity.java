/*
 * Runs a search screen that keeps a history fragment and a result-tab fragment in one FrameLayout
 * and switches between them by hiding one and showing the other. mIsResultPage records which one
 * is visible. search, the back key and SearchBackEvent all use that flag to decide whether to move
 * to results, return to history, or close. The launching intent supplies the index passed to the
 * history fragment, an optional keyword that opens straight onto results, and the searchAction
 * flag.
 */
package cn.norterex.frame.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.frame.R;
import cn.norterex.frame.event.SearchBackEvent;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.fragment.SearchHistoryFragment;
import cn.norterex.frame.module.home.fragment.SearchResultTabFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {
    /**
     * Replaced in initView by the "keyword" extra, which is null when that extra was never put.
     */
    private String mKeyword = "";
    /**
     * True only while the result tab is showing; it decides what back does and whether search must
     * first switch fragments.
     */
    private boolean mIsResultPage = false;
    /**
     * Falls back to true when the intent carries no "searchAction" extra.
     */
    public boolean searchAction = true;

    @BindView(R.id.fl)
    FrameLayout fl;

    private FragmentManager mFragmentManager;
    private SearchHistoryFragment mSearchHistoryFragment;
    private SearchResultTabFragment mTabFragmet;

    public static void start(Context context, String index, String keyword, boolean searchAction) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("keyword", keyword);
        intent.putExtra("searchAction", searchAction);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        String index = getIntent().getStringExtra("index");
        mKeyword = getIntent().getStringExtra("keyword");
        searchAction = getIntent().getBooleanExtra("searchAction", true);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Looks the history fragment up by its class-name tag, so a fragment restored after
        // recreation is reused instead of a second copy being added.
        Fragment fragmentSearch = mFragmentManager.findFragmentByTag(SearchHistoryFragment.class.getName());
        if (fragmentSearch == null) {
            mSearchHistoryFragment = SearchHistoryFragment.create(index);
            ft.add(R.id.fl, mSearchHistoryFragment, SearchHistoryFragment.class.getName());
        } else
            mSearchHistoryFragment = (SearchHistoryFragment) fragmentSearch;
        ft.show(mSearchHistoryFragment);
        ft.commit();
        // A launch with keyword "shoes" calls search("shoes", 0) at once; a null or empty keyword
        // leaves the history page showing.
        if (mKeyword != null && mKeyword.length() > 0) {
            search(mKeyword, 0);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // While results are shown, back returns to the history list instead of closing the
        // activity.
        if (mIsResultPage)
            showHistoryFragment();
        else
            super.onBackPressed();
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    /**
     * Hands a key and a minimum price to the result tab; an empty or null key only steps back from
     * results to history.
     */
    public void search(String key, int minPrice) {
        if (TextUtils.isEmpty(key)) {
            if (mIsResultPage) {
                showHistoryFragment();
            }
            return;
        }

        // showResultFragment creates mTabFragmet on first use, so it must run before
        // mTabFragmet.search below.
        if (!mIsResultPage)
            showResultFragment();

        // Any exception from recording history is swallowed, so the result tab still receives the
        // search.
        try {
            mSearchHistoryFragment.addHistory(key);
        } catch (Exception ex) {
        }
        // 搜索
        mTabFragmet.search(key, minPrice);
    }

    public void showHistoryFragment() {
        mIsResultPage = false;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.hide(mTabFragmet);
        ft.show(mSearchHistoryFragment);
        ft.commit();
    }

    public void showResultFragment() {
        mIsResultPage = true;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The result fragment is created and added only once, without a tag; later calls only
        // change visibility.
        if (mTabFragmet == null)
            ft.add(R.id.fl, mTabFragmet = SearchResultTabFragment.create());
        ft.hide(mSearchHistoryFragment);
        ft.show(mTabFragmet);
        ft.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchBackEvent searchBackEvent) {
        // The event either closes the whole screen (isFinish true) or returns to the history page.
        if (searchBackEvent.isFinish()) {
            finish();
        } else
            showHistoryFragment();
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}

/*
 * Drives a search screen made of a search box, a list of past queries kept on the device, and a
 * batch of hot words taken from the app config. Every way into a search (the keyboard search key,
 * the search button, or a tap on a history or hot word) goes through search(). search() trims the
 * word, rejects empty input, writes the word back into the box and hands it to the host
 * SearchActivity. History is read once from SPUtil into mHistory, edited in memory, and written
 * back as JSON by saveHistory(), which also redraws it. addHistory() is public, and search()
 * itself never records a word.
 */
package cn.norterex.frame.module.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.utils.SPUtil;
import cn.norterex.basic.utils.InputMethodUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.SearchBackEvent;
import cn.norterex.frame.module.home.activity.SearchActivity;
import cn.norterex.frame.module.main.model.ConfigBean;
import cn.norterex.frame.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索页：搜索框、搜索历史（存在本机，新的在前、不重复）、热门搜索
 */
public class SearchHistoryFragment extends BaseFragment {

    /**
     * The JSON list of past searches is stored under this key; changing the key leaves any history
     * already saved unreachable.
     */
    private static final String SP_SEARCH_HISTORY = "sp_search_history";
    /**
     * addHistory trims the stored list to at most this many entries, dropping the oldest.
     */
    private static final int HISTORY_MAX = 20;
    /** 收起时显示的历史条数 */
    private static final int HISTORY_FOLD = 9;
    /** 热门搜索每批条数 */
    private static final int HOT_BATCH = 9;

    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.iv_clean)
    ImageView iv_clean;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.nscrollview)
    NestedScrollView nscrollview;
    @BindView(R.id.content_fl)
    FrameLayout content_fl;

    /**
     * Both grids use adapters built by wordAdapter(), so tapping a history word or a hot word
     * behaves the same way.
     */
    private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> hotAdapter;
    private List<String> mHistory;
    private List<String> mHotWords = new ArrayList<>();
    /**
     * Index of the first visible hot word. It is always 0 or a multiple of HOT_BATCH that is below
     * the list size.
     */
    private int mHotStart = 0;
    /**
     * Chooses between showing the whole history and showing only the first HISTORY_FOLD entries.
     * tv_down toggles it, and it persists across redraws.
     */
    private boolean mUnfold = false;

    public static SearchHistoryFragment create(String index) {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ConfigBean.Config config = TinkApp.getApplication().getConfigBean().getConfig();
        // The configured hint replaces the layout's hint only when it is non-empty.
        if (!TextUtils.isEmpty(config.getMsg_search())) {
            etSearch.setHint(config.getMsg_search());
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves all other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        historyAdapter = wordAdapter();
        rv_history.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_history.setAdapter(historyAdapter);
        // historyAdapter must be assigned before this call, because showHistory() does nothing
        // while the adapter is null.
        showHistory();

        // Hot words come from the config hotkey string split on commas. For example, "a,b,c" gives
        // three words, while an empty or missing string leaves the hot grid empty.
        mHotWords.clear();
        if (!TextUtils.isEmpty(config.getHotkey())) {
            mHotWords.addAll(Arrays.asList(config.getHotkey().split(",")));
        }
        hotAdapter = wordAdapter();
        rv_hot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_hot.setAdapter(hotAdapter);
        showHot();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Each item shows one word in tv_word, and a tap searches exactly that word.
     */
    private BaseQuickAdapter<String, BaseViewHolder> wordAdapter() {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_word) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_word, item);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                search((String) adapter.getItem(position));
            }
        });
        return adapter;
    }

    /**
     * Loads the history lazily on first use and afterwards always returns the same in-memory list,
     * so edits made through it are what saveHistory() writes. A missing or empty stored value
     * starts an empty list.
     */
    private List<String> history() {
        if (mHistory == null) {
            String json = SPUtil.getInstance().getString(TinkApp.getApplication(), SP_SEARCH_HISTORY, "");
            mHistory = TextUtils.isEmpty(json) ? new ArrayList<String>()
                    : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
        }
        return mHistory;
    }

    private void saveHistory() {
        // Writes the whole list each time, then redraws so the screen matches what is stored.
        SPUtil.getInstance().putString(TinkApp.getApplication(), SP_SEARCH_HISTORY, new Gson().toJson(history()));
        showHistory();
    }

    /** 新的搜索词放到最前，已有的同一个词移到最前 */
    public void addHistory(String key) {
        // Removing the word before inserting it keeps entries unique and moves a repeated word to
        // the front. For example, adding "b" to [a, b, c] gives [b, a, c].
        history().remove(key);
        history().add(0, key);
        // Trims from the end so the oldest entries go; with 20 entries already stored, adding a
        // new word drops the last one.
        while (history().size() > HISTORY_MAX) {
            history().remove(history().size() - 1);
        }
        saveHistory();
    }

    private void showHistory() {
        // Because of this guard, an addHistory() call made before initView() updates storage only.
        if (historyAdapter == null) return;
        List<String> list = history();
        ll_history.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // The toggle appears only when there is more to show. With 12 entries, the folded view
        // shows 9 and tv_down is visible; with 9 or fewer entries it is hidden.
        tv_down.setVisibility(list.size() > HISTORY_FOLD ? View.VISIBLE : View.GONE);
        tv_down.setText(mUnfold ? "收起" : "展开");
        // Copying into a new ArrayList keeps the adapter from holding a subList view of mHistory,
        // which later edits to mHistory would invalidate.
        historyAdapter.setList(new ArrayList<>(mUnfold ? list : list.subList(0, Math.min(HISTORY_FOLD, list.size()))));
    }

    private void showHot() {
        // Shows up to HOT_BATCH words starting at mHotStart. With 20 hot words, the batches are
        // 0–8, 9–17 and 18–19.
        hotAdapter.setList(new ArrayList<>(mHotWords.subList(mHotStart, Math.min(mHotStart + HOT_BATCH, mHotWords.size()))));
    }

    private void search(String key) {
        // Trimming happens before the empty check, so input made only of whitespace shows the
        // toast and starts no search.
        key = key.trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show(getContext(), "请输入搜索内容！", Toast.LENGTH_SHORT);
            return;
        }
        // Writing the word back makes a tapped history or hot word appear in the box, and the
        // selection puts the cursor at its end.
        etSearch.setText(key);
        etSearch.setSelection(key.length());
        InputMethodUtils.hide(etSearch);
        ((SearchActivity) getActivity()).search(key, 0);
    }

    @OnClick({R.id.iv_clean, R.id.tv_down, R.id.iv_refresh, R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_clean:
                // Empties the in-memory list and stores an empty JSON array; the redraw then hides
                // ll_history.
                history().clear();
                saveHistory();
                break;
            case R.id.tv_down:
                mUnfold = !mUnfold;
                showHistory();
                break;
            case R.id.iv_refresh:
                // Moves to the next batch, wrapping to 0 when the next start would not be below
                // the size. With 20 words, 9 moves to 18, and 18 moves to 0 because 27 is not
                // below 20.
                mHotStart = mHotStart + HOT_BATCH < mHotWords.size() ? mHotStart + HOT_BATCH : 0;
                showHot();
                break;
            case R.id.iv_back:
                // Back is reported as an event instead of being handled here.
                EventBus.getDefault().post(new SearchBackEvent(true));
                break;
            case R.id.tv_search:
                search(etSearch.getText().toString());
                break;
        }
    }
}

package cn.norterex.frame.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.home.fragment.SearchHistoryFragment;
import cn.norterex.frame.module.home.fragment.SearchResultTabFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.loadConfig();
        activity = open();
    }

    private static SearchActivity open() throws Exception {
        SearchActivity.start(Robolectric.setupActivity(Activity.class), "1", "", false);
        return TestApp.launchNext(SearchActivity.class);
    }

    private View history() {
        return activity.getSupportFragmentManager().findFragmentByTag(SearchHistoryFragment.class.getName()).getView();
    }

    private SearchResultTabFragment result() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof SearchResultTabFragment) return (SearchResultTabFragment) f;
        return null;
    }

    private void searchFrom(View page, String key) throws Exception {
        ((EditText) page.findViewById(R.id.et_search)).setText(key);
        page.findViewById(R.id.tv_search).performClick();
        TestApp.settle();
    }

    private List<?> historyWords() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) history().findViewById(R.id.rv_history)).getAdapter()).getData();
    }

    /** Shows tab i and waits until its list holds goods whose first title has the key. */
    private List<?> tab(int i, String key) throws Exception {
        ViewPager pager = result().getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(i, false);
        int id = i + 1;
        List<?>[] data = new List<?>[1];
        TestApp.waitUntil(() -> {
            for (Fragment f : result().getChildFragmentManager().getFragments()) {
                if (f.getArguments().getInt("id") == id && f.getView() != null) {
                    data[0] = ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter()).getData();
                    return !data[0].isEmpty() && ((HomeDataInfoGoods) data[0].get(0)).getTitle().contains(key);
                }
            }
            return false;
        });
        TestApp.settle(); // lets a second load of the tab (on showing) end before its view may go
        for (Object o : data[0]) {
            assertTrue(((HomeDataInfoGoods) o).getTitle().contains(key));
            assertEquals(String.valueOf(id), ((HomeDataInfoGoods) o).getPlat_type());
        }
        return data[0];
    }

    @Test
    public void searchShowsTheMatchingGoodsOfEachPlatformTabAndANewKeyReloadsThem() throws Exception {
        searchFrom(history(), "芒果");
        assertEquals(Arrays.asList("芒果"), historyWords());
        ViewPager pager = result().getView().findViewById(R.id.viewpager);
        assertEquals(6, pager.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(1, tab(i, "芒果").size());
        }
        searchFrom(result().getView(), "T恤");
        assertEquals(1, tab(5, "T恤").size());
        assertEquals(1, tab(0, "T恤").size());

        result().getView().findViewById(R.id.iv_back).performClick();
        TestApp.settle();
        assertTrue(result().isHidden());
    }

    @Test
    public void anEmptyKeywordIsNotSearched() throws Exception {
        searchFrom(history(), "   ");
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertNull(result());
        assertEquals(View.GONE, history().findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void historyKeepsTheNewestFirstWithoutRepeatsAndClears() throws Exception {
        for (String key : new String[]{"耳机", "连衣裙", "耳机"}) {
            searchFrom(history(), key);
            activity.onBackPressed();
            TestApp.settle();
        }
        assertEquals(Arrays.asList("耳机", "连衣裙"), historyWords());
        activity = open();
        assertEquals(Arrays.asList("耳机", "连衣裙"), historyWords());

        history().findViewById(R.id.iv_clean).performClick();
        assertTrue(historyWords().isEmpty());
        assertEquals(View.GONE, history().findViewById(R.id.ll_history).getVisibility());
        activity = open();
        assertTrue(historyWords().isEmpty());
    }
}

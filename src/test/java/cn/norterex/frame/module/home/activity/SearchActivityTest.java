/*
 * Drives the search screen. A keyword is searched from the history page, and the six platform tabs
 * of the result page are checked for matching goods. The history is checked for order, duplicates,
 * clearing and persistence. The setting for the list animation applies to goods lists made after
 * it is chosen. The activity field is replaced whenever a test opens the screen again, and every
 * helper reads that current screen.
 */
package cn.norterex.frame.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.home.fragment.SearchHistoryFragment;
import cn.norterex.frame.module.home.fragment.SearchResultTabFragment;
import cn.norterex.frame.module.mine.activity.SettingActivity;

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
        // The screen is started from a bare activity, and launchNext returns the SearchActivity
        // that the start requested.
        SearchActivity.start(Robolectric.setupActivity(Activity.class), "1", "", false);
        return TestApp.launchNext(SearchActivity.class);
    }

    private View history() {
        // The history page is looked up by its tag, which is its class name.
        return activity.getSupportFragmentManager().findFragmentByTag(SearchHistoryFragment.class.getName()).getView();
    }

    private SearchResultTabFragment result() {
        // Returns null before the first search, because the result page is only added then.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof SearchResultTabFragment) return (SearchResultTabFragment) f;
        return null;
    }

    private void searchFrom(View page, String key) throws Exception {
        ((EditText) page.findViewById(R.id.et_search)).setText(key);
        page.findViewById(R.id.tv_search).performClick();
        // Runs the search so its answers can arrive before the caller checks anything.
        TestApp.settle();
    }

    private List<?> historyWords() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) history().findViewById(R.id.rv_history)).getAdapter()).getData();
    }

    /** Shows tab i and waits until its list holds goods whose first title has the key; its adapter. */
    private BaseQuickAdapter<?, ?> tab(int i, String key) throws Exception {
        ViewPager pager = result().getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(i, false);
        // Tab fragments carry a 1-based "id" that also has to equal each goods' plat_type. For
        // example, tab 0 has id 1 and plat_type "1".
        int id = i + 1;
        BaseQuickAdapter<?, ?>[] adapter = new BaseQuickAdapter<?, ?>[1];
        TestApp.waitUntil(() -> {
            for (Fragment f : result().getChildFragmentManager().getFragments()) {
                if (f.getArguments().getInt("id") == id && f.getView() != null) {
                    adapter[0] = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter();
                    // The wait needs the first title to contain the key. Data left over from an
                    // earlier key therefore does not count as loaded.
                    return !adapter[0].getData().isEmpty() && ((HomeDataInfoGoods) adapter[0].getData().get(0)).getTitle().contains(key);
                }
            }
            return false;
        });
        TestApp.settle(); // lets a second load of the tab (on showing) end before its view may go
        for (Object o : adapter[0].getData()) {
            assertTrue(((HomeDataInfoGoods) o).getTitle().contains(key));
            assertEquals(String.valueOf(id), ((HomeDataInfoGoods) o).getPlat_type());
        }
        return adapter[0];
    }

    @Test
    public void searchShowsTheMatchingGoodsOfEachPlatformTabAndANewKeyReloadsThem() throws Exception {
        searchFrom(history(), "芒果");
        assertEquals(Arrays.asList("芒果"), historyWords());
        ViewPager pager = result().getView().findViewById(R.id.viewpager);
        // There are six platform tabs, and each must hold exactly one 芒果 goods.
        assertEquals(6, pager.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(1, tab(i, "芒果").getData().size());
        }
        searchFrom(result().getView(), "T恤");
        // A second search from the result page must reload even tab 5, which was last shown for
        // the old key, and tab 0 after moving back to it.
        assertEquals(1, tab(5, "T恤").getData().size());
        assertEquals(1, tab(0, "T恤").getData().size());

        result().getView().findViewById(R.id.iv_back).performClick();
        TestApp.settle();
        // Back on the result page hides the result fragment and does not remove it.
        assertTrue(result().isHidden());
    }

    /** Chooses a 列表动画 in 系统设置, as a user does. */
    private static void chooseRvAnim(int which) {
        Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.ll_rv_anim).performClick();
        // Idling lets the settings dialog show before its item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void goodsListsMadeAfterChoosingAListAnimationUseIt() throws Exception {
        chooseRvAnim(2); // 缩放
        // Reopening after the choice means the new lists are built with it.
        activity = open();
        searchFrom(history(), "芒果");
        assertTrue(tab(0, "芒果").getAdapterAnimation() instanceof ScaleInAnimation);

        chooseRvAnim(0); // 无
        activity = open();
        searchFrom(history(), "芒果");
        assertFalse(tab(0, "芒果").getAnimationEnable());
    }

    @Test
    public void anEmptyKeywordIsNotSearched() throws Exception {
        // A key of only spaces counts as empty. No result page is added, and the history section
        // stays hidden.
        searchFrom(history(), "   ");
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertNull(result());
        assertEquals(View.GONE, history().findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void historyKeepsTheNewestFirstWithoutRepeatsAndClears() throws Exception {
        for (String key : new String[]{"耳机", "连衣裙", "耳机"}) {
            searchFrom(history(), key);
            // Back returns to the history page before the next key is searched.
            activity.onBackPressed();
            TestApp.settle();
        }
        // Searching 耳机 again moves it to the front without adding a second copy.
        assertEquals(Arrays.asList("耳机", "连衣裙"), historyWords());
        activity = open();
        // The same words after reopening show the history was stored and not only held in memory.
        assertEquals(Arrays.asList("耳机", "连衣裙"), historyWords());

        history().findViewById(R.id.iv_clean).performClick();
        assertTrue(historyWords().isEmpty());
        assertEquals(View.GONE, history().findViewById(R.id.ll_history).getVisibility());
        activity = open();
        // A reopened screen still has no words, so clearing removed the stored history as well.
        assertTrue(historyWords().isEmpty());
    }

    @Test
    public void theResultPageSearchesBeforeTheFirstSearchHasReachedIt() throws Exception {
        searchFrom(history(), "芒果");
        // The second search comes from the result page right after the first one. A single
        // matching goods in tab 0 shows that it still loads correctly.
        searchFrom(result().getView(), "芒果");
        assertEquals(1, tab(0, "芒果").getData().size());
    }
}

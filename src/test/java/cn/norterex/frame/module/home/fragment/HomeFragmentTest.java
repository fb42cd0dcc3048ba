/*
 * Robolectric tests of the home tab, whose block list and goods tabs are built from the local
 * server's page data. openHomeTab launches the main screen, finds the HomeFragment's view and
 * waits for the block list to fill. item() waits for a row to be bound before returning its view,
 * text() reads a TextView, and ids() maps goods to their tao ids so lists can be compared in
 * order. The tests cover each block kind, paging of a goods tab to its end, a banner link, a
 * block's more link, and rebinding blocks whose data changed.
 */
package cn.norterex.frame.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.adapter.TabAdapter;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.activity.HomeActivity;
import cn.norterex.frame.module.home.activity.HomeGoodsMoreActivity;
import cn.norterex.frame.module.home.bean.HomeDataInfo;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFragmentTest {
    private RecyclerView blocks;
    private View home;

    @Before
    public void openHomeTab() throws Exception {
        TestApp.startServer();
        home = homeOf(TestApp.launchMain());
        blocks = home.findViewById(R.id.rl_menu);
        // Blocks come from the server after launch, so the test waits for a non-empty adapter.
        TestApp.waitUntil(() -> blocks.getAdapter().getItemCount() > 0);
    }

    private static View homeOf(FragmentActivity activity) {
        // Returns the first HomeFragment found and throws AssertionError if there is none, so a
        // missing fragment fails with a clear message.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no HomeFragment");
    }

    private static View item(RecyclerView rv, int position) throws Exception {
        // findViewHolderForAdapterPosition is null until the row is bound, so the test waits for
        // it before use.
        TestApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> ids(List<?> goods) {
        List<String> ids = new ArrayList<>();
        // The cast throws ClassCastException if the list holds anything but HomeDataInfoGoods.
        for (Object g : goods) ids.add(((HomeDataInfoGoods) g).getTao_id());
        return ids;
    }

    @Test
    public void homeTabShowsEveryBlockOfGetPage() throws Exception {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < blocks.getAdapter().getItemCount(); i++) types.add(blocks.getAdapter().getItemViewType(i));
        // Rows follow the server's order: a banner (1), a 10-icon grid (6), an image block (2) and
        // two titled goods blocks (3). The ntype 4 block is not a row, as the comment below says.
        assertEquals(Arrays.asList(1, 6, 2, 3, 3), types);

        // getRealCount counts the banner's own items, without any padding pages the banner may add
        // for looping.
        assertEquals(4, ((Banner) item(blocks, 0).findViewById(R.id.main_banner)).getRealCount());
        RecyclerView icons = item(blocks, 1).findViewById(R.id.rv);
        assertEquals(10, icons.getAdapter().getItemCount());
        assertEquals("淘宝", text(item(icons, 0), R.id.service_name));
        assertEquals(2, ((RecyclerView) item(blocks, 2).findViewById(R.id.rv)).getAdapter().getItemCount());
        View hot = item(blocks, 3);
        assertEquals("今日爆款", text(hot, R.id.title_tv));
        RecyclerView hotGoods = hot.findViewById(R.id.rv);
        assertEquals(6, hotGoods.getAdapter().getItemCount());
        assertTrue(text(item(hotGoods, 0), R.id.tagTextView).contains("新款碎花雪纺连衣裙"));
        View fresh = item(blocks, 4);
        assertEquals("新品上架", text(fresh, R.id.title_tv));
        assertEquals(4, ((RecyclerView) fresh.findViewById(R.id.rv)).getAdapter().getItemCount());

        // the ntype 4 block becomes the tabs below, each a goods list
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, home.findViewById(R.id.magic_indicator).getVisibility());
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        RecyclerView list = ((TabAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv);
        // The first tab's list loads on its own after the pager exists, so the test waits for at
        // least one page of 5.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() >= 5);
    }

    @Test
    public void tabListAppendsItsNextPagesUntilAnEmptyOne() throws Exception {
        ViewPager pager = home.findViewById(R.id.viewpager);
        // The tabs exist only once the page data has been handled, hence the wait for 5.
        TestApp.waitUntil(() -> pager.getAdapter().getCount() == 5);
        // Selecting tab 1 makes its fragment create a view, which getView() then returns.
        pager.setCurrentItem(1);
        Fragment tab = ((TabAdapter) pager.getAdapter()).getItem(1);
        TestApp.waitUntil(() -> tab.getView() != null);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.getView().findViewById(R.id.rv)).getAdapter();
        BaseLoadMoreModule more = adapter.getLoadMoreModule();
        TestApp.waitUntil(() -> adapter.getData().size() >= 5);
        // the list loads its next page whenever its end comes into view (or, here, is reached)
        while (more.isEnableLoadMore()) {
            // Each round records the size, starts a load only when none is running, and waits
            // until rows grow or the empty page turns load-more off. That is the condition that
            // ends the loop.
            int size = adapter.getData().size();
            if (!more.isLoading()) more.loadMoreToLoading();
            TestApp.waitUntil(() -> adapter.getData().size() > size || !more.isEnableLoadMore());
        }
        TestApp.settle();
        List<String> all = new ArrayList<>();
        // The expected list is 18 ids: plats 1 to 6 with three goods each. For example, plat 3
        // item 2 gives "6300002".
        for (int plat = 1; plat <= 6; plat++) for (int i = 1; i <= 3; i++) all.add("6" + plat + "0000" + i);
        assertEquals(all, ids(adapter.getData()));
        // a click opens the goods at that place of the grown list
        adapter.getOnItemClickListener().onItemClick(adapter, tab.getView(), 7);
        Intent started = TestApp.nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("6300002", ((HomeDataInfoGoods) started.getSerializableExtra("goods")).getTao_id());
    }

    @Test
    public void bannerLinkOfType5OpensItsChannelPage() throws Exception {
        Banner banner = item(blocks, 0).findViewById(R.id.main_banner);
        // Stopping autoplay keeps the banner from moving between setCurrentItem and the click.
        banner.stop();
        banner.setCurrentItem(4, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The click goes to adapter position 4 of the banner's inner RecyclerView, the page the
        // test expects to carry the type 5 link.
        item(pages, 4).performClick();

        HomeActivity channel = TestApp.launchNext(HomeActivity.class);
        // The channel id from the banner link reaches the new HomeActivity as its linkpara extra.
        assertEquals("6", channel.getIntent().getStringExtra("linkpara"));
        View page = homeOf(channel);
        TestApp.waitUntil(() -> "自营商城".equals(text(page, R.id.tv_page_name)));
        // A channel page hides the search bar and shows a back button, with one block row and five
        // tabs.
        assertEquals(View.GONE, page.findViewById(R.id.ll_search).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_back).getVisibility());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rl_menu)).getAdapter().getItemCount());
        assertEquals(5, ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void moreOpensTheBlocksGoodsList() throws Exception {
        item(blocks, 3).findViewById(R.id.more_ll).performClick();
        HomeGoodsMoreActivity more = TestApp.launchNext(HomeGoodsMoreActivity.class);
        assertEquals("今日爆款", text(more.findViewById(android.R.id.content), R.id.tv_page_name));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) more.findViewById(R.id.rl_menu)).getAdapter();
        // Page 1 holds 5 goods; auto load-more may append page 2 right after it.
        TestApp.waitUntil(() -> list.getData().size() >= 5);

        // Reads block 3's own goods from the block adapter, so the comparison does not depend on
        // fixed ids.
        List<?> block = ((HomeDataInfo) ((BaseQuickAdapter<?, ?>) blocks.getAdapter()).getData().get(3)).getList_goods();
        // Only the first five are compared, because load-more may already have appended page 2.
        assertEquals(ids(block).subList(0, 5), ids(list.getData()).subList(0, 5));
        assertFalse(more.isFinishing());
    }

    @Test
    public void reboundBlocksKeepOneSpacingTheirOwnTitleBarAndMoreLink() throws Exception {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) blocks.getAdapter();
        HomeDataInfo images = (HomeDataInfo) adapter.getData().get(2);
        // Gives the image block a title bar and a "hot" more link, and hides the goods block's
        // title, to check that each row binds from its own data.
        images.setShow_title(1);
        images.setTitle("今日爆款");
        images.setMorelink("hot");
        ((HomeDataInfo) adapter.getData().get(3)).setShow_title(0);
        // A full rebind reuses the nested lists, and each must still hold exactly one item
        // decoration afterwards, not one more per bind.
        adapter.notifyDataSetChanged();
        TestApp.settle();
        for (int position : new int[]{2, 3, 4}) {
            assertEquals(1, ((RecyclerView) item(blocks, position).findViewById(R.id.rv)).getItemDecorationCount());
        }
        assertEquals(View.GONE, item(blocks, 3).findViewById(R.id.title_ll).getVisibility());
        item(blocks, 2).findViewById(R.id.more_ll).performClick();
        // The more link passes the block's title on as the list's title extra.
        assertEquals("今日爆款", TestApp.launchNext(HomeGoodsMoreActivity.class).getIntent().getStringExtra("title"));

        // An image block that comes with no images shows none.
        images.setList_image(new ArrayList<>());
        // Rebinds row 2 alone, with its image list now empty.
        adapter.notifyItemChanged(2);
        TestApp.settle();
        assertEquals(0, ((RecyclerView) item(blocks, 2).findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}

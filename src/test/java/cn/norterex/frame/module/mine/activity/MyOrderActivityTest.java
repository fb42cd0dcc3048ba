/*
 * Robolectric tests of the order screens reached from the Mine tab, run against the local server
 * after loading config and logging in user 1. openFromMine builds MainActivity, opens the Mine
 * tab, clicks an entry and returns the MyOrderActivity it starts. shownAdapter waits for a
 * visible, non-empty page and returns its adapter; rows() casts that adapter's data to a bean
 * type. The tests cover commission orders by status and search, shop orders by state and search,
 * and paying an unpaid order.
 */
package cn.norterex.frame.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.main.activity.MainActivity;
import cn.norterex.frame.module.mine.adapter.MyOrderAdapter;
import cn.norterex.frame.module.mine.bean.MyOrderBean;
import cn.norterex.frame.module.mine.bean.MyZGOrderBean;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.loadConfig();
        TestApp.loginAs(1);
    }

    /** Opens the Mine tab and clicks one of its entries, then shows the order screen it starts. */
    public static MyOrderActivity openFromMine(int entryId) throws Exception {
        // Tab index 3 is Mine.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(3).performClick();
        // Settles so the Mine fragment's views exist before the entry is clicked.
        TestApp.settle();
        main.findViewById(entryId).performClick();
        return TestApp.launchNext(MyOrderActivity.class);
    }

    /** The rows of the page shown now, once it has some. */
    public static MyOrderAdapter shownAdapter(MyOrderActivity activity) throws Exception {
        // A one-element array lets the lambda keep the list it found.
        RecyclerView[] rv = new RecyclerView[1];
        TestApp.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // The visible page is the fragment with the user-visible hint and a view; if
                // several match, the last one wins.
                if (f.getUserVisibleHint() && f.getView() != null) rv[0] = f.getView().findViewById(R.id.rv);
            }
            // Waits for a non-empty page, so a page that stays empty makes the wait time out
            // rather than return.
            return rv[0] != null && rv[0].getAdapter().getItemCount() > 0;
        });
        return (MyOrderAdapter) rv[0].getAdapter();
    }

    public static <T> List<T> rows(MyOrderAdapter adapter, Class<T> type) {
        List<T> list = new ArrayList<>();
        // type.cast throws ClassCastException if a row is of another bean type.
        for (Object row : adapter.getData()) list.add(type.cast(row));
        return list;
    }

    private static void select(MyOrderActivity activity, int tab) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        TestApp.settle();
    }

    @Test
    public void commissionOrdersPageByStatusAndSearchByNumber() throws Exception {
        MyOrderActivity activity = openFromMine(R.id.ll_order);
        MyOrderAdapter all = shownAdapter(activity);
        // Page 1 has 5 orders, and one load-more brings the total to 9.
        assertEquals(5, all.getData().size());
        all.getLoadMoreModule().loadMoreToLoading();
        TestApp.waitUntil(() -> all.getData().size() == 9);

        select(activity, 3);
        List<MyOrderBean> settled = rows(shownAdapter(activity), MyOrderBean.class);
        assertEquals(3, settled.size());
        // Tab 3 lists only settled orders.
        for (MyOrderBean order : settled) assertEquals("已结算", order.getTKStatusStr());

        ((EditText) activity.findViewById(R.id.et_search_1)).setText("202404000004");
        activity.findViewById(R.id.tv_search).performClick();
        TestApp.waitUntil(() -> shownAdapter(activity).getData().size() == 1);
        assertEquals("202404000004", rows(shownAdapter(activity), MyOrderBean.class).get(0).getTrade_id());
        select(activity, 0);
        // The search stays in force after switching back to tab 0, which also shows just the one
        // match.
        assertEquals(1, shownAdapter(activity).getData().size());
    }

    @Test
    public void shopOrdersOpenOnTheirStateTabAndSearch() throws Exception {
        MyOrderActivity activity = openFromMine(R.id.ll_dfh_zg);
        // This entry opens on tab 1, the to-ship state, instead of tab 0.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        List<MyZGOrderBean> shipped = rows(shownAdapter(activity), MyZGOrderBean.class);
        assertEquals(1, shipped.size());
        assertEquals("待发货", shipped.get(0).getState());

        select(activity, 0);
        List<MyZGOrderBean> unpaid = rows(shownAdapter(activity), MyZGOrderBean.class);
        assertEquals(2, unpaid.size());
        for (MyZGOrderBean order : unpaid) assertEquals("待付款", order.getState());

        ((EditText) activity.findViewById(R.id.et_search_1)).setText("17150000000051");
        activity.findViewById(R.id.tv_search).performClick();
        TestApp.waitUntil(() -> shownAdapter(activity).getData().size() == 1);
        assertEquals("17150000000051", rows(shownAdapter(activity), MyZGOrderBean.class).get(0).getOrderno());
    }

    @Test
    public void anUnpaidOrderOpensAndPaysThenCountsAsPaid() throws Exception {
        MyOrderActivity activity = openFromMine(R.id.ll_dfk_zg);
        MyOrderAdapter unpaid = shownAdapter(activity);
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderInfoActivity info = TestApp.launchNext(OrderInfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.order_confirm_relative).getVisibility());
        String orderNo = rows(unpaid, MyZGOrderBean.class).get(0).getOrderno();
        // The order-number text ends with the number of the tapped row.
        assertTrue(((android.widget.TextView) info.findViewById(R.id.order_number_tv)).getText().toString().endsWith(orderNo));

        info.findViewById(R.id.submit_bt).performClick();
        // Submitting finishes the order screen.
        TestApp.waitUntil(info::isFinishing);
        // Handed to WeChat, the order stays unpaid until WeChat Pay's payment notice.
        MyOrderActivity stillUnpaid = Robolectric.buildActivity(MyOrderActivity.class,
                new android.content.Intent().putExtra("source", 1)).setup().get();
        // The order still appears in this list after submit, because submitting alone does not
        // mark it paid.
        assertTrue(rows(shownAdapter(stillUnpaid), MyZGOrderBean.class).stream().anyMatch(o -> o.getOrderno().equals(orderNo)));
        // The server's paid notice for this order number is what changes its state.
        server.notifyPaid(orderNo);
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class,
                new android.content.Intent().putExtra("source", 2)).setup().get();
        // Waits until the order shows as to-ship with a non-empty pay time.
        TestApp.waitUntil(() -> rows(shownAdapter(again), MyZGOrderBean.class).stream()
                .anyMatch(o -> o.getOrderno().equals(orderNo) && o.getState().equals("待发货") && !o.getPaytime().isEmpty()));
    }
}

/*
 * Covers ordering a shop goods. The tests open the order screen from the goods screen, bound the
 * quantity and price, check the address form's validation, and place an order that then appears in
 * the unpaid list. The goods is fetched from the server's GetGoods answer, so it matches what the
 * screens receive. Clicks idle the main looper after each press so ButterKnife's debounce lets the
 * next one through.
 */
package cn.norterex.frame.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.mine.activity.MyOrderActivity;
import cn.norterex.frame.module.mine.activity.MyOrderActivityTest;
import cn.norterex.frame.module.mine.bean.MyZGOrderBean;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.loadConfig();
        TestApp.loginAs(1);
    }

    /** The shop goods 6600006 (24.90) as the server serves it. */
    private HomeDataInfoGoods shopGoods() throws Exception {
        // Reads the whole answer and turns its "data" member into the goods the detail screen gets
        // in its intent.
        try (Reader in = new InputStreamReader(new URL(server.url() + "/api/do.aspx?type=GetGoods&plat_type=6&tao_id=6600006").openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(JsonParser.parseReader(in).getAsJsonObject().get("data"), HomeDataInfoGoods.class);
        }
    }

    private OrderConfirmActivity openFromGoodsScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("goods", shopGoods());
        GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        // The order button must be visible for this goods before it is clicked.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.goto_car_ll).getVisibility());
        goods.findViewById(R.id.goto_car_ll).performClick();
        return TestApp.launchNext(OrderConfirmActivity.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks as a user does: one click, then the main looper runs (ButterKnife drops a click until then). */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quantityStaysWithinOneTo99AndPricesTheTotal() throws Exception {
        OrderConfirmActivity confirm = openFromGoodsScreen();
        // Pressing minus at the starting quantity of 1 leaves it at 1.
        click(confirm, R.id.list_shopcart_btnDel);
        assertEquals("1", text(confirm, R.id.tv_shopcart_etNum));
        assertEquals("￥24.90", text(confirm, R.id.shopcar_tvTotalPrice));
        // From 1, a hundred presses of plus stop at 99, and 99 × 24.90 = 2465.10.
        for (int i = 0; i < 100; i++) click(confirm, R.id.list_shopcart_btnAdd);
        assertEquals("99", text(confirm, R.id.tv_shopcart_etNum));
        assertEquals("￥2465.10", text(confirm, R.id.shopcar_tvTotalPrice));
        click(confirm, R.id.list_shopcart_btnDel);
        assertEquals("98", text(confirm, R.id.tv_shopcart_etNum));
    }

    @Test
    public void addressFormRefusesAMissingOrWrongField() throws Exception {
        AddressInfoActivity form = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        // Each row holds a name, phone and detail address followed by the toast expected. The
        // third row's phone has only 10 digits. The last row is complete except that no area has
        // been chosen.
        String[][] steps = {{"", "13800000000", "文三路1号", "请输入收货人!"}, {"李四", "", "文三路1号", "请输入收货人电话!"},
                {"李四", "1380000000", "文三路1号", "请输入正确的手机号码!"}, {"李四", "13800000000", "", "请输入详细地址!"},
                {"李四", "13800000000", "文三路1号", "请选择单位地址!"}};
        for (String[] step : steps) {
            ((EditText) form.findViewById(R.id.et_recieve_name)).setText(step[0]);
            ((EditText) form.findViewById(R.id.et_recieve_phone)).setText(step[1]);
            ((EditText) form.findViewById(R.id.et_detail_address)).setText(step[2]);
            click(form, R.id.tv_save);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
            // Every refused save has to leave the form open.
            assertFalse(form.isFinishing());
        }
    }

    @Test
    public void placesAnOrderWithAnAddressThatMyOrderLists() throws Exception {
        OrderConfirmActivity confirm = openFromGoodsScreen();
        // This brings the quantity to 2, so the order should total 2 × 24.90 = 49.80.
        click(confirm, R.id.list_shopcart_btnAdd);
        click(confirm, R.id.submit_bt);
        assertEquals("请添加收货地址！", ShadowToast.getTextOfLatestToast());
        // Without an address, submitting only shows a toast and starts no activity.
        assertNull(TestApp.nextStarted());

        click(confirm, R.id.select_address_ll);
        AddressInfoActivity form = TestApp.launchNext(AddressInfoActivity.class);
        ((EditText) form.findViewById(R.id.et_recieve_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_recieve_phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("文三路8号");
        click(form, R.id.tv_choose_address);
        ListView areas = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog's list is clicked three times, at positions 3, 0 and 0, one level each for
        // province, city and district. Idling after each click lets the list refill for the next
        // level.
        for (int position : new int[]{3, 0, 0}) {
            areas.performItemClick(null, position, position);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("浙江省-杭州市-西湖区", text(form, R.id.tv_choose_address));
        click(form, R.id.tv_save);
        TestApp.waitUntil(form::isFinishing);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.address_ll).getVisibility());
        // The order screen joins the area and the detail with two spaces, while the stored order
        // uses one.
        assertEquals("浙江省-杭州市-西湖区  文三路8号", text(confirm, R.id.tv_address));

        click(confirm, R.id.submit_bt);
        TestApp.waitUntil(confirm::isFinishing);
        // source 1 opens the order list whose first row is expected to be the new unpaid order.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("source", 1)).setup().get();
        List<MyZGOrderBean> unpaid = MyOrderActivityTest.rows(MyOrderActivityTest.shownAdapter(orders), MyZGOrderBean.class);
        MyZGOrderBean placed = unpaid.get(0);
        assertEquals("待付款", placed.getState());
        assertEquals("2", placed.getSnum());
        assertEquals("49.80", placed.getSprice());
        assertEquals("李四", placed.getSperson());
        assertEquals("浙江省-杭州市-西湖区 文三路8号", placed.getAddress());
    }

    /**
     * Returns the first ListView found depth first under view, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Checks the goods detail screen against the test server. The goods is opened either from a home
 * list row or directly with a goods built from JSON. The tests cover the title, prices and detail
 * images, the favourite heart, the share text, the buy link in each of its forms, and the
 * clipboard dialog on the main screen. Helpers find views by walking the view tree. A tearDown
 * idles the main looper so ButterKnife's debounce does not carry into the next test.
 */
package cn.norterex.frame.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.Collections;

import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.module.main.activity.MainActivity;
import cn.norterex.frame.module.main.activity.WebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class GoodsInfoActivityTest {
    /**
     * Base URL of the test server, which the expected share and buy links include.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer().url();
        TestApp.loadConfig();
    }

    /** Lets ButterKnife's click debouncing (static) re-enable itself before the looper is reset. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A goods as a list hands it on, without detail images (so GetDesc fills them). */
    private static GoodsInfoActivity open(String taoId, String title) {
        // Gson reads this lenient JSON with unquoted keys and single quotes. plat_type is the id's
        // second character, so "6100002" gives '1' and "6500002" gives '5'. A title containing a
        // quote would break the JSON.
        HomeDataInfoGoods goods = new Gson().fromJson("{plat_type:'" + taoId.charAt(1) + "',tao_id:'" + taoId + "',title:'" + title
                + "',price_new:'21.90',price_old:'26.90'}", HomeDataInfoGoods.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("goods", goods);
        return Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
    }

    private static boolean shows(ImageView view, int res) {
        // Each getDrawable call returns a new Drawable, so the ConstantState is compared and not
        // the instance. A view with no drawable never counts as showing anything.
        return view.getDrawable() != null && view.getDrawable().getConstantState()
                == view.getContext().getDrawable(res).getConstantState();
    }

    /** A TagTextView's text without its platform tag. */
    private static String title(View view) {
        // Removes the U+FFFC object-replacement characters and the surrounding spaces, leaving
        // only the title text.
        return ((TextView) view.findViewById(R.id.tagTextView)).getText().toString().replace("\uFFFC", "").trim();
    }

    /**
     * Searches depth first and skips any subtree that is not VISIBLE. At the first tagTextView
     * with text, it climbs to the ancestor whose parent is a RecyclerView, which is the row
     * itself. It returns null if no such view is found.
     */
    private static View firstGoodsRow(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == R.id.tagTextView && ((TextView) view).length() > 0) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = firstGoodsRow(((ViewGroup) view).getChildAt(i));
                if (row != null) return row;
            }
        }
        return null;
    }

    @Test
    public void goodsRowOnHomeOpensItsTitlePricesAndDetailImages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home rows come from server answers, so the test waits until a visible titled row exists
        // before it reads one.
        TestApp.waitUntil(() -> firstGoodsRow(main.getWindow().getDecorView()) != null);
        View row = firstGoodsRow(main.getWindow().getDecorView());
        String title = title(row);
        row.performClick();
        GoodsInfoActivity info = TestApp.launchNext(GoodsInfoActivity.class);
        assertEquals(title, title(info.getWindow().getDecorView()));
        // Both prices must have two decimals, for example ￥21.90 and 原价:￥26.90.
        assertTrue(((TextView) info.findViewById(R.id.after_coupon_tv)).getText().toString().matches("￥\\d+\\.\\d\\d"));
        assertTrue(((TextView) info.findViewById(R.id.price_tv)).getText().toString().matches("原价:￥\\d+\\.\\d\\d"));
        RecyclerView details = info.findViewById(R.id.rv);
        // The goods came from a list without detail images, so the detail list reaches two items
        // only after they have been loaded.
        TestApp.waitUntil(() -> details.getAdapter().getItemCount() == 2);
    }

    @Test
    public void heartTogglesAndAReopenReadsItBack() throws Exception {
        TestApp.loginAs(1);
        GoodsInfoActivity info = open("6100002", "爆款纯棉宽松短袖T恤");
        ImageView heart = info.findViewById(R.id.love_iv);
        // Lets the favourite state load before the heart is first read as the default icon.
        TestApp.settle();
        assertTrue(shows(heart, R.mipmap.dhcc_icon_detail_favorite_default));
        info.findViewById(R.id.goto_love_ll).performClick();
        TestApp.waitUntil(() -> shows(heart, R.mipmap.ic_love_red_new));

        // A second screen for the same goods must show the red heart from the start, which means
        // the toggle was stored and read back, not just drawn.
        GoodsInfoActivity again = open("6100002", "爆款纯棉宽松短袖T恤");
        ImageView heart2 = again.findViewById(R.id.love_iv);
        TestApp.waitUntil(() -> shows(heart2, R.mipmap.ic_love_red_new));
        again.findViewById(R.id.goto_love_ll).performClick();
        TestApp.waitUntil(() -> shows(heart2, R.mipmap.dhcc_icon_detail_favorite_default));
    }

    @Test
    public void copyPutsTheShareTextOnTheClipboard() throws Exception {
        TestApp.loginAs(1);
        GoodsInfoActivity info = open("6100002", "爆款纯棉宽松短袖T恤");
        info.findViewById(R.id.goto_sptkl_ll).performClick();
        TestApp.waitUntil(() -> CopyUtils.copyToText().length() > 0);
        String text = CopyUtils.copyToText();
        // The prices come from the JSON in open: 26.90 before and 21.90 after the coupon, so the
        // coupon is 26.90 − 21.90 = 5元.
        assertTrue(text, text.startsWith("爆款纯棉宽松短袖T恤\n【在售价】26.90元\n【券后价】21.90元\n【优惠券】5元"));
        // The path holds plat_type 1, which is the second character of 6100002, and uid=1 comes
        // from loginAs(1).
        assertTrue(text, text.contains("【下单链接】" + server + "/item/1/6100002?uid=1\n￥16100002U1￥\n"));
    }

    @Test
    public void buyWithoutTheAppOpensTheLinkAndWithItLaunchesTheAppOnce() throws Exception {
        TestApp.loginAs(1);
        GoodsInfoActivity info = open("6100002", "爆款纯棉宽松短袖T恤");
        // The package manager has no Taobao app yet, so buying has to fall back to WebviewActivity
        // with the goods link.
        info.findViewById(R.id.goto_my_p_ll).performClick();
        TestApp.waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent web = TestApp.nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server + "/item/1/6100002?uid=1", web.getStringExtra("url"));

        ComponentName taobao = new ComponentName("com.taobao.taobao", "com.taobao.Main");
        ShadowPackageManager pm = shadowOf(info.getPackageManager());
        // Registering an activity with a MAIN/LAUNCHER filter makes the Taobao package look
        // installed and launchable.
        pm.addActivityIfNotPresent(taobao);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(taobao, launcher);
        // Runs the looper so the debounced first click frees the button. Without this, ButterKnife
        // would drop the second click.
        TestApp.settle();
        info.findViewById(R.id.goto_my_p_ll).performClick();
        assertEquals("com.taobao.taobao", TestApp.nextStarted().getComponent().getPackageName());
        // Checks that one click started exactly one activity and no second one.
        assertNull(TestApp.nextStarted());
    }

    @Test
    public void buyOfAVipshopGoodsWithTheAppOpensTheAppLink() throws Exception {
        TestApp.loginAs(1);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(new PackageInfo() {{
            packageName = "com.achievo.vipshop";
        }});
        // Id 6500002 makes plat_type '5', which is the platform this test's vipshop link depends
        // on.
        GoodsInfoActivity info = open("6500002", "爆款纯棉宽松短袖T恤");
        info.findViewById(R.id.goto_my_p_ll).performClick();
        TestApp.waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals("vipshop://goodsdetail?goodsId=6500002", TestApp.nextStarted().getDataString());
    }

    @Test
    public void heartWhenLoggedOutOpensLogin() throws Exception {
        GoodsInfoActivity info = open("6100002", "爆款纯棉宽松短袖T恤");
        info.findViewById(R.id.goto_love_ll).performClick();
        // With no login, the heart opens LoginActivity and does not toggle.
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
    }

    /**
     * Returns the first dialog that is still showing and contains goods_info_ll, or null when none
     * does.
     */
    private static Dialog goodsDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.goods_info_ll) != null) return d;
        }
        return null;
    }

    /** Brings the main screen to the front with the text on the clipboard; waits for its lookup. */
    private static void resumeMainWith(String clip) throws Exception {
        // Main screens of earlier tests stay subscribed to the static default EventBus (and the
        // running-task list is static too): start from a fresh bus so only this one answers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static field makes the next EventBus.getDefault() build a new bus.
        bus.set(null, null);
        CopyUtils.copyText(clip);
        // Reports MainActivity as the top activity of the only running task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The screen empties the clipboard once it has taken the text, so an empty clipboard marks
        // that the lookup has started. settle then lets the lookup's answer arrive.
        TestApp.waitUntil(() -> CopyUtils.copyToText().isEmpty());
        TestApp.settle();
    }

    @Test
    public void clipboardShareTextOfAKnownGoodsShowsItsDialog() throws Exception {
        resumeMainWith("【淘宝】好物推荐 https://m.tb.cn/h.x?id=6100003 ￥AbC12345￥");
        TestApp.waitUntil(() -> goodsDialog() != null);
        Dialog dialog = goodsDialog();
        assertEquals("加厚轻薄防晒外套", title(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.goods_info_ll).performClick();
        Intent intent = TestApp.nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The dialog hands on the goods whose id appeared in the share text, 6100003, and not just
        // its title.
        assertEquals("6100003", ((HomeDataInfoGoods) intent.getSerializableExtra("goods")).getTao_id());
    }

    @Test
    public void clipboardShareTextOfNoKnownGoodsShowsNothing() throws Exception {
        resumeMainWith("看看这个 https://m.tb.cn/h.zzz ￥XyZ98765￥");
        TestApp.settle();
        // settle has already let the lookup finish, so no dialog at this point means the screen
        // has decided to show none.
        assertNull(goodsDialog());
    }
}

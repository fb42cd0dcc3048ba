/*
 * Drives the Mine tab of MainActivity under Robolectric against a LocalServer that each test
 * starts fresh. setUp starts the server, launches the main activity and opens the tab; the helpers
 * then click and idle the main looper, sign in through the stubbed ShareSDK by setting system
 * properties, and poll for toasts, dialogs and alert messages. The tests cover several flows:
 * redirects while logged out, sums after sign-in, daily sign-in, Alipay binding, feedback, order
 * claiming, favourites and their paging, logout and logoff, and failures when the account or the
 * server is gone. Every expected sum, id and order number depends on the data the server starts
 * with.
 */
package cn.norterex.frame.module.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.module.main.activity.MainActivity;
import cn.norterex.frame.module.main.activity.WebviewActivity;
import cn.norterex.frame.module.mine.activity.AboutActivity;
import cn.norterex.frame.module.mine.activity.FeedbackActivity;
import cn.norterex.frame.module.mine.activity.FindNoOrderActivity;
import cn.norterex.frame.module.mine.activity.MyLoveActivity;
import cn.norterex.frame.module.mine.activity.PayDetailActivity;
import cn.norterex.frame.module.mine.activity.SettingActivity;
import cn.norterex.frame.utils.UserUtils;
import localserver.LocalServer;

/** The Mine tab and what its entries open, against the local server, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * A new server per test; its url() builds the expected document links and the direct API
     * calls, and the last test stops it.
     */
    private LocalServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Started before launchMain, so whatever the main activity requests on launch has a server
        // to reach.
        server = TestApp.startServer();
        main = TestApp.launchMain();
        ((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(3).performClick();
        TestApp.settle();
    }

    @After
    public void tearDown() {
        // login() sets these JVM-wide properties and Platform.showUser reads them on every
        // sign-in, so a leftover id would sign the next test in as that account.
        System.clearProperty("sharesdk.account.id");
        System.clearProperty("sharesdk.account.name");
    }

    /** Clicks, then runs what the click posted (ButterKnife takes clicks again after that). */
    private void click(View view) {
        view.performClick();
        // Also runs results that the stubbed Platform posts to the main looper, so a sign-in can
        // finish inside this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(main.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The WeChat login of LoginActivity, opened from Mine's header, as the given account. */
    private void login(String account, String name) throws Exception {
        // The stubbed Platform.showUser answers with exactly this id and name; with no id set it
        // reports onError instead.
        System.setProperty("sharesdk.account.id", account);
        System.setProperty("sharesdk.account.name", name);
        click(R.id.rl_user_info);
        LoginActivity login = TestApp.launchNext(LoginActivity.class);
        click(login.findViewById(R.id.ll_wechat));
        // Both waits are needed: the login screen closing does not mean Mine has redrawn, so the
        // name shown in tv_user_name is the sign that the login reached the tab.
        TestApp.waitUntil(login::isFinishing);
        TestApp.waitUntil(() -> text(R.id.tv_user_name).equals(name));
    }

    /** Claims the order on 找回订单 (opened from Mine), which stays open. */
    private FindNoOrderActivity claimOrder(String orderNo) throws Exception {
        click(R.id.ll_zhdd);
        FindNoOrderActivity find = TestApp.launchNext(FindNoOrderActivity.class);
        ((EditText) find.findViewById(R.id.et_search_1)).setText(orderNo);
        click(find.findViewById(R.id.tv_search));
        // Returns only after the success toast, so callers can run further searches on the same
        // screen.
        waitToast("找回成功");
        return find;
    }

    /** The showing dialog that holds the view id. */
    private static Dialog dialogWith(int id) throws Exception {
        // Requires the latest dialog to be showing and to hold the id, so a dismissed dialog or
        // one of another kind never satisfies the wait.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Submits the account and name on 绑定支付宝 (opened from Mine). */
    private void bindAlipay(String account, String name) throws Exception {
        click(R.id.ll_zhbd);
        // et_zh is what marks the Alipay dialog among the dialogs that may show.
        Dialog alipay = dialogWith(R.id.et_zh);
        ((EditText) alipay.findViewById(R.id.et_zh)).setText(account);
        ((EditText) alipay.findViewById(R.id.et_name)).setText(name);
        click(alipay.findViewById(R.id.tv_submit));
    }

    /** Shows tab i of 我的收藏 and waits for its list to show a first goods. */
    private static RecyclerView loveTab(MyLoveActivity love, int i) throws Exception {
        ViewPager pager = love.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        // A one-element array lets the lambda hand the found view out, because it can only capture
        // effectively final locals.
        RecyclerView[] rv = new RecyclerView[1];
        TestApp.waitUntil(() -> {
            // Asks the pager's adapter for page i's fragment; its view stays null until that page
            // is created, hence the null check.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            rv[0] = page.getView() == null ? null : page.getView().findViewById(R.id.rv);
            // Waits until the list has at least one item and position 0 is laid out, so callers
            // can read the first holder's views straight away.
            return rv[0] != null && rv[0].getAdapter().getItemCount() > 0 && rv[0].findViewHolderForAdapterPosition(0) != null;
        });
        return rv[0];
    }

    /** Asks the server directly, as another device or the server's own side would. */
    private void call(String query) throws Exception {
        // Only the server-side effect counts: the body is discarded, and an HTTP error surfaces as
        // an IOException from openStream.
        new URL(server.url() + "/api/do.aspx?" + query).openStream().close();
    }

    private static void waitToast(String text) throws Exception {
        // Compares against the latest toast only, so a toast with the same text shown earlier
        // passes the wait at once; this is why a later test calls ShadowToast.reset first.
        TestApp.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitTip(String message) throws Exception {
        // String.valueOf turns a null message into "null", so an alert without a message simply
        // keeps the wait polling.
        TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    private void loggedOutMine() {
        // Checks the state that a fresh start, a logout and a logoff must all produce: no user,
        // the login prompt shown, the profile block hidden and a zero sum.
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_base_info).getVisibility());
        assertEquals("￥0.00", text(R.id.tv_ljsy));
    }

    @Test
    public void loggedOutEntriesOpenLoginAndWechatLoginShowsTheUserAndSums() throws Exception {
        loggedOutMine();
        // Every listed entry must send a logged-out user to LoginActivity; the resource entry name
        // is the assertion message, so a failure names the entry.
        for (int id : new int[]{R.id.ll_qdyl, R.id.ll_zhbd, R.id.ll_yjfk, R.id.ll_zhdd, R.id.ll_collect, R.id.ll_txjl,
                R.id.ll_order, R.id.tv_tx, R.id.ll_lxkf, R.id.ll_gzh, R.id.ll_cjzh}) {
            click(id);
            Intent next = TestApp.nextStarted();
            assertEquals(main.getResources().getResourceEntryName(id), LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // ll_cjwt is the entry here that opens without login: a WebviewActivity given the server's
        // /doc/question URL.
        click(R.id.ll_cjwt);
        Intent faq = TestApp.nextStarted();
        assertEquals(WebviewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(server.url() + "/doc/question", faq.getStringExtra("url"));

        click(R.id.rl_user_info);
        LoginActivity login = TestApp.launchNext(LoginActivity.class);
        // The two links on the login screen open the server's user and privacy documents.
        click(login.findViewById(R.id.ll_xieyi));
        assertEquals(server.url() + "/doc/user", TestApp.nextStarted().getStringExtra("url"));
        click(login.findViewById(R.id.tv_agreement));
        assertEquals(server.url() + "/doc/yinsi", TestApp.nextStarted().getStringExtra("url"));
        // Closed so that login() opens its own LoginActivity from Mine's header.
        login.finish();

        // demo-openid-1 is the server's user 1; the name goes URL-encoded twice and comes back.
        login("demo-openid-1", "测试员");
        // tv_location shows "ID:" followed by the server's user id.
        assertEquals("ID:1", text(R.id.tv_location));
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
        // Waits on one sum only, then reads the other two directly, which assumes all three are
        // filled together.
        TestApp.waitUntil(() -> text(R.id.tv_ljsy).equals("￥7.47"));
        assertEquals("￥32.45", text(R.id.tv_yjsy));
        assertEquals("￥3.97", text(R.id.tv_kyje));

        click(R.id.ll_txjl);
        RecyclerView records = TestApp.launchNext(PayDetailActivity.class).findViewById(R.id.rl_menu);
        // The first wait checks the record count; the second waits until row 0 is bound, so the
        // amount can be read from its view.
        TestApp.waitUntil(() -> records.getAdapter().getItemCount() == 2);
        TestApp.waitUntil(() -> records.findViewHolderForAdapterPosition(0) != null);
        assertEquals("￥1.50", ((TextView) records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pice)).getText().toString());
    }

    @Test
    public void signInOnceADayShowsTheServersMessage() throws Exception {
        login("demo-openid-1", "测试员");
        click(R.id.ll_qdyl);
        Dialog qiandao = dialogWith(R.id.btn_sign);
        // The first visit of the day shows the bonus offer; signing in returns the server's
        // message as an alert.
        assertEquals("今日签到可得10积分", text(qiandao, R.id.tv_sign_msg));
        click(qiandao.findViewById(R.id.btn_sign));
        waitTip("签到成功 +10积分，已连续签到1天");
        // Dismissed so the next visit starts with no alert on screen.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        click(R.id.ll_qdyl);
        Dialog again = dialogWith(R.id.btn_sign);
        // Each visit builds a new dialog. The score of 130 includes today's 10, so the account
        // held 120 before.
        assertTrue(again != qiandao);
        assertEquals("今天已签到", text(again, R.id.tv_sign_msg));
        assertEquals("已连续签到1天　积分 130", text(again, R.id.tv_sign_num));
        click(again.findViewById(R.id.btn_sign));
        waitTip("今天已签到，明天再来吧");
    }

    @Test
    public void alipayFeedbackAndFindOrder() throws Exception {
        login("demo-openid-2", "小李");
        bindAlipay("li@example.com", "李四");
        // Waits until the logged-in bean carries the new account before checking the toast that
        // follows the submit.
        TestApp.waitUntil(() -> "li@example.com".equals(UserUtils.getInstance().getLoginBean().getAlipay_no()));
        waitToast("提交成功!");

        // Logging out and in again brings the binding back from the server.
        click(R.id.iv_setting);
        click(TestApp.launchNext(SettingActivity.class).findViewById(R.id.ll_logout));
        loggedOutMine();
        login("demo-openid-2", "小李");
        click(R.id.ll_zhbd);
        assertEquals("李四", ((EditText) dialogWith(R.id.et_name).findViewById(R.id.et_name)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        click(R.id.ll_yjfk);
        FeedbackActivity feedback = TestApp.launchNext(FeedbackActivity.class);
        // Empty content is refused with a toast and the screen stays open; the click already idled
        // the looper, so no wait is needed.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请先填写反馈内容～", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多一些优惠券");
        click(feedback.findViewById(R.id.btn_submit));
        TestApp.waitUntil(feedback::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());

        FindNoOrderActivity find = claimOrder("202404000010");
        // Searching again with the field still holding 202404000010 reports that the order is
        // already owned; 202404000001 belongs to another user in the server data.
        click(find.findViewById(R.id.iv_search_1));
        waitToast("该订单已在您的账户中");
        ((EditText) find.findViewById(R.id.et_search_1)).setText("202404000001");
        click(find.findViewById(R.id.tv_search));
        waitToast("该订单已被其他用户绑定");
    }

    @Test
    public void favouritesMadeOnTheGoodsScreenShowInMyLove() throws Exception {
        login("demo-openid-2", "小李");
        HomeDataInfoGoods goods;
        // Fetches a goods from the server's GetGoods API and parses its "data" object into the
        // bean that GoodsInfoActivity.start takes.
        try (Reader in = new InputStreamReader(new URL(server.url() + "/api/do.aspx?type=GetGoods&plat_type=2&tao_id=6200001").openStream(), StandardCharsets.UTF_8)) {
            goods = new Gson().fromJson(JsonParser.parseReader(in).getAsJsonObject().get("data"), HomeDataInfoGoods.class);
        }
        GoodsInfoActivity.start(main, goods);
        GoodsInfoActivity info = TestApp.launchNext(GoodsInfoActivity.class);
        TestApp.settle();
        click(info.findViewById(R.id.goto_love_ll));
        ImageView heart = info.findViewById(R.id.love_iv);
        // The heart turning to ic_love_red_new is the sign that the favourite was saved; the
        // shadow reports which resource the drawable came from.
        TestApp.waitUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.ic_love_red_new);

        click(R.id.ll_collect);
        MyLoveActivity love = TestApp.launchNext(MyLoveActivity.class);
        ViewPager pager = love.findViewById(R.id.viewpager);
        // Six favourite tabs; the goods saved above must appear on tab 1.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("京东", pager.getAdapter().getPageTitle(1).toString());
        RecyclerView rv = loveTab(love, 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        // endsWith, because the tag view adds text before the title.
        assertTrue(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tagTextView)).getText().toString()
                .endsWith(goods.getTitle()));

        // This user has no withdrawals: the record page shows its empty state.
        click(R.id.ll_txjl);
        PayDetailActivity records = TestApp.launchNext(PayDetailActivity.class);
        // With no records the list is hidden (GONE) and its adapter stays empty.
        TestApp.waitUntil(() -> records.findViewById(R.id.rl_menu).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.rl_menu)).getAdapter().getItemCount());
    }

    @Test
    public void settingsLogOutAndLogOff() throws Exception {
        click(R.id.iv_setting);
        SettingActivity settings = TestApp.launchNext(SettingActivity.class);
        // Before login the settings page hides both logout and logoff.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_logout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_logoff).getVisibility());
        settings.finish();

        // User 2, the newest, claims a settled order (￥5.99) and then logs off.
        login("demo-openid-2", "小李");
        claimOrder("202404000010");
        // ll_xtsz opens the same settings page as the gear icon.
        click(R.id.ll_xtsz);
        settings = TestApp.launchNext(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_logout).getVisibility());
        click(settings.findViewById(R.id.ll_logoff));
        TestApp.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirms the logoff in the alert; the page then finishes and the app is logged out.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.waitUntil(settings::isFinishing);
        loggedOutMine();

        // The server removed user 2 and its records: a new account gets id 2 again, with nothing earned.
        login("new-openid", "新用户");
        assertEquals("ID:2", text(R.id.tv_location));
        // tv_ljsy already reads ￥0.00 from the logoff, so waiting on it would pass at once; settle
        // lets the new account's loads finish before the check.
        TestApp.settle();
        assertEquals("￥0.00", text(R.id.tv_ljsy));
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() throws Exception {
        click(R.id.ll_gywm);
        AboutActivity about = TestApp.launchNext(AboutActivity.class);
        assertEquals(main.getString(R.string.label), ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        // The expected text depends on the build's version name, 1.0.
        assertEquals("版本号 1.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_page_name)).getText().toString());
    }

    @Test
    public void myLoveLoadsTheNextPageOfFavourites() throws Exception {
        login("demo-openid-1", "测试员");
        // Adds four favourites for user 1 straight through the API. The tab should then hold 6, so
        // 2 existed already, and the test assumes a page of 5: the first page brings 5 and the
        // next page brings 1.
        for (String id : new String[]{"6100002", "6100003", "6100005", "6100006"}) {
            call("type=AddFavorite&uid=1&stype=1&paraid=" + id);
        }
        click(R.id.ll_collect);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) loveTab(TestApp.launchNext(MyLoveActivity.class), 0).getAdapter();
        TestApp.waitUntil(() -> list.getData().size() >= 5);
        // Starts loading the next page unless the load-more module is already loading one.
        if (!list.getLoadMoreModule().isLoading()) list.getLoadMoreModule().loadMoreToLoading();
        TestApp.waitUntil(() -> list.getData().size() > 5);
        TestApp.settle();
        Set<String> ids = new HashSet<>();
        // Collecting the tao ids catches a page appended twice: the list could reach 6 entries
        // while holding fewer distinct ids.
        for (Object goods : list.getData()) ids.add(((HomeDataInfoGoods) goods).getTao_id());
        assertEquals(6, list.getData().size());
        assertEquals(6, ids.size());
    }

    @Test
    public void bindingAndFeedbackOfAnAccountDeletedElsewhereSayTheyFailed() throws Exception {
        login("demo-openid-2", "小李");
        // Deletes the account on the server, using its openid as the token, while the app still
        // holds it as logged in.
        call("type=Logoff&token=demo-openid-2");
        bindAlipay("li@example.com", "李四");
        waitToast("提交失败!");
        // A failed submit must leave the locally stored Alipay account unchanged.
        assertFalse("li@example.com".equals(UserUtils.getInstance().getLoginBean().getAlipay_no()));

        // Clears the earlier 提交失败! toast, which would otherwise satisfy the next waitToast at
        // once.
        ShadowToast.reset();
        click(R.id.ll_yjfk);
        FeedbackActivity feedback = TestApp.launchNext(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多一些优惠券");
        click(feedback.findViewById(R.id.btn_submit));
        waitToast("提交失败!");
    }

    @Test
    public void recordsPageLeftBeforeItsRequestFailsDoesNotCrash() throws Exception {
        // With the server down, the records request fails only after the activity is already
        // destroyed; settle lets that failure run, and the test passes when nothing throws.
        server.stop();
        Robolectric.buildActivity(PayDetailActivity.class).create().destroy();
        TestApp.settle();
    }
}

/*
 * Checks the 超级转链 screen. Copied text is pasted into it, the convert button is pressed, and the
 * test checks whether a goods card appears. Each test starts the server, loads the config and logs
 * in as user 1 before opening the screen from the Mine tab. The icon resource and the status text
 * together show the waiting or converted state.
 */
package cn.norterex.frame.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.main.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ConvertGoodsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.loadConfig();
        // The Mine tab entry and the conversion are used while logged in, so every test logs in
        // before opening the screen.
        TestApp.loginAs(1);
    }

    /** Copies the text, then opens 超级转链 from the Mine tab and waits for the text to be pasted. */
    private static ConvertGoodsActivity openWithCopied(String text) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(3).performClick();
        // Lets the tab switch finish before the 超级转链 entry on that tab is clicked.
        TestApp.settle();
        // The text must be on the clipboard before the screen opens, because the screen pastes it
        // in as it starts.
        CopyUtils.copyText(text);
        main.findViewById(R.id.ll_cjzh).performClick();
        ConvertGoodsActivity activity = TestApp.launchNext(ConvertGoodsActivity.class);
        TextView content = activity.findViewById(R.id.tv_content);
        TestApp.waitUntil(() -> content.getText().toString().equals(text));
        return activity;
    }

    private static int iconRes(ConvertGoodsActivity activity) {
        // Reads back the resource id the shadow recorded for the icon's drawable, so the icon can
        // be compared with R.mipmap ids and not with drawable instances.
        return shadowOf(((ImageView) activity.findViewById(R.id.convert_type_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pastedGoodsTextShowsItsCardAndCopiesTheConvertedText() throws Exception {
        ConvertGoodsActivity activity = openWithCopied("【淘宝】新款碎花雪纺连衣裙 https://m.tb.example/i6100001.htm");
        activity.findViewById(R.id.tv_goto).performClick();
        View card = activity.findViewById(R.id.goods_ll);
        TestApp.waitUntil(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("转接成功", ((TextView) activity.findViewById(R.id.convert_type_tv)).getText().toString());
        // ic_dzl_y goes with "转接成功". The unknown-text test checks ic_dzl_n with "待转接".
        assertEquals(R.mipmap.ic_dzl_y, iconRes(activity));
        assertTrue(((TextView) activity.findViewById(R.id.tagTextView)).getText().toString().endsWith("新款碎花雪纺连衣裙"));

        activity.findViewById(R.id.copy_tv).performClick();
        TestApp.waitUntil(() -> CopyUtils.copyToText().contains("【下单链接】"));
        String converted = CopyUtils.copyToText();
        // The converted text has to start with the title followed by a newline and contain the
        // code in ￥ marks. The message names the whole text if the check fails.
        assertTrue(converted, converted.startsWith("新款碎花雪纺连衣裙\n") && converted.contains("￥16100001U1￥"));
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pastedTextFindsTheGoodsOfItsIdNotAnotherPlatformsOfTheSameTitle() throws Exception {
        // The price on tx2 must end in 45.90, the price of the goods with this id. A goods on
        // another platform can have the same title, so matching by title alone would show the
        // wrong one.
        ConvertGoodsActivity activity = openWithCopied("【京东】ins风蓝牙降噪耳机 https://item.jd.example/6200007.html");
        activity.findViewById(R.id.tv_goto).performClick();
        TestApp.waitUntil(() -> activity.findViewById(R.id.goods_ll).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) activity.findViewById(R.id.tx2)).getText().toString().endsWith("45.90"));
    }

    @Test
    public void unknownTextKeepsTheWaitingState() throws Exception {
        ConvertGoodsActivity activity = openWithCopied("看看这个 https://shop.example/item/0000000");
        activity.findViewById(R.id.tv_goto).performClick();
        // When nothing is found, the screen shows the 未识别到商品 toast. The card stays hidden and the
        // status keeps its waiting text and icon.
        TestApp.waitUntil(() -> "未识别到商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.goods_ll).getVisibility());
        assertEquals("待转接", ((TextView) activity.findViewById(R.id.convert_type_tv)).getText().toString());
        assertEquals(R.mipmap.ic_dzl_n, iconRes(activity));
    }
}

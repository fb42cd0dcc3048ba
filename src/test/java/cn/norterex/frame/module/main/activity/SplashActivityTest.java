/*
 * Robolectric tests of the splash flow on first and later runs, when config is missing, and of the
 * main screen's back key. privacyDialog() returns the latest dialog only while it is showing and
 * holds a tv_agree view, and null otherwise, so waits can poll it and assertions can check it is
 * absent. Agreeing finishes the splash and starts MainActivity; a second run skips the dialog.
 */
package cn.norterex.frame.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking for tv_agree tells the privacy dialog apart from any other dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_agree) != null ? dialog : null;
    }

    @Test
    public void firstRunAsksForPrivacyThenOpensMainAndSecondRunGoesStraightOn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitUntil(() -> privacyDialog() != null);
        // Nothing is started before the user agrees.
        assertNull(TestApp.nextStarted());
        privacyDialog().findViewById(R.id.tv_agree).performClick();
        TestApp.waitUntil(splash::isFinishing);
        MainActivity main = TestApp.launchNext(MainActivity.class);
        // The main screen has four bottom tabs.
        assertEquals(4, ((android.view.ViewGroup) main.findViewById(R.id.ll_tab)).getChildCount());

        // Clears the remembered latest dialog, so the first run's dialog cannot make the
        // second-run check pass or fail.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitUntil(again::isFinishing);
        assertNull(privacyDialog());
        TestApp.launchNext(MainActivity.class);
    }

    @Test
    public void cancelOnThePrivacyDialogLeaves() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitUntil(() -> privacyDialog() != null);
        privacyDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes the splash at once; settle then lets any queued start happen before
        // checking that none did.
        assertTrue(splash.isFinishing());
        TestApp.settle();
        assertNull(TestApp.nextStarted());
    }

    @Test
    public void backOnTheMainScreenShowsTheExitDialog() throws Exception {
        MainActivity main = TestApp.launchMain();
        // onKeyDown returns true, meaning back is consumed and shows a dialog instead of closing
        // the screen.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        TestApp.settle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertNotNull(content);
        assertTrue(content.getText().toString().startsWith("确定要退出"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void noConfigSaysSoAndLeavesAndBackingOutBeforeItGoesNoFurther() throws Exception {
        // Only create is run, so back comes before start and resume; after settling, no privacy
        // dialog appears.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).create().get();
        left.onBackPressed();
        TestApp.settle();
        assertNull(privacyDialog());

        // With the server stopped, the config request fails: the splash shows a network toast,
        // finishes, and starts nothing.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.waitUntil(splash::isFinishing);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.nextStarted());
    }
}

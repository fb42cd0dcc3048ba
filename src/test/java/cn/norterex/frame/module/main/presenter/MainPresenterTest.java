/*
 * Tests MainPresenter.update against a LocalServer, without TestApp, on the plain platform
 * Application. The anonymous MainView records how many times updateSuccess ran and what it
 * received; its loading callbacks do nothing. setUp initialises CoreInit with the application and
 * points the "frame.server" system property at the server. tearDown clears that property and stops
 * the server, so nothing carries over between tests. The answer is delivered on the main looper,
 * so the tests idle it by hand.
 */
package cn.norterex.frame.module.main.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.norterex.basic.core.CoreInit;
import cn.norterex.frame.module.main.model.UpdateBean;
import cn.norterex.frame.module.main.view.MainView;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainPresenterTest {
    private LocalServer server;
    private int calls;
    /**
     * -1 marks "never called", apart from any real code.
     */
    private int code = -1;
    private UpdateBean update;

    private final MainView view = new MainView() {
        @Override
        public void updateSuccess(int c, UpdateBean bean) {
            calls++;
            code = c;
            update = bean;
        }

        @Override
        public void showLoadingBar() {
        }

        @Override
        public void dismissLoadingBar() {
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void dismissLoadingDialog() {
        }

        @Override
        public void clearLoading() {
        }
    };

    @Before
    public void setUp() throws Exception {
        CoreInit.getInstance().init(RuntimeEnvironment.getApplication());
        server = LocalServer.start(0);
        System.setProperty("frame.server", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("frame.server");
        server.stop();
    }

    @Test
    public void updateHandsTheCheckUpdateAnswerToTheView() throws Exception {
        MainPresenter presenter = new MainPresenter();
        presenter.attach(view);
        presenter.update(0);
        // Up to 400 rounds of 10 ms (about 4 s). Each round idles the main looper, where the
        // answer is posted, and the loop stops at the first updateSuccess.
        for (int i = 0; i < 400 && calls == 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The app is version 1 and the server's data offers version 2.
        assertEquals(1, code);
        assertNotNull(update);
        // getFoce is 0 here, so the offered update is not forced.
        assertEquals(0, update.getFoce());
        assertEquals("1. 新增好物圈\n2. 修复已知问题", update.getUpmsg());
        assertEquals(server.url() + "/doc/update", update.getUrl());
    }

    @Test
    public void anAnswerAfterDetachDoesNotReachTheView() throws Exception {
        MainPresenter presenter = new MainPresenter();
        presenter.attach(view);
        presenter.update(0);
        presenter.detach();
        // Waits without idling until the answer is queued on the main looper, so the looper is no
        // longer idle, for up to about 4 s.
        for (int i = 0; i < 400 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // This proves the answer did arrive, so calls staying 0 after draining comes from detach
        // and not from a missing reply.
        assertFalse(shadowOf(getMainLooper()).isIdle());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, calls);
    }
}

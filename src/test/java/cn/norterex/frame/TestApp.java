/*
 * Static helpers for tests that share one LocalServer at a time. startServer must run before
 * loadConfig, which reads from that server. waitUntil and settle step the main looper by hand and
 * also sleep in real time, so both Robolectric's clock and the background network threads make
 * progress.
 */
package cn.norterex.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.login.model.LoginBean;
import cn.norterex.frame.module.main.activity.MainActivity;
import cn.norterex.frame.module.main.activity.SplashActivity;
import cn.norterex.frame.module.main.model.ConfigBean;
import cn.norterex.frame.utils.UserUtils;
import localserver.LocalServer;

/** Shared test helpers: the local server, waiting for answers, following started activities. */
public final class TestApp {
    /**
     * Holds the current server; it stays null until the first startServer.
     */
    private static LocalServer server;

    /**
     * No instances; all helpers are static.
     */
    private TestApp() {
    }

    /** Starts a fresh local server (fresh data) and points the app at it. */
    public static LocalServer startServer() throws Exception {
        // Stops the previous server, so each call gets fresh data and only one server runs at a
        // time.
        if (server != null) server.stop();
        // Port 0 lets the system pick a free port, which url() then includes.
        server = LocalServer.start(0);
        // Set before any activity is built, so the app picks up the new address.
        System.setProperty("frame.server", server.url());
        return server;
    }

    /** Puts the server's Config answer into the app, as SplashActivity does. */
    public static void loadConfig() throws Exception {
        // Fetches Config over real HTTP, keeps only the "data" member of the envelope and parses
        // it as a ConfigBean.
        try (Reader in = new InputStreamReader(new URL(server.url() + "/api/do.aspx?type=Config").openStream(), StandardCharsets.UTF_8)) {
            TinkApp.getApplication().setConfigBean(new Gson().fromJson(
                    JsonParser.parseReader(in).getAsJsonObject().get("data"), ConfigBean.class));
        }
    }

    /** Logs in as the server's user with this id, stored as the app stores a login. */
    public static void loginAs(int id) {
        // Builds a LoginBean holding only the id, with every other field at its default; after
        // loginAs(7), getUserId returns 7.
        UserUtils.getInstance().login(new Gson().fromJson("{\"id\":" + id + "}", LoginBean.class));
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (at most 10 s). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 10,000 ms of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            // idleFor moves the looper's clock forward 20 ms and runs the tasks that come due. The
            // sleep gives background threads, such as HTTP ones, real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, so that answers already sent arrive. */
    public static void settle() throws Exception {
        // 15 rounds of 20 ms give about 300 ms of looper time and at least 300 ms of real time.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The next activity started from the app, or null. */
    public static Intent nextStarted() {
        // Each call takes the intent off the queue, so the following call returns the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the activity that the next started intent names, checking its class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchNext(Class<T> cls) throws Exception {
        Intent intent = nextStarted();
        // Matches on the component's class name; an intent for any other activity, or no intent at
        // all, fails the test.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        // Builds the activity with that intent so its extras arrive, and runs it through setup
        // until it is visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the app from its launcher (agreeing to a first run's privacy dialog) to the main screen. */
    public static MainActivity launchMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
        // If the splash is not finishing, the wait ended because a dialog appeared, so that dialog
        // gets the agree click.
        if (!splash.isFinishing()) ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        waitUntil(splash::isFinishing);
        // Fails unless the splash started MainActivity.
        return launchNext(MainActivity.class);
    }
}

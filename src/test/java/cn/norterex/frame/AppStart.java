/*
 * Drives the app under Robolectric from the launcher screen to the main screen against the local
 * test server. It starts the server, builds SplashActivity and waits until it finishes or shows a
 * dialog, clicks agree if one is showing, waits for the finish and launches the MainActivity it
 * started. It then lets pending answers arrive and prints the texts and a picture of each screen.
 * The server must start first so that its address is set before any screen runs.
 */
package cn.norterex.frame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.norterex.frame.module.main.activity.MainActivity;
import cn.norterex.frame.module.main.activity.SplashActivity;

/**
 * The README's start command: starts the local server, launches the launcher activity, agrees to
 * the privacy dialog of a first run, follows on to the main screen, prints what each screen shows
 * and writes target/screen-*.png. Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Starts the server before any activity is built, so the app sees the new address from the
        // start.
        System.out.println("local server at " + TestApp.startServer().url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Either condition ends the wait: a returning user's splash finishes with no dialog, and a
        // first run shows the dialog.
        TestApp.waitUntil(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Clicks only if the dialog is showing, since the latest dialog may already be dismissed.
        if (privacy != null && privacy.isShowing()) {
            show("SplashActivity with its privacy dialog", privacy.getWindow().getDecorView(), "splash");
            // Agreeing lets the splash go on to finish and start the next screen.
            privacy.findViewById(R.id.tv_agree).performClick();
        }
        TestApp.waitUntil(splash::isFinishing);
        // Throws if the next activity started is not MainActivity.
        Activity main = TestApp.launchNext(MainActivity.class);
        // Lets network answers that are already on their way land before the screen is captured.
        TestApp.settle();
        show(main.getClass().getName(), main.getWindow().getDecorView(), "main");
    }

    private static void show(String title, View root, String name) throws Exception {
        System.out.println("== " + title);
        printTexts(root);
        // A dialog's decor view may not be sized yet, so it is measured at exactly 1080 wide and
        // up to 1920 high, then laid out.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // Any failure while drawing or writing, including a zero size or a missing target folder,
        // is printed and does not stop the run.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory.
            File file = new File("target/screen-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + file.getAbsolutePath() + ")");
        } catch (Throwable e) {
            System.out.println("(no picture: " + e + ")");
        }
    }

    private static void printTexts(View view) {
        // Skips hidden subtrees entirely, INVISIBLE as well as GONE.
        if (view.getVisibility() != View.VISIBLE) return;
        // Also prints buttons and edit fields, which extend TextView, but skips empty texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Reference-counts show and dismiss calls on one LoadDialog that is built lazily, and sends all
 * three operations through onMain, so the count and the dialog are only touched on the main
 * thread. Each with() returns a new object with its own count, so a caller must keep one instance
 * to pair its calls.
 */
package cn.norterex.basic.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.norterex.basic.R;
import cn.norterex.basic.core.widget.LoadDialog;

/**
 * The screen-wide loading dialog. Shows are counted: it stays up until each show() has had its
 * dismiss(), and clear() closes it at once. Calls from other threads run on the main thread.
 */
public class LoadingDialog {

    /**
     * Static and bound to the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private LoadDialog mDialog;
    private int mCount = 0;

    private LoadingDialog(Context context) {
        mContext = context;
    }

    public static LoadingDialog with(Context context) {
        return new LoadingDialog(context);
    }

    public void show() {
        onMain(new Runnable() {
            @Override
            public void run() {
                // A finishing activity cannot show a window, so the call returns without counting
                // or showing anything.
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    return;
                }
                // Example: show, show, dismiss leaves mCount at 1 and the dialog up; a second
                // dismiss brings it to 0 and closes it.
                mCount++;
                if (mDialog == null) {
                    mDialog = new LoadDialog(mContext, false, mContext.getString(R.string.basic_loading));
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        });
    }

    public void dismiss() {
        onMain(new Runnable() {
            @Override
            public void run() {
                // Keeps the count from going below zero, so extra dismiss calls leave it at 0.
                if (mCount > 0) {
                    mCount--;
                }
                if (mCount == 0 && mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /** Closes the dialog whatever the count, and lets it go. */
    public void clear() {
        onMain(new Runnable() {
            @Override
            public void run() {
                mCount = 0;
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Dropping the dialog makes the next show build a fresh one.
                mDialog = null;
            }
        });
    }

    private static void onMain(Runnable runnable) {
        // On the main thread the action runs at once; from any other thread it is posted and runs
        // later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}

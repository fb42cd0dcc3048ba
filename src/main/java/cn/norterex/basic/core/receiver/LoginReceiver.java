/*
 * Wraps a dynamically registered receiver. register() builds one around a callback and registers
 * it on the given context for the login-state action. unregister() must be called on that same
 * receiver to undo the registration.
 */
package cn.norterex.basic.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.norterex.basic.utils.listener.SimpleCallback;

/**
 * Carries login-state codes inside the app (1: the user must log in): each registered receiver
 * hands the code of a broadcast to its callback.
 */
public class LoginReceiver extends BroadcastReceiver {

    private static final String ACTION = "cn.norterex.basic.action.LOGIN_STATE";
    private static final String EXTRA_CODE = "code";

    private final Context mContext;
    private final SimpleCallback<Integer> mCallback;
    private boolean mRegistered = false;

    private LoginReceiver(Context context, SimpleCallback<Integer> callback) {
        mContext = context;
        mCallback = callback;
    }

    public static LoginReceiver register(Context context, SimpleCallback<Integer> callback) {
        LoginReceiver receiver = new LoginReceiver(context, callback);
        IntentFilter filter = new IntentFilter(ACTION);
        // From Android 13, a runtime receiver declares whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        receiver.mRegistered = true;
        return receiver;
    }

    public void unregister() {
        // The flag makes a second unregister do nothing, instead of raising the exception
        // unregisterReceiver throws for an unknown receiver.
        if (mRegistered) {
            mRegistered = false;
            mContext.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mCallback != null) {
            // An intent without the extra reports 0.
            mCallback.onResult(intent.getIntExtra(EXTRA_CODE, 0));
        }
    }
}

/*
 * Wraps each received broadcast Intent in a new Message's obj and sends it to the Handler given at
 * construction, so that Handler's thread processes it.
 */
package com.mob.commons.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Intent转发为Message
 */
public class IntentForwardReceiver extends BroadcastReceiver {
	private Handler handler;

	public IntentForwardReceiver(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// With a null handler, broadcasts are dropped without notice.
		if (handler != null) {
			Message msg = new Message();
			msg.obj = intent;
			handler.sendMessage(msg);
		}
	}

}

/*
 * Builds a title-less dialog from basic_dialog_load; the caller decides whether the back key
 * cancels it, and outside taps never close it.
 */
package cn.norterex.basic.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.norterex.basic.R;

/**
 * A modal progress dialog: a spinner with a message below it. No message hides the text.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context, boolean cancelable, String message) {
        super(context);
        // Has to come before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basic_dialog_load);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        TextView tvMessage = findViewById(R.id.basic_tv_message);
        // Null and "" both hide the text view, so the spinner shows alone.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
    }
}

/*
 * Collects a message, button labels and a yes callback through chained setters, then show() builds
 * and displays a fresh AlertDialog from the current values. The labels default to the basic_yes
 * and basic_no strings read in the constructor, and yesText or noText replace them. The
 * AlertDialog is not kept, so this object cannot close it later.
 */
package cn.norterex.basic.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.norterex.basic.R;
import cn.norterex.basic.utils.listener.SimpleCallback;

/**
 * A confirm dialog with a message and yes/no buttons (确定/取消 unless set). Yes calls onYes and
 * closes; no just closes.
 */
public class TipDialog {

    private final Context mContext;
    private CharSequence mMessage;
    private String mYesText;
    private String mNoText;
    private SimpleCallback<Void> mOnYes;

    private TipDialog(Context context) {
        mContext = context;
        mYesText = context.getString(R.string.basic_yes);
        mNoText = context.getString(R.string.basic_no);
    }

    public static TipDialog with(Context context) {
        return new TipDialog(context);
    }

    public TipDialog message(CharSequence message) {
        mMessage = message;
        return this;
    }

    public TipDialog yesText(String yesText) {
        mYesText = yesText;
        return this;
    }

    public TipDialog noText(String noText) {
        mNoText = noText;
        return this;
    }

    public TipDialog onYes(SimpleCallback<Void> onYes) {
        mOnYes = onYes;
        return this;
    }

    public TipDialog show() {
        new AlertDialog.Builder(mContext)
                .setMessage(mMessage)
                .setPositiveButton(mYesText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses before the callback, so onYes can open another dialog without
                        // this one in the way; mOnYes is read at click time, so a callback set
                        // after show() still runs.
                        dialog.dismiss();
                        if (mOnYes != null) {
                            mOnYes.onResult(null);
                        }
                    }
                })
                .setNegativeButton(mNoText, null)
                .show();
        return this;
    }
}

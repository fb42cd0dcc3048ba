/*
 * Exit confirmation layer that shows caller-supplied text with cancel and confirm buttons, and
 * cannot be closed by the back key or by touching outside it. Both buttons dismiss the layer.
 * Confirm also calls TinkApp.exitApp. In either case the optional callback runs once the dismissal
 * has finished.
 */
package cn.norterex.frame.module.main.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class ExitDialog extends DialogLayer {
    /**
     * Kept from the constructor and written into tv_content in onAttach.
     */
    private String mContent;

    public ExitDialog(@NonNull Context context,String content,CompleteCallback callback) {
        super(context);
        mContent=content;

        // onDismissed runs for either button, so the callback cannot tell cancel from confirm. A
        // null callback is allowed and is skipped.
        onDismissListener(new OnDismissListener() {
            @Override
            public void onDismissing(Layer layer) {
            }

            @Override
            public void onDismissed(Layer layer) {
                if (callback!=null)
                    callback.onComplete();
            }
        });
        contentView(R.layout.dialog_exit)
                .backgroundDimDefault()
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(new OnClickListener() {
                    // Empty on purpose: onClickToDismiss already closes the layer, so cancel has
                    // nothing else to do.
                    @Override
                    public void onClick(Layer layer, View v) {
                    }
                }, R.id.btn_cancel)
                .onClickToDismiss(new OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        TinkApp.exitApp();
                    }
                }, R.id.btn_commit)
        ;
    }

    /**
     * The text is set when the layer attaches instead of in the constructor, because tv_content is
     * looked up from the layer's view here.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        ((TextView) getView(R.id.tv_content)).setText(mContent);
    }

    /**
     * Notified after the dialog has finished dismissing, whichever button closed it.
     */
    public interface CompleteCallback {
        void onComplete();
    }

}

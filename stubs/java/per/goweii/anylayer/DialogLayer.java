/* Stand-in for AnyLayer's DialogLayer (per.goweii.anylayer), which no registry serves: shows the given
 * layout over the screen in a full-screen android.app.Dialog, placed by gravity over an optional dim,
 * closed by back key, outside touch, a drag down or the views named in onClickToDismiss. */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Shows the layer in a separate android.app.Dialog window. AnyLayer's DialogLayer instead adds its
 * views into the activity's own window, and it animates in on show and out on dismiss. This stub
 * appears and disappears at once.
 */
public class DialogLayer extends Layer {
    private final Context mContext;
    private int mContentViewId;
    private int mGravity = Gravity.CENTER;
    private boolean mDim;
    private DragLayout.DragStyle mDragStyle;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private DataBinder mDataBinder;
    private OnDismissListener mOnDismissListener;
    private final SparseArray<OnClickListener> mClickToDismiss = new SparseArray<>();
    private Dialog mDialog;
    private DragLayout mRoot;
    private View mContent;

    public DialogLayer(Context context) {
        mContext = context;
    }

    public DialogLayer contentView(int layoutId) {
        mContentViewId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        mDim = true;
        return this;
    }

    public DialogLayer dragDismiss(DragLayout.DragStyle style) {
        mDragStyle = style;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer bindData(DataBinder dataBinder) {
        mDataBinder = dataBinder;
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    /** Each of the views runs the listener (may be null) and then dismisses the layer. */
    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) mClickToDismiss.put(id, listener);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        ensureContent();
        return (V) mContent.findViewById(id);
    }

    private void ensureContent() {
        if (mContent != null) return;
        mRoot = new DragLayout(mContext);
        mContent = LayoutInflater.from(mContext).inflate(mContentViewId, mRoot, false);
        mContent.setClickable(true); // touches on the content are not outside touches
        mRoot.addView(mContent);
    }

    /** Called when the content is about to show: binds the data and the dismissing clicks. */
    protected void onAttach() {
        if (mDataBinder != null) mDataBinder.bindData(this);
        for (int i = 0; i < mClickToDismiss.size(); i++) {
            final OnClickListener listener = mClickToDismiss.valueAt(i);
            View v = mContent.findViewById(mClickToDismiss.keyAt(i));
            if (v == null) continue;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onClick(DialogLayer.this, view);
                    dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        if (mDialog != null && mDialog.isShowing()) return;
        ensureContent();
        if (mDialog == null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
            lp.gravity = mGravity;
            mRoot.setBackgroundColor(mDim ? 0x99000000 : 0);
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCancelableOnTouchOutside) dismiss();
                }
            });
            mRoot.setDragStyle(mDragStyle, new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(mRoot);
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mOnDismissListener != null) mOnDismissListener.onDismissing(DialogLayer.this);
                }
            });
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mOnDismissListener != null) mOnDismissListener.onDismissed(DialogLayer.this);
                }
            });
        }
        mDialog.setCancelable(mCancelableOnClickKeyBack);
        mContent.setTranslationY(0);
        onAttach();
        mDialog.show();
    }

    @Override
    public void dismiss() {
        if (mDialog == null || !mDialog.isShowing()) return;
        if (mOnDismissListener != null) mOnDismissListener.onDismissing(this);
        mDialog.dismiss();
    }
}

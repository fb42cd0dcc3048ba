/* Stand-in for BottomDialog (me.shaohui.bottomdialog), which no registry serves: a bottom sheet
 * showing the given layout and handing its view to the caller's listener. */
package me.shaohui.bottomdialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Has no setHeight, so the sheet always wraps its content. The library's BottomDialog can also be
 * given a fixed height.
 */
public class BottomDialog extends BaseBottomDialog {

    public interface ViewListener {
        void bindView(View v);
    }

    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;
    private int mLayoutRes;
    private float mDimAmount = 0.2f;
    private boolean mCancelOutside = true;
    private String mTag = "BottomDialog";

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        mCancelOutside = cancel;
        return this;
    }

    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public BaseBottomDialog show() {
        show(mFragmentManager, mTag);
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    protected void bindView(View v) {
        if (mViewListener != null) mViewListener.bindView(v);
    }

    @Override
    protected float getDimAmount() {
        return mDimAmount;
    }

    @Override
    protected boolean getCancelOutside() {
        return mCancelOutside;
    }
}

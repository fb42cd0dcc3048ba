/*
 * A FrameLayout that stacks the wrapped content and lazily inflated state views, showing exactly
 * one of them by setting the others GONE. wrap() builds it around a view already in the hierarchy.
 * The show methods inflate the loading, empty or error layout on first use and afterwards only
 * switch visibility. Retry reuses showLoading, so a failed retry can call showError again and the
 * same error view comes back.
 */
package cn.norterex.basic.core.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import cn.norterex.basic.R;

/**
 * Wraps a content view and switches between it and a loading, an empty and an error view. It
 * starts on the content. The error view's retry button shows the loading view and then calls the
 * retry listener.
 */
public class LoadingLayout extends FrameLayout {

    private View mContent;
    private View mLoading;
    private View mEmpty;
    private View mError;
    private OnClickListener mRetryListener;

    public LoadingLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Puts a LoadingLayout in the target's place, at the same index and with the same layout
     * params, and moves the target into it. A refresh layout parent gets the wrapper as its new
     * refresh content, since it keeps hold of its content view.
     */
    public static LoadingLayout wrap(View target) {
        LoadingLayout layout = new LoadingLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The index is read before removeView, so adding the wrapper back at it puts the wrapper
        // exactly where the target was among its siblings.
        int index = -1;
        if (parent != null) {
            index = parent.indexOfChild(target);
            parent.removeView(target);
        }
        layout.mContent = target;
        // The target fills the wrapper, and its old layout params go to the wrapper instead.
        layout.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A parent that takes refresh content has already received the wrapper through that call,
        // so no plain addView happens. Without a parent, the wrapper is returned unattached for
        // the caller to place.
        if (parent != null && !setRefreshContent(parent, layout)) {
            if (params != null) {
                parent.addView(layout, index, params);
            } else {
                parent.addView(layout, index);
            }
        }
        return layout;
    }

    /** SmartRefreshLayout (any version) takes its content through setRefreshContent(View). */
    private static boolean setRefreshContent(ViewGroup parent, View content) {
        try {
            // Looked up by name on the parent's runtime class, so any view with a public
            // setRefreshContent(View) qualifies. A missing method falls back to addView, while a
            // call that fails is rethrown unchecked.
            Method method = parent.getClass().getMethod("setRefreshContent", View.class);
            method.invoke(parent, content);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (Exception e) {
            throw new IllegalStateException("cannot set the refresh content", e);
        }
    }

    public LoadingLayout setRetryListener(OnClickListener retryListener) {
        mRetryListener = retryListener;
        return this;
    }

    public void showContent() {
        show(mContent);
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = inflateState(R.layout.basic_layout_loading);
        }
        show(mLoading);
    }

    public void showEmpty() {
        if (mEmpty == null) {
            mEmpty = inflateState(R.layout.basic_layout_empty);
        }
        show(mEmpty);
    }

    public void showError() {
        if (mError == null) {
            mError = inflateState(R.layout.basic_layout_error);
            // The retry button is wired once, when the error view is first inflated; without a
            // listener, a tap does nothing.
            mError.findViewById(R.id.basic_btn_retry).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRetryListener != null) {
                        showLoading();
                        mRetryListener.onClick(v);
                    }
                }
            });
        }
        show(mError);
    }

    private View inflateState(@LayoutRes int layoutId) {
        // Passing attachToRoot false makes inflate return the state view itself rather than this
        // layout, while this as root still supplies FrameLayout params from the layout file.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private void show(View shown) {
        // Walks every child, the content included, so anything else added to the layout is hidden
        // too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}

/*
 * Drives a fragment's setup and teardown around its view. onViewCreated binds views, creates and
 * attaches a fresh presenter, resets the loaded flag and runs initView; onDestroyView undoes these
 * steps. Every lifecycle and visibility hook funnels into updateVisible, which recomputes the
 * visible state, acts only when it flips and then pushes the check down to BaseFragment children.
 * In a ViewPager, a resumed off-screen page has its hint false, so it stays invisible and loads
 * nothing until it is swiped in.
 */
package cn.norterex.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the MVP fragments. The view is inflated from getLayoutRes() and bound, the presenter
 * attached, initView() run, and EventBus joined when isRegisterEventBus() says so. Data loads
 * lazily: the first time the fragment becomes visible to the user, onVisible(true) runs and then
 * loadData(). Visible means resumed, not hidden, with the user-visible hint set, and inside a
 * visible parent.
 */
public abstract class BaseFragment<P extends MvpPresenter> extends Fragment
        implements BaseView, View.OnClickListener {

    protected P presenter;

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private boolean mResumed = false;
    private boolean mVisible = false;
    private boolean mLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        // Reset for each view, so a fragment whose view is destroyed and created again loads its
        // data again when it is next shown.
        mLoaded = false;
        initView();
        // The isRegistered check avoids EventBus's error on registering the same subscriber twice.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and nulled here, matching its creation in onViewCreated, so
        // requests tied to its RxLife end with the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        clearLoading();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        // mVisible is cleared without calling onVisible, so the next view starts out invisible and
        // its first show fires onVisible(true).
        mVisible = false;
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Called each time the fragment turns visible or invisible to the user. Overrides call super.
     */
    public void onVisible(boolean visible) {
    }

    private void updateVisible() {
        // getView() is checked because setUserVisibleHint can arrive before the view exists.
        // isParentVisible makes a child invisible whenever its parent is.
        boolean visible = mResumed && getView() != null && !isHidden() && getUserVisibleHint()
                && isParentVisible();
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        onVisible(visible);
        if (visible && !mLoaded) {
            mLoaded = true;
            loadData();
        }
        // Child fragments follow their parent's visibility.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment) child).updateVisible();
                }
            }
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        // A BaseFragment parent answers with its computed state, so visibility nests to any depth.
        // Any other parent is judged by its resumed, hidden and hint state.
        if (parent instanceof BaseFragment) {
            return ((BaseFragment) parent).mVisible;
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoadingBar() {
    }

    @Override
    public void dismissLoadingBar() {
    }

    @Override
    public void showLoadingDialog() {
        // Skipped while detached, since the dialog needs a context. The dialog is created once and
        // reused until clearLoading drops it.
        if (getContext() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(getContext());
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void clearLoading() {
        // Dropping the reference makes the next showLoadingDialog build a fresh dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.clear();
        }
        mLoadingDialog = null;
    }

    protected abstract int getLayoutRes();

    /** The presenter of this fragment, or null if it has none. */
    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void loadData();
}

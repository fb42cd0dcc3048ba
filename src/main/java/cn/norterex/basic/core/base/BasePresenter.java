/*
 * Each method checks isAttach() before calling getBaseView(), because detach() sets the view to
 * null and an unguarded call would then throw a NullPointerException.
 */
package cn.norterex.basic.core.base;

import cn.norterex.basic.core.mvp.MvpPresenter;

/**
 * A presenter for a BaseView. The loading calls reach the view only while it is attached, so a
 * response that comes after the screen closed is dropped.
 */
public class BasePresenter<V extends BaseView> extends MvpPresenter<V> {

    public void showLoadingBar() {
        if (isAttach()) {
            getBaseView().showLoadingBar();
        }
    }

    public void dismissLoadingBar() {
        if (isAttach()) {
            getBaseView().dismissLoadingBar();
        }
    }

    public void showLoadingDialog() {
        if (isAttach()) {
            getBaseView().showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (isAttach()) {
            getBaseView().dismissLoadingDialog();
        }
    }

    /**
     * A late clear after the view is gone does nothing; BaseFragment clears its own dialog in
     * onDestroyView.
     */
    public void clearLoading() {
        if (isAttach()) {
            getBaseView().clearLoading();
        }
    }
}

/*
 * Contract that presenters reach through BasePresenter; BaseFragment implements it, and
 * MvpActivity declares it for its subclasses.
 */
package cn.norterex.basic.core.base;

/**
 * What every view offers its presenter: the loading bar and the loading dialog.
 */
public interface BaseView {

    void showLoadingBar();

    void dismissLoadingBar();

    void showLoadingDialog();

    void dismissLoadingDialog();

    /** Closes the loading dialog whatever was shown before. */
    void clearLoading();
}

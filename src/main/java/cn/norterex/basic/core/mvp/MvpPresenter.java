/*
 * Holds one view and one RxLife per binding. attach() stores the view and creates a new RxLife;
 * detach() destroys it and clears both. getRxLife() is therefore null before attach and after
 * detach.
 */
package cn.norterex.basic.core.mvp;

import per.goweii.rxhttp.core.RxLife;

/**
 * A presenter bound to one view between attach() and detach(). Its RxLife lives as long as the
 * binding, so requests made with getRxLife() end with the view.
 */
public class MvpPresenter<V> {

    private V mView;
    private RxLife mRxLife;

    public void attach(V view) {
        mView = view;
        mRxLife = RxLife.create();
    }

    public void detach() {
        if (mRxLife != null) {
            mRxLife.destroy();
            mRxLife = null;
        }
        mView = null;
    }

    public boolean isAttach() {
        return mView != null;
    }

    /** The bound view, or null once detached. */
    public V getBaseView() {
        return mView;
    }

    public RxLife getRxLife() {
        return mRxLife;
    }
}

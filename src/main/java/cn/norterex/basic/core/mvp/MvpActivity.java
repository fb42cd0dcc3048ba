/*
 * Ties an activity's lifetime to AppManager and to its presenter. onCreate registers the activity
 * first and onDestroy removes it. The presenter is attached before initialize() runs and detached
 * on destroy, which also ends the requests made through its RxLife.
 */
package cn.norterex.basic.core.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.norterex.basic.core.base.BaseView;
import cn.norterex.basic.core.utils.AppManager;

/**
 * Base of the MVP activities. onCreate sets the layout, attaches the presenter from
 * initPresenter() and then runs initialize(), which subclasses extend and which ends in
 * initWindow(), initView() and loadData(), in that order.
 */
public abstract class MvpActivity<P extends MvpPresenter> extends AppCompatActivity
        implements BaseView, View.OnClickListener {

    protected P presenter;
    protected Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Because the presenter is attached before initialize(), initView and loadData may call it
        // straight away.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initialize();
    }

    /**
     * Runs once the layout is set and the presenter attached. Overrides do their setup (binding
     * views) and call super last.
     */
    protected void initialize() {
        initWindow();
        initView();
        loadData();
    }

    /** Window and status bar setup; the views are set and bound when it runs. */
    protected void initWindow() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detach() destroys the presenter's RxLife, ending the requests made with it, and clears
        // its view so BasePresenter's guarded calls then do nothing.
        if (presenter != null) {
            presenter.detach();
        }
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * getContext and getActivity return the activity itself, so activity code has the same calls a
     * fragment has.
     */
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getLayoutId();

    /** The presenter of this screen, or null if it has none. */
    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void loadData();
}

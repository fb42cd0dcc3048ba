/*
 * Base fragment that keeps a reference to its host activity and offers toasts and a single
 * replaceable progress dialog. On destroy it closes any open dialog and clears Glide's memory
 * cache.
 */
package cn.norterex.frame.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.norterex.basic.core.widget.LoadDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;

public class BaseFragment extends Fragment {

    public Activity mActivity;

    private LoadDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once in onCreate; the toast and dialog helpers all build on this reference.
        mActivity = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void showToast(int resid) {
        Toast.makeText(mActivity, resid, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public LoadDialog showProgressDialog() {
        // Each call closes and replaces the stored dialog, so only one is ever showing.
        dismissProgressDialog();
        dialog = new LoadDialog(mActivity, true, "数据加载中...");
        dialog.show();
        return dialog;
    }

    public LoadDialog showProgressDialog(String msg) {
        dismissProgressDialog();
        dialog = new LoadDialog(mActivity, true, msg);
        dialog.show();
        return dialog;
    }

    public void dismissProgressDialog() {
        // The reference is kept after dismissal; only a dialog that is currently showing gets
        // dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Glide allows clearMemory only on the main thread, so the call is skipped elsewhere.
        if (Util.isOnMainThread()) {
            Glide.get(mActivity).clearMemory();
        }
    }
}

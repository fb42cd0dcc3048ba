/*
 * Runs the settings screen: onClick dispatches every entry, and a MainPresenter runs the update
 * check and reports back through updateSuccess. Theme and list-animation choices live in SPUtil
 * under the three SP_ keys. initView reads them, and the static applyTheme and applyRvAnim read
 * them without an instance. Every update result refreshes the version label, but only a check
 * started by a tap (mShowUpdate) leads to a dialog or toast. Log off sends MainRequest.logoff and,
 * on success, reuses logout, which clears the login, posts LoginEvent(false) and closes the
 * screen.
 */
package cn.norterex.frame.module.mine.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import java.io.File;
import java.util.Locale;

import cn.norterex.basic.core.utils.SPUtil;
import cn.norterex.basic.ui.dialog.TipDialog;
import cn.norterex.basic.utils.AppInfoUtils;
import cn.norterex.basic.utils.listener.SimpleCallback;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.LoginEvent;
import cn.norterex.frame.event.SettingChangeEvent;
import cn.norterex.frame.http.RequestListener;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.module.main.activity.MainActivity;
import cn.norterex.frame.module.main.activity.WebviewActivity;
import cn.norterex.frame.module.main.model.MainRequest;
import cn.norterex.frame.module.main.model.UpdateBean;
import cn.norterex.frame.module.main.presenter.MainPresenter;
import cn.norterex.frame.module.main.view.MainView;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

/**
 * 系统设置: pages, update check, cache, list animation, theme (kept on the device), log out and
 * log off (both only while logged in).
 */
public class SettingActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * The instance code and the static apply methods share these keys, so changing one key also
     * loses the value already kept on the device under the old key.
     */
    private static final String SP_RV_ANIM = "sp_rv_anim";
    private static final String SP_SYSTEM_THEME = "sp_system_theme";
    private static final String SP_DARK_THEME = "sp_dark_theme";
    /**
     * The order matters: the stored SP_RV_ANIM value is an index into this array, and 0 ("无")
     * means no animation.
     */
    private static final String[] RV_ANIMS = {"无", "渐显", "缩放", "底部滑入", "左侧滑入", "右侧滑入"};

    SwitchCompat sc_system_theme;
    TextView tv_dark_theme_title;
    SwitchCompat sc_dark_theme;
    TextView tv_rv_anim;
    TextView tv_cache;
    TextView tv_has_update;
    LinearLayout ll_logoff;
    LinearLayout ll_logout;
    TextView tvPageName;

    /** Set by a tap on "检查更新": only then a newer version is offered in a dialog. */
    private boolean mShowUpdate = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }

    @Override
    protected void initView() {
        tvPageName.setText("系统设置");
        // The log out and log off rows are shown only while logged in, and this is decided once,
        // when the view is built.
        int loginVisibility = UserUtils.getInstance().isLogin() ? View.VISIBLE : View.GONE;
        ll_logout.setVisibility(loginVisibility);
        ll_logoff.setVisibility(loginVisibility);
        // The stored index defaults to 0, so a device with nothing saved shows "无".
        tv_rv_anim.setText(RV_ANIMS[SPUtil.getInstance().getInt(this, SP_RV_ANIM, 0)]);
        tv_cache.setText(formatSize(cacheSize()));
        tv_has_update.setText("当前版本 " + AppInfoUtils.getVersionName());

        // Both switches are restored before the listener is attached at 153, so restoring them
        // neither writes the values back nor re-applies the theme.
        sc_system_theme.setChecked(SPUtil.getInstance().getBoolean(this, SP_SYSTEM_THEME, true));
        sc_dark_theme.setChecked(SPUtil.getInstance().getBoolean(this, SP_DARK_THEME, false));
        showThemeState();
        // One listener serves both switches and always saves both states, so the stored pair
        // matches what is on screen whichever switch changed.
        CompoundButton.OnCheckedChangeListener themeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.getInstance().putBoolean(getContext(), SP_SYSTEM_THEME, sc_system_theme.isChecked());
                SPUtil.getInstance().putBoolean(getContext(), SP_DARK_THEME, sc_dark_theme.isChecked());
                showThemeState();
                applyTheme(getContext());
            }
        };
        sc_system_theme.setOnCheckedChangeListener(themeListener);
        sc_dark_theme.setOnCheckedChangeListener(themeListener);
    }

    /** Applies the theme kept on the device; the app applies it at start too. */
    public static void applyTheme(Context context) {
        // Following the system wins, and it is the default. Only when it is off does the dark flag
        // choose: system off and dark on gives MODE_NIGHT_YES, and system off and dark off gives
        // MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(SPUtil.getInstance().getBoolean(context, SP_SYSTEM_THEME, true) ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                : SPUtil.getInstance().getBoolean(context, SP_DARK_THEME, false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Gives the adapter the list animation kept on the device (RV_ANIMS order; 无 leaves it off). */
    public static void applyRvAnim(Context context, BaseQuickAdapter<?, ?> adapter) {
        // Index 0 leaves the adapter untouched. Any other index n selects AnimationType.values()[n
        // - 1]; for example, 3 ("底部滑入") picks the third constant, so the array and the enum's
        // declaration order must line up.
        int anim = SPUtil.getInstance().getInt(context, SP_RV_ANIM, 0);
        if (anim > 0) adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[anim - 1]);
    }

    /** The dark switch counts only when the theme doesn't follow the system. */
    private void showThemeState() {
        // The dark switch is greyed out and disabled while the theme follows the system, because
        // applyTheme ignores it then.
        boolean own = !sc_system_theme.isChecked();
        sc_dark_theme.setEnabled(own);
        tv_dark_theme_title.setTextColor(getResources().getColor(own ? R.color.text : R.color.third));
    }

    @Override
    protected void loadData() {
        // This check runs when the screen opens with mShowUpdate still false, so its result only
        // changes the version label.
        presenter.update(0);
    }

    @Override
    public void updateSuccess(int code, UpdateBean bean) {
        // A new version counts only when code is 1 and a bean came back; anything else reads as up
        // to date.
        boolean has = code == 1 && bean != null;
        tv_has_update.setText(has ? "发现新版本" : "已是最新版本");
        if (!mShowUpdate) return;
        // The flag is cleared before reacting, so one tap yields at most one dialog or toast.
        mShowUpdate = false;
        if (!has) {
            ToastUtil.show(this, "已是最新版本", Toast.LENGTH_SHORT);
            return;
        }
        MainActivity.showUpdate(this, bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_privacy_policy:
                openPage("隐私政策", TinkApp.getApplication().getConfigBean().getConfig().getUrl_yinsi());
                break;
            case R.id.ll_xieyi:
                openPage("用户协议", TinkApp.getApplication().getConfigBean().getConfig().getUrl_user());
                break;
            case R.id.ll_cjwt:
                openPage("常见问题", TinkApp.getApplication().getConfigBean().getConfig().getUrl_question());
                break;
            case R.id.ll_about:
                AboutActivity.start(this);
                break;
            case R.id.ll_feedback:
                // Feedback requires a login; without one the login screen opens and
                // FeedbackActivity is not started.
                if (!UserUtils.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                FeedbackActivity.start(this);
                break;
            case R.id.ll_update:
                // The flag must be set before the request, so that updateSuccess knows this result
                // should be shown to the user.
                mShowUpdate = true;
                presenter.update(1);
                break;
            case R.id.ll_cache:
                // Both cache directories are emptied, but the directories themselves are kept.
                deleteAll(getCacheDir());
                deleteAll(getExternalCacheDir());
                // The size is measured again instead of being set to 0, so any file that could not
                // be deleted still shows in the total.
                tv_cache.setText(formatSize(cacheSize()));
                ToastUtil.show(this, "缓存已清除", Toast.LENGTH_SHORT);
                break;
            case R.id.ll_rv_anim:
                new AlertDialog.Builder(this)
                        .setTitle("列表动画")
                        .setSingleChoiceItems(RV_ANIMS, SPUtil.getInstance().getInt(this, SP_RV_ANIM, 0), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SPUtil.getInstance().putInt(getContext(), SP_RV_ANIM, which);
                                tv_rv_anim.setText(RV_ANIMS[which]);
                                EventBus.getDefault().post(new SettingChangeEvent(true));
                            }
                        })
                        .show();
                break;
            case R.id.ll_logout:
                logout();
                break;
            case R.id.ll_logoff:
                TipDialog.with(this)
                        .message("注销后账号及其数据将被删除，确定注销吗？")
                        .yesText("注销")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void data) {
                                logoff();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Passes the title and the address under the extra keys "pageName" and "url".
     */
    private void openPage(String pageName, String url) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("pageName", pageName);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void logout() {
        // The local login is cleared before LoginEvent(false) is posted, so subscribers reacting
        // to the event already see the user as logged out.
        UserUtils.getInstance().logout();
        EventBus.getDefault().post(new LoginEvent(false));
        finish();
    }

    private void logoff() {
        // Every path that gets an answer (success, failure, error) dismisses this loading dialog;
        // onStart and onFinish do nothing.
        showLoadingDialog();
        // The request needs the logged-in user's openId, so it relies on getLoginBean being set;
        // the log off row is shown only while logged in.
        MainRequest.logoff(presenter.getRxLife(), UserUtils.getInstance().getLoginBean().getOpenId(), new RequestListener<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, Object data) {
                dismissLoadingDialog();
                ToastUtil.show(getContext(), "账号已注销", Toast.LENGTH_SHORT);
                // Reuses logout, so a successful log off also clears the login, posts
                // LoginEvent(false) and closes the screen.
                logout();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                // On a failure the server's message is shown as is, and the user stays logged in.
                ToastUtil.show(getContext(), msg, Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(ExceptionHandle e) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private long cacheSize() {
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf turns
        // that into 0.
        return sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
    }

    /**
     * A file counts its length; a directory counts the recursive sum of its children. A null path,
     * a missing path, or a directory whose listing returns null all count as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /**
     * Children are cleared depth-first so that each subdirectory is empty before its own delete()
     * runs; the results of delete() are ignored. A null dir, or one that cannot be listed, is left
     * alone.
     */
    private static void deleteAll(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteAll(child);
            child.delete();
        }
    }

    /**
     * Sizes under 1024 print as whole bytes ("512B"). 1536 prints as "1.50KB", and 3145728 as
     * "3.00MB". Locale.ROOT keeps '.' as the decimal separator on every device.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.ROOT, "%.2fKB", bytes / 1024f);
        return String.format(Locale.ROOT, "%.2fMB", bytes / 1024f / 1024f);
    }
}

/*
 * Fills a dialog in the loginDialog style from the login bean stored by UserUtils, read once when
 * the dialog is first created. The sign button closes the dialog and passes the click on to the
 * given listener; the cancel button only closes it.
 */
package cn.norterex.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norterex.frame.R;
import cn.norterex.frame.module.login.model.LoginBean;
import cn.norterex.frame.utils.UserUtils;

/**
 * 签到弹窗: the stored user's sign-in state; the button closes it and hands on to the listener
 * (watch the video, then sign in).
 */
public class QiandaoDialog extends Dialog {

    private final View.OnClickListener mListener;

    public QiandaoDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.loginDialog);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qiandao);
        // The bean must be non-null here, because its fields are read without checks.
        LoginBean bean = UserUtils.getInstance().getLoginBean();
        ((TextView) findViewById(R.id.tv_sign_msg)).setText(bean.getSignmsg());
        ((TextView) findViewById(R.id.tv_sign_num)).setText("已连续签到" + bean.getSignnum() + "天　积分 " + bean.getPoint());
        ((TextView) findViewById(R.id.tv_last_sign)).setText(TextUtils.isEmpty(bean.getLastsign()) ? "还没有签到过" : "上次签到 " + bean.getLastsign());
        TextView btnSign = findViewById(R.id.btn_sign);
        // Only the label depends on cansign: 1 picks the first label and any other value the
        // second. The click is forwarded either way.
        btnSign.setText(bean.getCansign() == 1 ? "看视频签到" : "今日已签到");
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the listener runs with the dialog
                // already closed, and v is the sign button.
                dismiss();
                mListener.onClick(v);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

/*
 * Modal notice dialog that shows a caller-supplied icon, message and confirm label, with a cancel
 * button that closes it. The constructor only stores these values, and onCreate inflates
 * dialog_download_notice and applies them. The confirm button runs the caller's listener, and the
 * cancel button dismisses the dialog.
 */
package cn.norterex.frame.module.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.utils.TTAdManagerHolder;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 提示下载弹窗
 */

public class DownloadNoticeDialog extends Dialog {

    private LinearLayout llAd;
    /**
     * Runs when the confirm button is clicked. The dialog does not dismiss itself on confirm, so
     * closing it then is up to this listener.
     */
    private View.OnClickListener mListener;
    private ImageView ivIcon;
    private Button btnCommit;
    private TextView tvText;
    //托管穿山甲sdk的提供者实例
    private TTAdNative mTTAdNative;
    /**
     * These values are kept until onCreate, because the views they fill do not exist before the
     * layout is inflated.
     */
    private int icon;
    private String text,commitText;

    public DownloadNoticeDialog(@NonNull Context context, @DrawableRes int icon, String text, String commitText,
                                 View.OnClickListener listener) {
        // Uses the loginDialog theme instead of the default dialog style.
        super(context, R.style.loginDialog);
        this.mListener = listener;
        this.icon = icon;
        this.text = text;
        this.commitText = commitText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_notice);
        llAd = (LinearLayout) findViewById(R.id.ll_ad);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        tvText = (TextView) findViewById(R.id.tv_text);

        ivIcon.setImageResource(icon);
        tvText.setText(text);
        btnCommit.setText(commitText);

        // Back presses and touches outside the dialog are both ignored, so the two buttons are the
        // only way to close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ((Button) findViewById(R.id.btn_commit)).setOnClickListener(mListener);
        // Cancel only dismisses the dialog. It gives the caller no callback.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击取消
                dismiss();
            }
        });
    }

    private void loadAd() {
        // 创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());

        int wh = TinkApp.getApplication().getScreenWidth() - 90;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID") // 广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) // 请求1条广告
                .setExpressViewAcceptedSize(wh, (float) (wh / 1.78))
                .setImageAcceptedSize(wh, (int) (wh / 1.78))
                .build();

        //调用loadNativeExpressAd加载模板广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                if (ad == null) {
                    return;
                }
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e("onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.e(msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                    }
                });

                if (ad.getExpressAdView() != null && ad.getExpressAdView().getParent() == null) {
                    llAd.removeAllViews();
                    llAd.addView(ad.getExpressAdView());
                    //调用render开始对广告进行渲染.
                    ad.render();
                }
            }
        });
    }
}

/*
 * Shows a dialog whose single button copies a fixed official-account name to the clipboard and
 * then tries to open WeChat. with() creates the instance, show() builds the layer and attaches the
 * click handler, and dismiss() closes it once shown.
 */
package cn.norterex.frame.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.norterex.basic.utils.AppOpenUtils;
import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.utils.ToastUtil;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.DragLayout;
import per.goweii.anylayer.Layer;

public class WxgzhDialog {

    private final Context context;
    private WxgzhDialog(Context context,int type) {
        this.context = context;
        this.type = type;
    }
    public static WxgzhDialog with(Context context,int type) {
        return new WxgzhDialog(context,type);
    }

    private DialogLayer mDialogLayer;
    private int type = 0;

    public void show() {
        // Tapping outside, pressing Back or dragging down closes the dialog without copying
        // anything.
        mDialogLayer = (DialogLayer) AnyLayer.dialog(context)
                .contentView(R.layout.dialog_wxgzh)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .dragDismiss(DragLayout.DragStyle.Bottom)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        layer.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing before the copy means the dialog is gone even when
                                // WeChat is not installed.
                                dismiss();
                                CopyUtils.copyText("example-official");
                                // openWechat reports whether the app could be opened; false leads
                                // to the toast asking the user to install WeChat.
                                boolean opened = AppOpenUtils.openWechat(context);
                                if (!opened) {
                                    ToastUtil.show(context, "请安装微信", Toast.LENGTH_SHORT);
                                }
                            }
                        });
                    }
                });
        mDialogLayer.show();
    }

    /**
     * Has no effect before show() has set mDialogLayer.
     */
    public void dismiss() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
        }
    }
}

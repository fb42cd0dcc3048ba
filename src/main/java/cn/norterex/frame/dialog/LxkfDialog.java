/*
 * Shows a contact dialog whose text and button depend on the type given to with(). Type 0 shows a
 * WeChat ID from the app config and type 2 a fixed official-account name. For both, the button
 * copies that value to the clipboard and tries to open WeChat, with a toast if it can't. Type 1
 * turns the dialog into a plain notice. For type 1 and any other type the button only closes the
 * dialog, and any other type keeps the layout's own text.
 */
package cn.norterex.frame.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.norterex.basic.utils.AppOpenUtils;
import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.utils.ToastUtil;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.DragLayout;
import per.goweii.anylayer.Layer;

public class LxkfDialog {

    private final Context context;

    private LxkfDialog(Context context,int type) {
        this.context = context;
        this.type = type;
    }
    public static LxkfDialog with(Context context,int type) {
        return new LxkfDialog(context,type);
    }

    private DialogLayer mDialogLayer;
    /**
     * Set once by the constructor and read both when the views are bound and when the button is
     * clicked.
     */
    private int type = 0;

    public void show() {
        mDialogLayer = (DialogLayer) AnyLayer.dialog(context)
                .contentView(R.layout.dialog_lxkf)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .dragDismiss(DragLayout.DragStyle.Bottom)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TextView tv_wx = layer.getView(R.id.tv_wx);
                        TextView tv_submit = layer.getView(R.id.tv_submit);
                        ImageView d_top_iv = layer.getView(R.id.d_top_iv);
                        TextView top_title_tv = layer.getView(R.id.top_title_tv);
                        TextView tv_content_left = layer.getView(R.id.tv_content_left);
                        // Stays empty for every type but 0, so only type 0 copies a config value.
                        String wxno = "";
                        if(type == 0){
                            // Read from the app's config bean with no null check, so type 0 needs
                            // a loaded config.
                            wxno = TinkApp.getApplication().getConfigBean().getConfig().getWxno();
                            if(!TextUtils.isEmpty(wxno)){
                                tv_wx.setText(wxno);
                            }else{
                                // An empty config value clears the view instead of leaving the
                                // layout's text.
                                tv_wx.setText("");
                            }
                        }else if(type == 1){
                            // Type 1 hides the icon and the left label and retitles the dialog; no
                            // branch below handles it, so a click only dismisses.
                            tv_wx.setText("请在账户绑定中填好收款信息,每月22日,账户可用金额超过5元的将自动结算");
                            tv_submit.setText("确定");
                            d_top_iv.setVisibility(View.GONE);
                            tv_content_left.setVisibility(View.GONE);
                            top_title_tv.setText("提示");
                        }else if(type == 2){
                            top_title_tv.setText("微信公众号");
                            tv_content_left.setText("公众号");
                            tv_wx.setText("example-official");
                            tv_submit.setText("复制微信公众号");
                        }
                        // wxno is reassigned above, so this effectively final copy is what the
                        // click listener captures.
                        String finalWxno = wxno;

                        layer.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is closed first, so it is gone whether or not WeChat
                                // opens.
                                dismiss();
                                if(type==0) {
                                    // A null or empty config value is turned into an empty string
                                    // before copying.
                                    CopyUtils.copyText(TextUtils.isEmpty(finalWxno) ?"" :finalWxno);
                                    boolean opened = AppOpenUtils.openWechat(context);
                                    if (!opened) {
                                        ToastUtil.show(context, "请安装微信", Toast.LENGTH_SHORT);
                                    }
                                }else if(type==2) {
                                    CopyUtils.copyText("example-official");
                                    boolean opened = AppOpenUtils.openWechat(context);
                                    if (!opened) {
                                        ToastUtil.show(context, "请安装微信", Toast.LENGTH_SHORT);
                                    }
                                }

                            }
                        });
                    }
                });
        mDialogLayer.show();
    }

    public void dismiss() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
        }
    }
}

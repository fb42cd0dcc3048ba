/*
 * Shows a dialog that previews one goods item and offers share and own-purchase actions. The item
 * passed to with() is kept in infoGoods and read only when show() binds the layout: image, title
 * with a platform icon, shop title, prices and the two earning amounts. The share and own-purchase
 * areas report 2 or 3 through OnListener.onSelect and leave the dialog open, so the caller closes
 * it with dismiss(). The close icon dismisses it directly, and the item area opens the details
 * screen.
 */
package cn.norterex.frame.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.utils.ImageLoader;

import com.view.text.TagTextView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.DragLayout;
import per.goweii.anylayer.Layer;

public class GoodsHomeShearDialog {

    private final Context context;
    /**
     * Each call returns a new dialog bound to one item and one listener; nothing appears until
     * show().
     */
    public static GoodsHomeShearDialog with(Context context,HomeDataInfoGoods infoGoodsBean,OnListener listener) {
        return new GoodsHomeShearDialog(context,infoGoodsBean,listener);
    }
    private GoodsHomeShearDialog(Context context, HomeDataInfoGoods infoGoodsBean,OnListener listener) {
        this.infoGoods = infoGoodsBean;
        this.context = context;
        this.listener = listener;
    }
    private DialogLayer mDialogLayer;
    //提示信息
    private CharSequence title;
    //确定信息
    private CharSequence yesText;
    //取消信息
    private CharSequence noText;
    //是否显示取消按钮
    private boolean noBtn = false;
    //是否只显示确定按钮
    private boolean singleBtnYes = false;
    //点击Dialog以外是否可以关闭
    private boolean cancelable = true;
    //按钮点击事件
    private GoodsHomeShearDialog.OnListener listener = null;
    private int currSelectPos = -1;
    private HomeDataInfoGoods infoGoods;

    public void show() {
        // Touch outside and Back are turned off, so only the close icon, a downward drag or a
        // dismiss() call closes it.
        mDialogLayer = (DialogLayer) AnyLayer.dialog(context)
                .contentView(R.layout.dialog_goods_shear_home)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .dragDismiss(DragLayout.DragStyle.Bottom)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TagTextView tagTextView = layer.getView(R.id.tagTextView);
                        ImageView image = layer.getView(R.id.image);
                        ImageLoader.show(image,infoGoods.getPict_url());
                        tagTextView.setText(infoGoods.getTitle());
                        // The platform icon is set as a tag on the title only when getShopIcon
                        // returns a drawable for the item's plat_type; otherwise the plain title
                        // is shown.
                        Drawable drawable = TinkApp.getApplication().getShopIcon(infoGoods.getPlat_type());
                        if(drawable!=null) {
                            tagTextView.setTextTag(drawable);
                        }
                        String shop_title = infoGoods.getShop_title();
                        // An empty or null shop title becomes an empty string, so the view is
                        // cleared rather than keeping the layout's text.
                        TextView tx5 = layer.getView(R.id.tx5); tx5.setText(TextUtils.isEmpty(shop_title) ?"" :infoGoods.getShop_title());
                        // Labels are built by string concatenation, e.g. if getTkfee_share returns
                        // "3.5" the view shows "分享赚 ￥3.5".
                        TextView tx111 = layer.getView(R.id.tx111); tx111.setText("分享赚 ￥"+infoGoods.getTkfee_share());
                        TextView tx2 = layer.getView(R.id.tx2);
                        TextView tx2_2 = layer.getView(R.id.tx2_2);
                        tx2.setText("￥"+infoGoods.getPrice_new());
                        // The strike-through bit is ORed into the current paint flags, so any
                        // flags already set stay set.
                        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tx2_2.setText("原价:￥"+infoGoods.getPrice_old());
                        TextView my_p_tv = layer.getView(R.id.my_p_tv);
                        TextView share_p_tv = layer.getView(R.id.share_p_tv);
                        my_p_tv.setText("￥"+infoGoods.getTkfee());
                        share_p_tv.setText("￥"+infoGoods.getTkfee_share());
                        layer.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the dialog directly without calling the listener.
                                layer.dismiss();
                            }
                        });
                        layer.getView(R.id.goto_share_p_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    // 2 marks the share area and 3 the own-purchase area; the
                                    // listener decides what follows and must dismiss the dialog
                                    // itself if needed.
                                    listener.onSelect(2);
                                }
                            }
                        });
                        layer.getView(R.id.goto_my_p_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onSelect(3);
                                }
                            }
                        });
                        layer.getView(R.id.goods_info_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The details screen opens only when a listener is set, but the
                                // listener itself is not called; with a null listener the tap does
                                // nothing.
                                if (listener != null) {
                                    GoodsInfoActivity.start(context,infoGoods);
                                }
                            }
                        });
                    }
                });
        mDialogLayer.show();
    }

    /**
     * Has no effect if show() was never called.
     */
    public void dismiss() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
        }
    }

    /**
     * Receives the action chosen in the dialog: 2 or 3, as set in show().
     */
    public interface OnListener {
        void onSelect(int type);
    }
}

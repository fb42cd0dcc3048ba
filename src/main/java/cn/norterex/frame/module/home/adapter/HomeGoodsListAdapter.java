/*
 * Binds goods entries to the rows of a load-more RecyclerView list with one row layout. convert
 * routes type-0 rows to a private overload that treats the item as a HomeDataInfoGoods. The
 * overload fills the image and the title with a platform icon tag. It shows either a discount or a
 * coupon badge, and labels the new price by whether the coupon amount parses above zero. It also
 * shows the struck-through old price, an earnings amount with two decimals, and the sales count.
 * The row animation from settings is applied at construction.
 */
package cn.norterex.frame.module.home.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.mine.activity.SettingActivity;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.view.text.TagTextView;

import java.text.DecimalFormat;

public class HomeGoodsListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {

    public static final int ITEM_TYPE_ARTICLE = 0;
    private DecimalFormat df = new DecimalFormat("0.00");

    public HomeGoodsListAdapter() {
        // Null starting data; the list fills once data is set on the adapter.
        super(null);
        addItemType(ITEM_TYPE_ARTICLE, R.layout.today_highlights_child_item);
        SettingActivity.applyRvAnim(TinkApp.getApplication(), this);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        // Only type 0 is bound, and the cast assumes those items are HomeDataInfoGoods.
        if (type == ITEM_TYPE_ARTICLE) {
            convert(helper, (HomeDataInfoGoods) item);
        }
    }

    private void convert(BaseViewHolder helper, HomeDataInfoGoods item) {
        ImageLoader.show((ImageView) helper.getView(R.id.image), item.getPict_url());
        TagTextView tv = helper.findView(R.id.tagTextView);
        tv.setText(item.getTitle());
        Drawable shopIcon = TinkApp.getApplication().getShopIcon(item.getPlat_type());
        if (shopIcon != null) {
            tv.setTextTag(shopIcon);
        }

        String prefix = "现价:￥";
        // The coupon is parsed as a number: "5" gives 5.0 > 0 and the label 折后价; any value that
        // parses to zero or less keeps 现价.
        if (StringUtils.doStringToDouble(item.getCoupon_money()) > 0) {
            prefix = "折后价:￥";
        }

        //折扣
        if (!TextUtils.isEmpty(item.getDiscount())) {
            // When a discount is present it is shown, and the coupon badge is hidden even if a
            // coupon exists.
            helper.setGone(R.id.tv_discount, false);
            helper.setText(R.id.tv_discount, item.getDiscount());
            helper.setGone(R.id.tx3, true);//优惠券(文本)
        } else {
            // The same parsed test as the prefix above, so a coupon of "0.00" shows no badge.
            if (StringUtils.doStringToDouble(item.getCoupon_money()) > 0) {
                helper.setGone(R.id.tx3, false);
                helper.setText(R.id.tx3, item.getCoupon_money() + "元");
            } else {
                helper.setGone(R.id.tx3, true);

            }
            // With no discount, the discount badge is always hidden, whatever the coupon test
            // gives.
            helper.setGone(R.id.tv_discount, true);
        }

        helper.setText(R.id.tx2, prefix + item.getPrice_new());
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        // Adds strike-through to the paint's existing flags; it stays set on recycled rows.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("原价:￥" + item.getPrice_old());

        // True hides the view, so plat_type "6" hides the earnings line.
        helper.setGone(R.id.tx4, item.getPlat_type().equals("6"));
        // Parses tkfee and prints two decimals, e.g. "1.5" gives "奖:1.50元".
        helper.setText(R.id.tx4, "奖:" + String.format("%.2f", StringUtils.doStringToDouble(item.getTkfee())) + "元");

        // An empty sales count hides its line; otherwise the raw text is shown.
        if (TextUtils.isEmpty(item.getSellCount())) {
            helper.setGone(R.id.tx5, true);
        } else {
            helper.setGone(R.id.tx5, false);
            helper.setText(R.id.tx5, "销量:" + item.getSellCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

}

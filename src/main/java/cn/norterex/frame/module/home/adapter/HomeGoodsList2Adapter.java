/*
 * Binds goods entries to the rows of a RecyclerView list that supports load-more, using one row
 * layout. The public convert checks the row's view type and hands the item to the private
 * overload, which treats it as a HomeDataInfoGoods. That overload fills the picture, the title
 * with a platform icon tag, the new price and the struck-through old price, one discount or coupon
 * badge, an estimated-earnings line and the sales count. The settings row animation is applied
 * once, when the adapter is built.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.view.text.TagTextView;

import java.text.DecimalFormat;

public class HomeGoodsList2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {

    public static final int ITEM_TYPE_ARTICLE = 0;
    private DecimalFormat df = new DecimalFormat("0.00");

    public HomeGoodsList2Adapter() {
        // Passes null as the starting data, so rows appear only once data is set on the adapter
        // later.
        super(null);
        // Type 0 is the only view type registered, so it is the only one convert binds.
        addItemType(ITEM_TYPE_ARTICLE, R.layout.today_highlights_child_item2);
        SettingActivity.applyRvAnim(TinkApp.getApplication(), this);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        // The cast below expects every type-0 item to be a HomeDataInfoGoods.
        if (type == ITEM_TYPE_ARTICLE) {
            convert(helper, (HomeDataInfoGoods) item);
        }
    }

    private void convert(BaseViewHolder helper, HomeDataInfoGoods item) {
        ImageLoader.show((ImageView) helper.getView(R.id.image), item.getPict_url());
        TagTextView tv = helper.findView(R.id.tagTextView);
        tv.setText(item.getTitle());
        Drawable shopIcon = TinkApp.getApplication().getShopIcon(item.getPlat_type());
        // A platform with no icon gets a plain title with no tag set here.
        if (shopIcon != null) {
            tv.setTextTag(shopIcon);
        }
        helper.setText(R.id.tx2, "￥" + item.getPrice_new());
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        // OR-ing the flag keeps the paint's other flags and adds strike-through, and setting it
        // again on a recycled row leaves it unchanged.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("￥" + item.getPrice_old());

        // A discount wins over a coupon: with both present, only the discount badge shows.
        if (!TextUtils.isEmpty(item.getDiscount())) {//折扣
            helper.setGone(R.id.tv_discount, false);
            helper.setText(R.id.tv_discount, item.getDiscount());
            helper.setGone(R.id.tx3, true);
        } else {
            // Only the exact string "0" and empty values hide the coupon badge, so "0.00" shows as
            // "0.00元".
            if (!TextUtils.isEmpty(item.getCoupon_money()) && !item.getCoupon_money().equals("0")) {
                helper.setGone(R.id.tx3, false);
                helper.setText(R.id.tx3, item.getCoupon_money() + "元");
            } else {
                helper.setGone(R.id.tx3, true);

            }
            helper.setGone(R.id.tv_discount, true);
        }

        // setGone(true) hides the view, so the earnings line is hidden when plat_type is "6"; its
        // text is set either way.
        helper.setGone(R.id.tx4, item.getPlat_type().equals("6"));
        helper.setText(R.id.tx4, "预估赚:" + item.getTkfee());

        // The sales line is hidden whenever the count is empty, and otherwise shows it as text.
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

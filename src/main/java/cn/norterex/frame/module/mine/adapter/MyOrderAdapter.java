/*
 * Shows a user's order list in a RecyclerView with two row kinds, both drawn with the same item
 * layout. The adapter picks a binder from each row's view type, which BaseMultiItemQuickAdapter
 * takes from the item's getItemType. MyOrderBean reports ITEM_TYPE_ARTICLE, and rows of
 * ITEM_TYPE_ARTICLE_ZG are cast to MyZGOrderBean. Load-more support comes from implementing
 * LoadMoreModule.
 */
package cn.norterex.frame.module.mine.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.mine.bean.MyOrderBean;
import cn.norterex.frame.module.mine.bean.MyZGOrderBean;
import cn.norterex.frame.utils.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.view.text.TagTextView;

import java.text.DecimalFormat;

public class MyOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {
    public static final int ITEM_TYPE_ARTICLE = 0;
    public static final int ITEM_TYPE_ARTICLE_ZG = 1;

    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Starts with no data; rows are supplied later through the base adapter. Both types map to one
     * layout, so both binders find the same view ids.
     */
    public MyOrderAdapter() {
        super(null);

        addItemType(ITEM_TYPE_ARTICLE, R.layout.item_my_order);
        addItemType(ITEM_TYPE_ARTICLE_ZG, R.layout.item_my_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Each cast relies on the item's reported type matching its class; an unknown type leaves
        // the row unbound.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_ARTICLE:
                convert(holder, (MyOrderBean) item);
                break;
            case ITEM_TYPE_ARTICLE_ZG:
                convertZG(holder, (MyZGOrderBean) item);
                break;
            default:
                break;
        }
    }

    /**
     * 普通信息
     */
    private void convert(BaseViewHolder holder, MyOrderBean data) {
        ImageLoader.show((ImageView) holder.getView(R.id.image), data.getItem_img());
        TagTextView textView = holder.findView(R.id.tagTextView);
        textView.setText(data.getStitle());
        // The platform icon is added as a tag only when the app has a drawable for this platform
        // id, so other platforms show the title alone.
        Drawable drawable = TinkApp.getApplication().getShopIcon(data.getPlatid());
        if (drawable != null) {
            textView.setTextTag(drawable);
        }

        holder.setText(R.id.tv_time, data.getCreate_time());
        holder.setText(R.id.tv_type, data.getTKStatusStr());
        holder.setText(R.id.tv_order_number, data.getTrade_id());
        // Settled commission is shown only when the status is 3 and the fee is non-empty and not
        // one of the three zero spellings; otherwise the estimate is shown. For example, status 3
        // with fee "12.50" gives "佣金￥12.50", while status 3 with fee "0.00", or status 12, gives
        // "预估佣金￥" plus pub_share_pre_fee.
        if (3 == data.getTk_status() && !TextUtils.isEmpty(data.getTotal_commission_fee())
                && !"0".equals(data.getTotal_commission_fee())
                && !"0.0".equals(data.getTotal_commission_fee())
                && !"0.00".equals(data.getTotal_commission_fee())
        ) {
            holder.setText(R.id.tx2, "佣金￥" + data.getTotal_commission_fee());
        } else {
            holder.setText(R.id.tx2, "预估佣金￥" + data.getPub_share_pre_fee());
        }
        holder.setText(R.id.tx2_2, "￥" + data.getAlipay_total_price());
    }

    /**
     * 自购 信息
     */
    private void convertZG(BaseViewHolder holder, MyZGOrderBean data) {
        // Fills the image, title, time, order number and price from the self-purchase fields; the
        // status text comes straight from getState rather than from a code lookup.
        ImageLoader.show((ImageView) holder.getView(R.id.image), data.getSimage());
        TagTextView textView = holder.findView(R.id.tagTextView);
        textView.setText(data.getStitle());
        holder.setText(R.id.tv_time, data.getAddtime());
        holder.setText(R.id.tv_type, data.getState());
        holder.setText(R.id.tv_order_number, data.getOrderno());
        holder.setText(R.id.tx2_2, "￥" + data.getSprice());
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

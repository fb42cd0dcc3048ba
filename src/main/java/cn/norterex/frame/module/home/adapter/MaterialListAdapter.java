/*
 * Binds goods rows for the material list. Each row shows a tag, a cover, a title with a platform
 * mark, prices, a commission and a grid of up to three product pictures. The public convert
 * dispatches by view type to the private convert, which fills one row and wires its clicks.
 * Tapping the row or a picture opens the goods detail screen. The copy, share and pay views hand
 * the item to the owning fragment. Holders are recycled and rebound in full, so each view state is
 * set in both branches of every choice.
 */
package cn.norterex.frame.module.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.material.MaterialFragment;
import cn.norterex.frame.utils.CommonItemDecoration;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.StringUtils;
import cn.norterex.frame.utils.URLEncodeing;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.view.text.TagTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Implementing LoadMoreModule lets the base adapter attach its load-more support to this list.
 */
public class MaterialListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {
    public static final int ITEM_TYPE_ARTICLE = 0;
    /**
     * Receives the copy, share and pay actions; when it is null those three taps do nothing.
     */
    private MaterialFragment fragment;

    public MaterialListAdapter(MaterialFragment fragment) {
        // No initial list is passed; rows are supplied later through the base adapter's data
        // methods.
        super(null);
        this.fragment = fragment;
        // Only type 0 is registered, so every row inflates item_material_lay and must be a
        // HomeDataInfoGoods for the cast in convert.
        addItemType(ITEM_TYPE_ARTICLE, R.layout.item_material_lay);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // A view type with no case falls through the switch and leaves the row unbound.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_ARTICLE:
                convert(holder, (HomeDataInfoGoods) item);
                break;
        }
    }

    private void convert(BaseViewHolder holder, HomeDataInfoGoods superItem) {
        // The tag is URL-decoded before display.
        holder.setText(R.id.tv_top_tag, URLEncodeing.toURLDecoder(superItem.getTag()));
        ImageLoader.show((ImageView) holder.getView(R.id.image), superItem.getPict_url());
        TagTextView view = holder.findView(R.id.tagTextView);
        view.setText(superItem.getTitle());

        // The mark is added only when the app has an icon for this platform type; otherwise the
        // title shows without one.
        Drawable mark = TinkApp.getApplication().getShopIcon(superItem.getPlat_type());
        if (mark != null) {
            view.setTextTag(mark);
        }
        // A coupon amount above zero after StringUtils.doStringToDouble switches the price caption
        // and shows the coupon row; zero or below hides that row.
        if (StringUtils.doStringToDouble(superItem.getCoupon_money()) > 0) {
            holder.setText(R.id.tx2, "￥" + superItem.getPrice_new());
            holder.setText(R.id.tx2_2, "折后价");
            holder.setText(R.id.tx3, "￥" + superItem.getCoupon_money());
            holder.setVisible(R.id.ll_coupon_money, true);
        } else {
            holder.setText(R.id.tx2, "￥" + superItem.getPrice_new());
            holder.setText(R.id.tx2_2, "现价");
            holder.setVisible(R.id.ll_coupon_money, false);
        }
        holder.setText(R.id.tx4, "￥" + superItem.getTkfee());
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv);
        // small_images is pipe-separated, and the escape matters because a bare | would split
        // between every character. For example, "a|b|c|d" gives four entries, of which the first
        // three are kept.
        List<String> showImages = Arrays.asList(superItem.getSmall_images().split("\\|"));
        List<String> images = new ArrayList<>();
        // show at most three images
        if (showImages.size() > 2) {
            images.addAll(showImages.subList(0, 3));
        } else {
            images.addAll(showImages);
        }

        // The screen width minus 20 dp is shared evenly by the pictures. For example, a 1080 px
        // screen at density 3 gives (1080 - 60) / 3 = 340 px per column.
        final int gWidth = (TinkApp.getApplication().getScreenWidth() - UIUtil.dip2px(getContext(), 20)) / images.size();
        // One column per picture keeps every picture on a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), images.size()));
        int lineW = UIUtil.dip2px(getContext(), 5);
        // Holders are recycled, so the decoration from an earlier bind is removed first; without
        // this, each rebind would stack another 5 dp gap.
        if (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new CommonItemDecoration(0, lineW));
        // A fresh inner adapter is built on every bind. It holds this row's picture URLs and
        // captures superItem for its click handler.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_2_image) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageLoader.show((ImageView) helper.getView(R.id.iv), item);
                ImageView view = helper.findView(R.id.iv);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each picture is a square of the column width minus the gap, e.g. 340 - 15 = 325
                // px at density 3.
                layoutParams.width = gWidth - lineW;
                layoutParams.height = gWidth - lineW;
                view.setLayoutParams(layoutParams);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoActivity.start(getContext(), superItem);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.addData(images);
        // Platform type "6" hides both the ll_bottom and ll_tx4 sections; any other type shows
        // them.
        holder.setGone(R.id.ll_bottom, superItem.getPlat_type().equals("6"));
        holder.setGone(R.id.ll_tx4, superItem.getPlat_type().equals("6"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GoodsInfoActivity.start(getContext(), superItem);
            }
        });
        // The copy, share and pay views pass codes 1, 2 and 3, with the row's item, to
        // fragment.gotoInfoChange.
        holder.findView(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.gotoInfoChange(1, superItem);
                }
            }
        });
        holder.findView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.gotoInfoChange(2, superItem);
                }
            }
        });
        holder.findView(R.id.ll_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.gotoInfoChange(3, superItem);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}

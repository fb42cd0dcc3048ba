/*
 * Banner adapter for HomeDataInfoImage entries. Each page is a RatioRoundedImageView built in code
 * that fills the banner with a center crop and a corner radius of 20. Each bind loads the entry's
 * getUrl address through ImageLoader.
 */
package cn.norterex.frame.module.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.frame.module.home.bean.HomeDataInfoImage;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.widget.RatioRoundedImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class TinkBannerAdapter extends BannerAdapter<HomeDataInfoImage, TinkBannerAdapter.BannerViewHolder> {


    public TinkBannerAdapter(List<HomeDataInfoImage> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        RatioRoundedImageView imageView = new RatioRoundedImageView(parent.getContext());
        // The radius here is 20, against 10 in TinkBanner2Adapter; this is the only difference
        // between the two page views.
        imageView.setCornerRadius(20);
        //设置ImageView属性
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeDataInfoImage data, int position, int size) {

        // Only the entry's URL is used; position and size play no part in binding.
        ImageLoader.show(holder.imageView, data.getUrl());
    }


    /**
     * Keeps a reference to the page view, which is the holder's entire item view.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

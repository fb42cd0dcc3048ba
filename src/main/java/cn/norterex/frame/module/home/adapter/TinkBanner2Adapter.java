/*
 * Banner adapter for plain image URL strings. Each page is a RatioRoundedImageView built in code
 * that fills the banner, crops to center and has a corner radius of 10. Each bind loads the page's
 * URL through ImageLoader.
 */
package cn.norterex.frame.module.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.widget.RatioRoundedImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class TinkBanner2Adapter extends BannerAdapter<String, TinkBanner2Adapter.BannerViewHolder> {


    public TinkBanner2Adapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        RatioRoundedImageView imageView = new RatioRoundedImageView(parent.getContext());
        imageView.setCornerRadius(10);
        //设置ImageView属性
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {

        // The string itself is the image address, so the position and size arguments are not
        // needed.
        ImageLoader.show(holder.imageView, data);
    }


    /**
     * Keeps a reference to the page view, which onCreateHolder builds as the holder's entire item
     * view.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

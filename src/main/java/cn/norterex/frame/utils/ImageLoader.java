/*
 * Static helpers that turn image paths into full URLs and start image loads into an ImageView,
 * through either the project's GlideHelper builder or Glide directly. Relative paths get the image
 * or thumbnail base from the application's config bean prefixed. Values that already contain an
 * http or https scheme pass through unchanged. Each loader chooses its own placeholder, error
 * drawable, caching and transformation, and several pick a random placeholder on every call. No
 * state is kept between calls, and every method starts one request bound to the view's context.
 */
package cn.norterex.frame.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.norterex.basic.core.glide.GlideHelper;
import cn.norterex.basic.core.glide.progress.GlideApp;
import cn.norterex.basic.core.glide.transformation.BlurTransformation;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * @Description: 网络图片加载
 */
public class ImageLoader {

    /**
     * 补全URL
     */
    public static String completeUrl(String url) {
        // The scheme test uses indexOf, so a scheme anywhere in the string, not only at its start,
        // leaves the value as it is; null also passes through. Example: "/img/a.jpg" becomes
        // imagebase + "/img/a.jpg".
        if (url != null && url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
            return TinkApp.getApplication().getConfigBean().getConfig().getImagebase() + url;
        }
        return url;
    }

    /**
     * 补全URL
     */
    public static String thumbnailUrl(String url, String suffix) {
        // Same rule as completeUrl, but it uses the thumbnail base and appends the suffix after
        // the path. For example, "/img/a.jpg" with "/thum/300x300" becomes thumbase +
        // "/img/a.jpg/thum/300x300", while absolute URLs get no suffix.
        if (url != null && url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
            return TinkApp.getApplication().getConfigBean().getConfig().getThumbase() + url + suffix;
        }
        return url;
    }
    /**
     * 占位图
     */
    public static void image(ImageView imageView, String url) {

        // Shuffles the list returned by getPlaceHolder in place and takes its first entry as a
        // random placeholder; get(0) throws IndexOutOfBoundsException if that list is empty.
        List<Integer> list = TinkApp.getApplication().getPlaceHolder();

        Collections.shuffle(list);//打乱

        GlideHelper.with(imageView.getContext())
                .errorHolder(R.drawable.img_error)
                .placeHolder(list.get(0))
                .cache(true)
                .load(thumbnailUrl(url, "/thum/300x300"))
                .into(imageView);

    }

    /**
     * 占位图 有规格
     */
    public static void imageWithRate(ImageView imageView, String url, String rate) {

        // Same random placeholder as image, but the caller supplies the thumbnail suffix, which is
        // appended verbatim to relative paths only.
        List<Integer> list = TinkApp.getApplication().getPlaceHolder();

        Collections.shuffle(list);//打乱

        GlideHelper.with(imageView.getContext())
                .errorHolder(R.drawable.img_error)
                .placeHolder(list.get(0))
                .cache(true)
                .load(thumbnailUrl(url,  rate))
                .into(imageView);

    }

    /**
     * 占位图
     */
    public static void bigImage(ImageView imageView, String url) {

        // Loads the full-size image, with no thumbnail suffix, over a fixed gray placeholder.
        GlideHelper.with(imageView.getContext())
                .errorHolder(R.drawable.img_error)
                .placeHolder(R.drawable.img_gray)
                .cache(true)
                .load(completeUrl(url))
                .into(imageView);
    }


    /**
     * Like image, but the caller chooses the placeholder resource instead of a random one being
     * drawn.
     */
    public static void imageWithPlace(ImageView imageView, String url, int place) {
        GlideHelper.with(imageView.getContext())
                .errorHolder(R.drawable.img_error)
                .placeHolder(place)
                .cache(true)
                .load(thumbnailUrl(url, "/thum/300x300"))
                .into(imageView);
    }

    /**
     * 无错误图，无占位图, 单独使用的图像
     */
    public static void imageNoError(ImageView imageView, String url) {
        // Sets neither a placeholder nor an error drawable; the path is still completed against
        // the image base.
        GlideHelper.with(imageView.getContext())
                .cache(true)
                .load(completeUrl(url))
                .into(imageView);
    }

    /**
     * 无错误图，无占位图, 单独使用的图像
     */
    public static void imageNoError2(ImageView imageView, String url) {
        // Differs from imageNoError only in loading the URL exactly as given, so relative paths
        // are not resolved against the configured base.
        GlideHelper.with(imageView.getContext())
                .cache(true)
                .load(url)
                .into(imageView);
    }

    public static void gif(ImageView imageView, String url) {
        // Requests GIF decoding via asGif and uses the same holder drawable for both the loading
        // and the error state.
        GlideHelper.with(imageView.getContext())
                .asGif()
                .errorHolder(R.drawable.image_holder)
                .placeHolder(R.drawable.image_holder)
                .cache(true)
                .load(completeUrl(url))
                .into(imageView);
    }

    public static void banner(ImageView imageView, String url) {
        // Uses the same holder drawable for loading and error, with the full-size URL completed
        // against the image base.
        GlideHelper.with(imageView.getContext())
                .errorHolder(R.drawable.image_holder)
                .placeHolder(R.drawable.image_holder)
                .cache(true)
                .load(completeUrl(url))
                .into(imageView);
    }

    public static void userIcon(ImageView imageView, String url) {
        // Loads the string as given, without base completion, placeholder or error drawable.
        GlideHelper.with(imageView.getContext())
                .cache(true)
                .load(url)
                .into(imageView);
    }

    /**
     * Uri overload with the same bare settings as the String version.
     */
    public static void userIcon(ImageView imageView, Uri url) {
        GlideHelper.with(imageView.getContext())
                .cache(true)
                .load(url)
                .into(imageView);
    }

    /**
     * 无错误图，无占位图, 处理模糊化图片特化
     */
    public static void userBlur(final ImageView imageView, String url) {
        // TextUtils.isEmpty is true for both null and "", so either skips the request and shows
        // the transparent color resource directly.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.color.transparent);
            return;
        }
        GlideHelper.with(imageView.getContext())
                .cache(true)
                .load(url)
                .transformation(new BlurTransformation(0.2f))
                .into(imageView);
    }

    /**
     * 无错误图，无占位图, 处理模糊化图片特化
     */
    public static void userBlur(final ImageView imageView, Uri url) {
        // Only null is short-circuited here; any non-null Uri is passed on to the loader.
        if (url == null) {
            imageView.setImageResource(R.color.transparent);
            return;
        }
        GlideHelper.with(imageView.getContext())
                .cache(true)
                .load(url)
                .transformation(new BlurTransformation(0.2f))
                .into(imageView);
    }

    /**
     * 无错误图，无占位图, 处理模糊化图片特化
     */
    public static void userBlur(final ImageView imageView, int resId) {
        // Blurs a drawable resource; there is no empty-input guard, and the int goes straight to
        // load.
        GlideHelper.with(imageView.getContext())
                .cache(true)
                .load(resId)
                .transformation(new BlurTransformation(0.2f))
                .into(imageView);
    }

    /**
     * 随机占位图，淡入显示的图片
     */
    public static void showWithProgress(ImageView imageView, String url) {

        // nextInt(5) yields 0 to 4, and each value has a case, so the img_blue default only
        // satisfies definite assignment.
        Random random = new Random();

        int res = R.drawable.img_blue;

        switch (random.nextInt(5)) {
            case 0:
                res = R.drawable.img_blue;
                break;
            case 1:
                res = R.drawable.img_pink;
                break;
            case 2:
                res = R.drawable.img_green;
                break;
            case 3:
                res = R.drawable.img_yellow;
                break;
            case 4:
                res = R.drawable.img_gray;
                break;
        }

        // A 300 ms transition with cross-fade enabled fades the placeholder out while the loaded
        // image fades in.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();

        // Goes through GlideApp rather than GlideHelper and attaches a listener and a cross-fade
        // transition to the request.
        GlideApp.with(imageView.getContext())
                .asDrawable()
                .load(completeUrl(url))
                .listener(new RequestListener<Drawable>() {

                    // Returning false in both callbacks leaves Glide's default handling in place,
                    // so the error drawable or the loaded image is still set on the target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(new RequestOptions().placeholder(res))
                .error(R.drawable.img_error)
                .transition(DrawableTransitionOptions.with(factory))
                .into(imageView);
    }


    /**
     * 随机占位图的图片
     */
    public static void show(ImageView imageView, String url) {
        // Delegates with radius 0 and memory caching on, which selects the plain branch below.
        show(imageView, url, 0, true);
    }



    /**
     * 随机占位图的图片 带圆角
     */
    public static void show(ImageView imageView, String url, int radius, boolean cache) {


        // Same random pick among the five placeholder drawables as in showWithProgress.
        Random random = new Random();

        int res = R.drawable.img_blue;


        switch (random.nextInt(5)) {
            case 0:
                res = R.drawable.img_blue;
                break;
            case 1:
                res = R.drawable.img_pink;
                break;
            case 2:
                res = R.drawable.img_green;
                break;
            case 3:
                res = R.drawable.img_yellow;
                break;
            case 4:
                res = R.drawable.img_gray;
                break;
        }

        // A positive radius center-crops first and then rounds the corners by that many pixels, so
        // the corners follow the cropped bounds. A radius of zero or less skips both
        // transformations.
        if (radius > 0) {

            // skipMemoryCache(!cache) bypasses the memory cache when cache is false.
            // thumbnail(0.5f) first shows a half-size version of the same load, and
            // DiskCacheStrategy.RESOURCE keeps only the transformed result on disk.
            Glide.with(imageView.getContext())
                    .asDrawable()
                    .skipMemoryCache(!cache)
                    .load(completeUrl(url))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions()
                            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)))
                            .placeholder(res)
                            .error(R.drawable.img_error))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//只缓存处理后的图
                    .into(imageView);

        } else {

            // Same request as the branch above, but without the crop and corner transformations.
            Glide.with(imageView.getContext())
                    .asDrawable()
                    .skipMemoryCache(!cache)
                    .load(completeUrl(url))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions()
                            .placeholder(res)
                            .error(R.drawable.img_error))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//只缓存处理后的图
                    .into(imageView);
        }
    }


}

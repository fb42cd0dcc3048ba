/*
 * Builder for a single Glide request: with() makes a new helper for each load, the setters record
 * options in fields, and into() turns them into RequestOptions and starts the load. A zero
 * resource id means no placeholder or error image. Caching stays on unless cache(false) is called.
 */
package cn.norterex.basic.core.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Collects the options of one image load and starts it in into(). Loads for a finished or
 * destroyed activity are skipped.
 */
public class GlideHelper {

    private final Context mContext;
    private int mErrorHolder = 0;
    private int mPlaceHolder = 0;
    private boolean mCache = true;
    private boolean mGif = false;
    private Object mModel;
    private Transformation<Bitmap> mTransformation;

    private GlideHelper(Context context) {
        mContext = context;
    }

    public static GlideHelper with(Context context) {
        return new GlideHelper(context);
    }

    public GlideHelper errorHolder(@DrawableRes int errorHolder) {
        mErrorHolder = errorHolder;
        return this;
    }

    public GlideHelper placeHolder(@DrawableRes int placeHolder) {
        mPlaceHolder = placeHolder;
        return this;
    }

    /** true keeps the image in the memory and disk caches, false uses neither. */
    public GlideHelper cache(boolean cache) {
        mCache = cache;
        return this;
    }

    public GlideHelper asGif() {
        mGif = true;
        return this;
    }

    /** A URL String, a Uri or a resource id. */
    public GlideHelper load(Object model) {
        mModel = model;
        return this;
    }

    public GlideHelper transformation(Transformation<Bitmap> transformation) {
        mTransformation = transformation;
        return this;
    }

    public void into(ImageView imageView) {
        // Checked before Glide.with, which rejects a destroyed activity.
        if (isDestroyed(mContext)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (mPlaceHolder != 0) {
            options = options.placeholder(mPlaceHolder);
        }
        if (mErrorHolder != 0) {
            options = options.error(mErrorHolder);
        }
        // Turning the cache off skips both layers for this load only; copies cached by earlier
        // loads stay.
        if (!mCache) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (mTransformation != null) {
            options = options.transform(mTransformation);
        }
        RequestManager manager = Glide.with(mContext);
        // asGif decodes the model as an animated GIF; otherwise Glide picks the drawable type from
        // the data.
        RequestBuilder<?> builder = mGif ? manager.asGif() : manager.asDrawable();
        builder.load(mModel).apply(options).into(imageView);
    }

    private static boolean isDestroyed(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up. A context whose chain holds no
        // Activity, such as the Application, counts as alive, and the load goes ahead.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}

/*
 * A Glide bitmap transformation. transform() draws the source, filtered, into a smaller pooled
 * ARGB_8888 bitmap, copies its pixels to an int array and blurs them with alternating row and
 * column passes of boxBlur. equals, hashCode and updateDiskCacheKey depend only on the scale, so
 * two instances with the same scale share cached results.
 */
package cn.norterex.basic.core.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs an image: it is scaled down by the given factor (0.2 keeps a fifth of each side), then
 * box-blurred three times over, which comes close to a gaussian blur. The small result is scaled
 * up again by the view.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "cn.norterex.basic.core.glide.transformation.BlurTransformation";
    private static final int RADIUS = 4;
    private static final int PASSES = 3;

    private final float mScale;

    public BlurTransformation(float scale) {
        mScale = scale;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Each side is rounded and kept at least one pixel: a 1000×600 source at 0.2 gives
        // 200×120, and a 3×3 source at 0.1 gives 1×1.
        int width = Math.max(1, Math.round(toTransform.getWidth() * mScale));
        int height = Math.max(1, Math.round(toTransform.getHeight() * mScale));
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas scale maps the source's full size onto the small bitmap, and
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        for (int i = 0; i < PASSES; i++) {
            // The first call blurs rows into temp: lines of width pixels, neighbours 1 apart, line
            // starts width apart. The second blurs temp's columns back into pixels: lines of
            // height pixels, neighbours width apart, line starts 1 apart. After each pass the
            // result is back in pixels.
            boxBlur(pixels, temp, width, height, 1, width);
            boxBlur(temp, pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box blur along lines: lines of length n, count lines, step is the index distance
     * between neighbours on a line and lineStep between the starts of lines. Edges are clamped.
     */
    private static void boxBlur(int[] in, int[] out, int n, int count, int step, int lineStep) {
        // A radius of 4 gives a window of 9 pixels. Each channel sum stays at or below 9×255 =
        // 2295, well inside an int.
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < count; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sums for pixel 0: offsets -4 to -1 clamp to index 0, so pixel 0 counts
            // five times, alongside pixels 1 to 4.
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int p = in[start + clamp(k, n) * step];
                // Alpha uses the unsigned shift, so an opaque pixel gives 255 rather than a
                // negative number.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < n; i++) {
                // Writes the truncated average, then slides the window one step by dropping pixel
                // i-4 and adding pixel i+5, both clamped. Each pixel therefore costs the same
                // whatever the radius.
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int pOut = in[start + clamp(i - RADIUS, n) * step];
                int pIn = in[start + clamp(i + RADIUS + 1, n) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int n) {
        return i < 0 ? 0 : (i >= n ? n - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).mScale == mScale;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(mScale) * 31;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mScale).getBytes(Charset.forName("UTF-8")));
    }
}

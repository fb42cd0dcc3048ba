/*
 * Clips an image to a rounded rectangle by giving it an outline and turning on outline clipping.
 */
package cn.norterex.frame.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to rounded corners. */
public class RatioRoundedImageView extends AppCompatImageView {

    public RatioRoundedImageView(Context context) {
        // Creating it from code passes null attributes on to the main constructor.
        this(context, null);
    }

    public RatioRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre-crop fills the whole view, so the rounded corners frame the image with no empty
        // strips.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setCornerRadius(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read whenever the outline is computed, not fixed when the radius is
                // set.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipToOutline the outline shapes only shadows, not the drawn image.
        setClipToOutline(true);
    }
}

/*
 * Clips its image to a shape with a curved lower edge, rebuilt from the view's size on every draw.
 */
package cn.norterex.frame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A header image whose bottom edge is an arc. */
public class ArcImageView extends AppCompatImageView {
    private final Path path = new Path();

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw, so it always matches the current size.
        int w = getWidth(), h = getHeight();
        path.reset();
        // The path starts at the top-left corner and runs down the left side to 80% of the height.
        path.lineTo(0, h * 0.8f);
        // The control point sits at 120% of the height in the middle. For h = 100 the curve runs
        // from 80 down to exactly 100 at the centre (0.25·80 + 0.5·120 + 0.25·80), so it touches
        // the bottom edge.
        path.quadTo(w / 2f, h * 1.2f, w, h * 0.8f);
        path.lineTo(w, 0);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        // The image draws inside the clip, and restore removes the clip so later drawing is
        // unaffected.
        super.onDraw(canvas);
        canvas.restore();
    }
}

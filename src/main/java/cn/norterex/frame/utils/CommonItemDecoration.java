/*
 * Adds the same spacing around every RecyclerView item.
 */
package cn.norterex.frame.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Gaps between items: horizontalSpace between columns, verticalSpace between rows. */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets half of each gap on every side, so two neighbours add up to the full gap.
        // With horizontalSpace 20 there is 10 + 10 between columns, but only 10 at the outer
        // edges. Integer division drops the odd unit: 15 gives 7 + 7.
        outRect.set(horizontalSpace / 2, verticalSpace / 2, horizontalSpace / 2, verticalSpace / 2);
    }
}

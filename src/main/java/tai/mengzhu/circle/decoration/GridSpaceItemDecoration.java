/*
 * Splits the horizontal gap between the left and right offsets of neighbouring columns and puts
 * the vertical gap above every row except the first.
 */
package tai.mengzhu.circle.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid, none at its outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpaceItemDecoration(int spanCount, int horizontalSpacingPx, int verticalSpacingPx) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacingPx;
        this.verticalSpacing = verticalSpacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Worked for 3 columns and 30 px: column 0 gets 0 left and 20 right, column 1 gets 10 and
        // 10, column 2 gets 20 and 0, so each gap adds up to 30 and every cell gives up 20.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Positions below spanCount make up the first row; the column comes from the position
        // alone, one span per item.
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}

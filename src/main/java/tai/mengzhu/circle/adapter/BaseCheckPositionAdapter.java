package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list with one checked row at checkPosition.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Starts at 0, so the first row is checked until selectPosition moves the check.
     */
    protected int checkPosition;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Moves the check to position and redraws both rows; false when it was already there.
     */
    public boolean selectPosition(int position) {
        if (position == checkPosition) {
            return false;
        }
        int old = checkPosition;
        checkPosition = position;
        // Both rows are redrawn so the old one loses its mark and the new one gains it.
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }
}

/*
 * Entry for a multi-type BaseRecyclerViewAdapterHelper list; getItemType returns the view type
 * fixed at construction.
 */
package tai.mengzhu.circle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class WatermarkModel implements MultiItemEntity {
    private final int itemType;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public WatermarkModel(int itemType) {
        this.itemType = itemType;
    }
}

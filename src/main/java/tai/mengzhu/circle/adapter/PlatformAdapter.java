/*
 * Shows plain strings as platform labels and draws the row at checkPosition as selected.
 * checkPosition is inherited and starts at the first row.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;

public final class PlatformAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public PlatformAdapter() {
        super(R.layout.item_platform);

        checkPosition = 0;
    }

    @Override
    protected void convert( BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tvPlatform, item);
        // A row is selected when its item's position, as found by getItemPosition, equals
        // checkPosition.
        baseViewHolder.getView(R.id.tvPlatform).setSelected(checkPosition == getItemPosition(item));
    }
}

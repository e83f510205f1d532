/*
 * Binds DataModel items to home_item2 cells, using a packaged resource for the picture instead of
 * a loaded image.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter2() {
        super(R.layout.home_item2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,  DataModel dataModel) {
        // icon must be a drawable resource id. It is set as the background of the img view, not as
        // an image source.
        baseViewHolder.setBackgroundResource(R.id.img,dataModel.icon);
        baseViewHolder.setText(R.id.title, dataModel.title);
    }
}

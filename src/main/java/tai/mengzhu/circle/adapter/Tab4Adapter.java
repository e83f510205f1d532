/*
 * Binds DataModel items to tab4_item cells. Glide loads img, showing the launcher icon as a
 * placeholder, and the title text is set.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;

import tai.mengzhu.circle.entity.DataModel;

public class Tab4Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab4Adapter() {
        super(R.layout.tab4_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,  DataModel dataModel) {
        // Only img and title are read from each DataModel. The placeholder shows until the image
        // has loaded.
        Glide.with(getContext())
                .load(dataModel.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));

        baseViewHolder.setText(R.id.title, dataModel.title);
    }
}

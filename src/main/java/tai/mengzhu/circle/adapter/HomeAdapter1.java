package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;

import tai.mengzhu.circle.entity.DataModel;

/**
 * Grid cell for data models: image loaded from the model's address, with the launcher icon shown
 * while loading.
 */
public class HomeAdapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter1() {
        super(R.layout.home_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,  DataModel dataModel) {
        ((RequestBuilder) Glide.with(getContext())
                .load(dataModel.img)
                .placeholder(R.mipmap.ic_launcher))
                .into((ImageView) baseViewHolder.findView(R.id.img));

        // The title id comes from the media library's R class, so the item layout must use that
        // same id.
        baseViewHolder.setText(androidx.media.R.id.title, dataModel.title);
    }
}

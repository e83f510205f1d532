/*
 * Binds DataModel items to home_item cells. It loads img with Glide, sets the title and shows a
 * category label chosen from the numeric type.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeAdapter3 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter3() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,  DataModel dataModel) {
        // The launcher icon shows as a placeholder until img has loaded.
        Glide.with(getContext())
                .load(dataModel.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));

        baseViewHolder.setText(R.id.title, dataModel.title);
        // Only type 0 gives the first label; any other value, not just 1, gives the second.
        baseViewHolder.setText(R.id.type, dataModel.type == 0 ? "经典影视" : "好看热门");
    }
}

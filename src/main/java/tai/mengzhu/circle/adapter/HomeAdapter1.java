/*
 * Binds DataModel items to home_item1 cells. Glide loads img into the image view, showing the
 * launcher icon as a placeholder, and the title text is set.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeAdapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter1() {
        // This layout is inflated for every row the adapter creates.
        super(R.layout.home_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,  DataModel dataModel) {
        // getContext() ties the Glide request to the adapter's context. The placeholder shows
        // until img has loaded.
        Glide.with(getContext())
                .load(dataModel.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));

        baseViewHolder.setText(R.id.title, dataModel.title);
    }
}

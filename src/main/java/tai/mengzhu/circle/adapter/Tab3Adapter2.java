/*
 * Binds LinkModel items to tab3_item2 cells. It loads img with Glide, showing the launcher icon as
 * a placeholder, and sets the title.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;

import tai.mengzhu.circle.entity.LinkModel;

public class Tab3Adapter2 extends BaseQuickAdapter<LinkModel,BaseViewHolder> {
    public Tab3Adapter2() {
        // This layout id alone sets the cell's look apart from the tab3_item1 binding.
        super(R.layout.tab3_item2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,  LinkModel linkModel) {
        Glide.with(getContext())
                .load(linkModel.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));

        baseViewHolder.setText(R.id.title, linkModel.title);
    }

}

/*
 * Binds LinkModel items to tab3_item1 cells. Glide loads img into the image view, showing the
 * launcher icon as a placeholder, and the title text is set.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;

import tai.mengzhu.circle.entity.LinkModel;

public class Tab3Adapter1 extends BaseQuickAdapter<LinkModel,BaseViewHolder> {
    public Tab3Adapter1() {
        super(R.layout.tab3_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,  LinkModel linkModel) {
        // getContext() ties the image request to the adapter's context. The placeholder shows
        // until img has loaded.
        Glide.with(getContext())
                .load(linkModel.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));

        baseViewHolder.setText(R.id.title, linkModel.title);
    }

}

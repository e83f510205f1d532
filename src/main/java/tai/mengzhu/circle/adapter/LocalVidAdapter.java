/*
 * Grid cell adapter for LocalVideoActivity that shows each MediaModel's thumbnail and name.
 * Implementing LoadMoreModule gives getLoadMoreModule a module that drives paging.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.na.ma.whzh.R;
import com.quexin.pickmedialib.model.MediaModel;

public class LocalVidAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements LoadMoreModule {
    public LocalVidAdapter() {
        super(R.layout.item_local_vid);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaModel mediaModel) {
        // Glide is given the file path and decodes a preview frame from the video. The launcher
        // icon shows until that frame is ready.
        Glide.with (getContext ())
                .load (mediaModel.getPath ())
                .placeholder (R.mipmap.ic_launcher)
                .into ((ImageView)baseViewHolder.getView (R.id.iv));

        baseViewHolder.setText(R.id.title,mediaModel.getName());
    }

}

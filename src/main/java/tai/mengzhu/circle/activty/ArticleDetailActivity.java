/*
 * Opens a screen for one DataModel: start puts the item into the intent under "item", and initView
 * reads it back under the same key to fill the top bar's title, the image and the text, with a
 * back button that closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DataModel;

/**
 * One item: its title in the bar, its image and its text.
 */
public class ArticleDetailActivity extends AdActivity {
    public static void start(Context context, DataModel item) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // The key must match the one initView reads; putExtra takes the item as a Serializable,
        // which DataModel implements.
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        // With no "item" extra this is null and item.title throws, so the screen has to be opened
        // through start.
        DataModel item = (DataModel) getIntent().getSerializableExtra("item");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(item.title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Glide shows the launcher icon while the image at item.img loads.
        Glide.with(this).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.content)).setText(item.content);
    }
}

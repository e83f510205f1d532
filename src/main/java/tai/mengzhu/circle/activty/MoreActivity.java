/*
 * Lists the data items of one type in a two-column grid. start passes the type string as the
 * "type" extra. initView reads it back, uses it as the title and as the key for LocalDataDao, and
 * tapping an item opens ArticleDetailActivity with that item. The topbar and list fields are
 * assigned by MoreActivity_ViewBinding, which must have run before initView uses them.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.na.ma.whzh.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.tools.LocalDataDao;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeAdapter1;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * The same string serves as the screen title and as the query key.
     */
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", str);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // getStringExtra returns null if the activity was started without this extra.
        String str = getIntent().getStringExtra("type");
        topbar.setTitle(str);
        setupList(str);
    }

    private void setupList(String str) {
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 16), QMUIDisplayHelper.dp2px(context, 16)));
        HomeAdapter1 adapter1 = new HomeAdapter1();
        list.setAdapter(adapter1);
        // The adapter is passed along so that onItemClick reads the tapped item from it by
        // position.
        adapter1.setOnItemClickListener((baseQuickAdapter, view1, i) -> onItemClick(adapter1, baseQuickAdapter, view1, i));
        // The query returns its list directly, so the grid is filled during initView.
        adapter1.setList(LocalDataDao.queryDataModelsByType(str));
    }

    private void onItemClick(HomeAdapter1 adapter1, BaseQuickAdapter baseQuickAdapter, View view1, int i) {
        ArticleDetailActivity.start(context, adapter1.getItem(i));
    }

    private void onBackClick(View view) {
        finish();
    }
}

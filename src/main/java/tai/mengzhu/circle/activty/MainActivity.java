/*
 * Sets up the home screen in initView: three buttons start ExtractVideoActivity, LianJieActivity
 * and LocalVideoActivity, and four grids are filled from DataProvider and LocalDataDao. setUpList
 * gives each grid a GridLayoutManager with its own column count and attaches its adapter before
 * the list is set. Each grid's click listener reads the tapped item back from its adapter by
 * position and opens a screen with it, either whole or by its title.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeAdapter2;
import tai.mengzhu.circle.adapter.HomeAdapter3;
import tai.mengzhu.circle.adapter.Tab3Adapter1;
import tai.mengzhu.circle.adapter.Tab4Adapter;
import tai.mengzhu.circle.tools.DataProvider;
import tai.mengzhu.circle.tools.LocalDataDao;

/**
 * The home screen: the quiz sets, the categories, the dramas, the matching game's film types and
 * the buttons of the video screens.
 */
public class MainActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getString(R.string.app_name));
        findViewById(R.id.btn_extract).setOnClickListener(v -> startActivity(new Intent(this, ExtractVideoActivity.class)));
        findViewById(R.id.btn_link_play).setOnClickListener(v -> startActivity(new Intent(this, LianJieActivity.class)));
        findViewById(R.id.btn_local_video).setOnClickListener(v -> startActivity(new Intent(this, LocalVideoActivity.class)));

        Tab4Adapter quizAdapter = new Tab4Adapter();
        // Four columns for the quiz sets; the later calls give the categories 3, the dramas 2 and
        // the film types 3.
        setUpList(R.id.quiz_list, quizAdapter, 4);
        quizAdapter.setList(DataProvider.loadQuizList());
        // The position is the question set that AskActivity shows.
        quizAdapter.setOnItemClickListener((adapter, view, position) -> AskActivity.start(this, quizAdapter.getItem(position), position));

        HomeAdapter2 categoryAdapter = new HomeAdapter2();
        setUpList(R.id.category_list, categoryAdapter, 3);
        categoryAdapter.setList(DataProvider.loadCategoryList());
        // Only the category's title goes on, so MoreActivity has just that string to work from.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> MoreActivity.start(this, categoryAdapter.getItem(position).title));

        HomeAdapter3 dramaAdapter = new HomeAdapter3();
        setUpList(R.id.drama_list, dramaAdapter, 2);
        // Unlike the other grids, the dramas come from LocalDataDao, which is called with 0 and 8;
        // each item is handed whole to ArticleDetailActivity.
        dramaAdapter.setList(LocalDataDao.queryDataModels(0, 8));
        dramaAdapter.setOnItemClickListener((adapter, view, position) -> ArticleDetailActivity.start(this, dramaAdapter.getItem(position)));

        Tab3Adapter1 linkAdapter = new Tab3Adapter1();
        setUpList(R.id.link_list, linkAdapter, 3);
        linkAdapter.setList(DataProvider.loadLinkModels());
        // As with the categories, LinkActivity gets only the title.
        linkAdapter.setOnItemClickListener((adapter, view, position) -> LinkActivity.start(this, linkAdapter.getItem(position).title));
    }

    /**
     * Shared by all four grids: finds the list by id, lays it out in spanCount columns and
     * attaches the adapter.
     */
    private void setUpList(int id, BaseQuickAdapter<?, ?> adapter, int spanCount) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new GridLayoutManager(this, spanCount));
        list.setAdapter(adapter);
    }
}

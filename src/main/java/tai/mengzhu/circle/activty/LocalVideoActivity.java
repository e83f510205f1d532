/*
 * Shows the device's videos in a two-column grid and loads them page by page. initView sets up the
 * top bar, banners, adapter and list, then either loads the first page at once or, without storage
 * permission, shows an empty view whose button asks for permission. Every load goes through
 * reloadVideos, which asks MediaUtils for the page in pageIndex and hands the result to
 * onVideosLoaded on the UI thread. The load-more listener and onVideosLoaded share pageIndex: the
 * listener raises it before each load, and onVideosLoaded reads it to decide whether to replace or
 * append.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.na.ma.whzh.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.PermissionUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import lib.permission.core.PermissionHelper;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.LocalVidAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;

public final class LocalVideoActivity extends AdActivity {
    private LocalVidAdapter adapter;
    /**
     * Zero-based page number. Page 0 replaces the list and controls the empty view; later pages
     * append.
     */
    private int pageIndex;
    /**
     * Created lazily by findCachedView and maps view ids to the views found for them.
     */
    private HashMap<Integer, View> viewCache;

    private void reloadVideos() {
        MediaUtils.loadVideos(context, pageIndex, mediaModels -> {
            // Posting to the top bar runs onVideosLoaded on the UI thread, whichever thread
            // delivers the result. Returning Unit.INSTANCE satisfies the Kotlin function type of
            // the callback.
            findCachedView(R.id.topbar).post(() -> onVideosLoaded(mediaModels));
            return Unit.INSTANCE;
        });
    }

    private void onVideosLoaded(List<MediaModel> mediaModels) {
        // There are four cases. A non-empty first page hides the empty view and replaces the data.
        // A non-empty later page appends and marks load-more complete so it can fire again. An
        // empty first page shows the no-videos message. An empty later page ends paging.
        if (mediaModels.size() > 0) {
            if (pageIndex == 0) {
                ((QMUIEmptyView) findCachedView(R.id.empty)).hide();
                adapter.setList(mediaModels);
            } else {
                adapter.addData(mediaModels);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (pageIndex == 0) {
                ((QMUIEmptyView) findCachedView(R.id.empty)).show(false, "暂无视频文件", null, null, null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
        Log.d ("TAG", "loadOver: " + adapter.getData ().size());
        Log.d("TAG", "mPageIndex: " + pageIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("本地视频");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(view -> finish());
        showBanners((FrameLayout) findCachedView(R.id.bannerView), (FrameLayout) findCachedView(R.id.bannerView2));

        adapter = new LocalVidAdapter();
        // With auto load-more and a preload number of 1, the listener fires when scrolling comes
        // within one item of the end.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule ().setPreLoadNumber(1);
        RecyclerView list = (RecyclerView) findCachedView(R.id.list);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The first argument, 2, matches the two spans of the GridLayoutManager above.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 10)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            MediaModel mediaModel = adapter.getItem(position);
            // Tapping a cell plays that video in SimplePlayer, using its name and path.
            SimplePlayer.start(activity, mediaModel.getName(), mediaModel.getPath());
        });
        // Either permission is enough to load at once. The grant button only requests
        // WRITE_EXTERNAL_STORAGE.
        if (PermissionHelper.isGranted (context, Manifest.permission.MANAGE_EXTERNAL_STORAGE) ||
                PermissionHelper.isGranted (context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            reloadVideos();
        }else {
            ((QMUIEmptyView) findCachedView(R.id.empty)).show(false, "未授予储存权限，无法获取本地视频", "", "去授权", v -> PermissionUtils.requestPermissions(activity, "用于获取本地视频", new PermissionUtils.Callback() {
                @Override
                public void onDenied() {
                }

                @Override
                public void onGranted() {
                    // pageIndex is still 0 here, so the granted load fills the first page and
                    // hides the empty view.
                    reloadVideos();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
        // The page number rises before the load so that onVideosLoaded sees it. After the first
        // page, pageIndex goes from 0 to 1 and the results are appended.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            reloadVideos();
        });
    }

    // Looks a view up once by id and keeps it for later calls
    public View findCachedView(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A stored null counts as a miss, so an id that findViewById cannot find is searched again
        // on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}

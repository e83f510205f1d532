/*
 * Tests the local video list against a fake media store provider registered under MediaStore's
 * authority. The static count that open() sets decides how many rows each query returns, newest
 * first. That count keeps the test and the provider in step, since Robolectric creates the
 * provider itself. The tests cover paging in steps of 20 until a page comes back empty, the empty
 * view when there are no videos, and the permission flow, where the list loads only after the
 * grant result arrives.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.na.ma.whzh.R;
import com.quexin.pickmedialib.model.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Ui.assertPlays;
import static tai.mengzhu.circle.Ui.click;
import static tai.mengzhu.circle.Ui.tapItem;
import static tai.mengzhu.circle.Ui.texts;
import static tai.mengzhu.circle.Ui.waitFor;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {
    /**
     * Static because the provider is built by class, not by the test; open() must set it before
     * any query.
     */
    private static int videos;
    private LocalVideoActivity activity;
    private BaseQuickAdapter<MediaModel, ?> adapter;

    /** The device's media store, holding the given number of videos, newest last added. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The screen must ask for newest first, and any other order fails here.
            assertEquals(MediaStore.Video.Media.DATE_ADDED + " DESC", sortOrder);
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows run from the highest number down, so with 25 videos the first row is
            // video25.mp4. Values are added by column name, so only the columns in the screen's
            // projection are filled.
            for (int i = videos; i > 0; i--) {
                cursor.newRow().add(MediaStore.Video.Media.DISPLAY_NAME, "video" + i + ".mp4")
                        .add(MediaStore.Video.Media.DATA, "/sdcard/Movies/video" + i + ".mp4");
            }
            // Selection and arguments are not read, so every query returns the full set.
            return cursor;
        }

        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private void open(int count, boolean permitted) {
        videos = count;
        // Registers MediaStoreProvider for the media store authority, so the screen's queries
        // there reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        if (permitted) {
            // Granted before the activity is built, so the screen finds the permission as soon as
            // it starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        activity = Robolectric.setupActivity(LocalVideoActivity.class);
        adapter = (BaseQuickAdapter<MediaModel, ?>) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
    }

    /**
     * Brings the last row into view, then runs 100 ms of work posted to the main looper so the
     * list can react.
     */
    private void scrollToEnd() {
        ((RecyclerView) activity.findViewById(R.id.list)).scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void pagesLoadAtTheEndUntilAnEmptyOneAndATapPlays() throws Exception {
        open(25, true);
        // 25 videos give a first page of 20, then a second of the remaining 5, then a third that
        // is empty and ends loading.
        waitFor(() -> adapter.getData().size() == 20);
        assertEquals("video25.mp4", adapter.getItem(0).getName());
        scrollToEnd();
        waitFor(() -> adapter.getData().size() == 25);
        scrollToEnd();
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(25, adapter.getData().size());

        ((RecyclerView) activity.findViewById(R.id.list)).scrollToPosition(0);
        // After scrolling back to the top, row 0 has a view holder to tap, and it is the newest
        // video.
        tapItem(activity.findViewById(R.id.list), 0);
        assertPlays(shadowOf(activity).getNextStartedActivity(), "/sdcard/Movies/video25.mp4");
    }

    @Test
    public void noVideosShowsTheEmptyView() throws Exception {
        open(0, true);
        waitFor(() -> texts(activity.findViewById(R.id.empty)).contains("暂无视频文件"));
    }

    @Test
    public void withoutPermissionGrantingLoadsTheList() throws Exception {
        open(3, false);
        // Without the permission, the empty view offers a grant button in place of the list.
        assertTrue(texts(activity.findViewById(R.id.empty)).contains("去授权"));
        click(activity.findViewById(R.id.empty_view_button));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The grant is made on the application before the result callback, so any check inside
        // onRequestPermissionsResult sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> adapter.getData().size() == 3);
        assertTrue(!activity.findViewById(R.id.empty).isShown());
    }
}

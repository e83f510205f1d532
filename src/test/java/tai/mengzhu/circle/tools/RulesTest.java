/*
 * Checks the rules the screens build on. They cover LocalDataDao's paging, type and film queries,
 * and that those queries close their databases. They also cover how DataProvider turns films into
 * picture and title beans, the gaps GridSpaceItemDecoration leaves around grid cells, and
 * PlatformAdapter's single selection.
 */
package tai.mengzhu.circle.tools;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.adapter.PlatformAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.LinkDataBean;
import tai.mengzhu.circle.entity.LinkModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the screens rest on: the queries, the game's pairs, the grid gaps, the check.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void queriesPageByOffsetMatchTypesAndCapFilms() throws Exception {
        List<DataModel> all = LocalDataDao.queryDataModels(0, 100);
        // The arguments are an offset and a count, so (2, 3) returns rows 2, 3 and 4 of the full
        // list: the page's first entry matches all.get(2) and its last matches all.get(4).
        List<DataModel> page = LocalDataDao.queryDataModels(2, 3);
        assertEquals(3, page.size());
        assertEquals(all.get(2).title, page.get(0).title); // the page number is the row offset
        assertEquals(all.get(4).content, page.get(2).content);

        assertEquals(4, LocalDataDao.queryDataModelsByType("言情").size());
        // A type must match whole; a part of it matches nothing.
        assertEquals(0, LocalDataDao.queryDataModelsByType("言").size());

        List<LinkModel> love = LocalDataDao.queryLinkModels("爱情");
        // Nine films match but eight come back, so the result is capped at eight.
        assertEquals(8, love.size()); // nine films name 爱情 among their types
        assertTrue(LocalDataDao.queryLinkModels("战争").size() >= 2);
        for (LinkModel model : love) {
            assertTrue(model.title.length() > 0 && model.img.startsWith("file:///android_asset/"));
        }

        // getActiveDatabases is not public, so it is reached by reflection; it lists the databases
        // still referenced, and each must be closed.
        Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        active.setAccessible(true);
        for (SQLiteDatabase db : (List<SQLiteDatabase>) active.invoke(null)) {
            assertFalse(db.getPath(), db.isOpen()); // each query closes its database
        }
    }

    @Test
    public void eachFilmGivesAPictureAndATitleOnAShuffledRow() {
        List<LinkModel> films = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            films.add(new LinkModel("film" + i, "img" + i));
        }
        // Six films give twelve beans, a picture and then a title for each film, in film order.
        ArrayList<LinkDataBean> beans = DataProvider.buildLinkDataBeans(films);
        assertEquals(12, beans.size());
        boolean[] rows = new boolean[6];
        for (int i = 0; i < 6; i++) {
            LinkDataBean picture = beans.get(2 * i);
            LinkDataBean title = beans.get(2 * i + 1);
            // A picture has type "1", column 0, row i and the image as content. Its title has type
            // "0", column 1 and the film name. Both carry question number i.
            assertEquals(Arrays.asList("1", 0, i, "img" + i, i), Arrays.asList(picture.getType(), picture.getCol(), picture.getRow(), picture.getContent(), picture.getQ_num()));
            assertEquals(Arrays.asList("0", 1, "film" + i, i), Arrays.asList(title.getType(), title.getCol(), title.getContent(), title.getQ_num()));
            // No two titles may share a row, so the six titles fill rows 0 to 5 in some order.
            assertFalse(rows[title.getRow()]);
            rows[title.getRow()] = true;
        }
        // No films give no beans, without an error.
        assertEquals(0, DataProvider.buildLinkDataBeans(new ArrayList<>()).size());
    }

    /**
     * Measures and lays out the list at 600 by 600 pixels so its children exist and have bounds.
     * It runs again after a selection change so the new state reaches the views.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
    }

    @Test
    public void gridGapsAreEvenBetweenCellsAndNoneAtTheEdges() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        PlatformAdapter adapter = new PlatformAdapter();
        adapter.setList(Arrays.asList("a", "b", "c", "d"));
        list.setAdapter(adapter);
        // Three columns, 30 pixels between columns and 12 between rows, as the expected offsets
        // below bear out.
        list.addItemDecoration(new GridSpaceItemDecoration(3, 30, 12));
        FrameLayout parent = new FrameLayout(list.getContext());
        parent.addView(list);
        layout(list);
        // The 30-pixel column gap is spread over three cells, each giving up 20. The first cell
        // takes 0 left and 20 right, the middle 10 and 10, the last 20 and 0. Each gap between
        // neighbours is then 20 + 10 = 30, and only the second row's cell gets a 12-pixel top.
        int[][] expected = {{0, 0, 20}, {0, 10, 10}, {0, 20, 0}, {12, 0, 20}}; // top, left, right
        for (int position = 0; position < 4; position++) {
            Rect offsets = new Rect();
            // The decorated bounds are the cell's bounds widened by the decoration's offsets, so
            // subtracting the cell's own edges leaves those offsets.
            list.getDecoratedBoundsWithMargins(list.findViewHolderForAdapterPosition(position).itemView, offsets);
            View cell = list.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(Arrays.asList(expected[position][0], expected[position][1], expected[position][2]),
                    Arrays.asList(cell.getTop() - offsets.top, cell.getLeft() - offsets.left, offsets.right - cell.getRight()));
        }

        assertFalse(adapter.selectPosition(0)); // the first platform starts checked
        // selectPosition returns true only when the selection moves. Choosing the item already
        // checked, 0 at first and 2 afterwards, returns false.
        assertTrue(adapter.selectPosition(2));
        assertFalse(adapter.selectPosition(2));
        layout(list);
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.findViewById(com.na.ma.whzh.R.id.tvPlatform).isSelected());
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.na.ma.whzh.R.id.tvPlatform).isSelected());
    }
}

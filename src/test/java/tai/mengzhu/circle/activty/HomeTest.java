/*
 * Checks that each list and button on the home screen starts the right screen with the right
 * extras. The tap helper first asserts a list's row count, then taps one row and returns the
 * intent that tap started. Each step therefore checks both the data the home screen loaded and
 * where a tap leads.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.na.ma.whzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.entity.DataModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Ui.click;
import static tai.mengzhu.circle.Ui.tapItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built anew for each test, since JUnit makes a fresh instance of the class for every test
     * method.
     */
    private final MainActivity home = Robolectric.setupActivity(MainActivity.class);

    /**
     * Returns null if the tap started nothing, which the callers' getComponent() would turn into a
     * NullPointerException.
     */
    private Intent tap(int listId, int count, int position) {
        RecyclerView list = home.findViewById(listId);
        assertEquals(count, list.getAdapter().getItemCount());
        tapItem(list, position);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachListTapOpensItsScreenWithTheItem() {
        Intent quiz = tap(R.id.quiz_list, 8, 3);
        assertEquals(AskActivity.class.getName(), quiz.getComponent().getClassName());
        // On the quiz list the tapped position, 3, travels as the int extra "type", with the row
        // itself as the serializable "item".
        assertEquals(3, quiz.getIntExtra("type", -1));
        assertEquals("中国电影剧情答题", ((DataModel) quiz.getSerializableExtra("item")).title);

        Intent category = tap(R.id.category_list, 3, 1);
        assertEquals(MoreActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("网剧", category.getStringExtra("type"));

        Intent drama = tap(R.id.drama_list, 8, 0);
        assertEquals(ArticleDetailActivity.class.getName(), drama.getComponent().getClassName());
        DataModel item = (DataModel) drama.getSerializableExtra("item");
        assertEquals("琅琊榜", item.title);
        assertEquals("file:///android_asset/image/1.jpeg", item.img);

        Intent link = tap(R.id.link_list, 10, 0);
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("爱情", link.getStringExtra("type"));
    }

    @Test
    public void buttonsOpenTheVideoScreens() {
        int[] buttons = {R.id.btn_extract, R.id.btn_link_play, R.id.btn_local_video};
        Class<?>[] screens = {ExtractVideoActivity.class, LianJieActivity.class, LocalVideoActivity.class};
        // Buttons and screens are paired by index. getNextStartedActivity takes each intent off
        // the queue, so every round reads only its own click.
        for (int i = 0; i < buttons.length; i++) {
            click(home.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

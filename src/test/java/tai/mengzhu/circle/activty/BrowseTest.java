/*
 * Robolectric tests for the category screen. The first test opens the screen for a type and checks
 * its title and row count. It then taps the first row and builds the detail screen from the intent
 * that tap started. The detail screen must show that row's title, content and image, and close
 * from the top bar's back item. The second test checks that a type with no rows still gets a list,
 * only an empty one.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.entity.DataModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Ui.click;
import static tai.mengzhu.circle.Ui.tapItem;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Builds, creates, starts and resumes the category screen, with the type as the "type" string
     * extra. That is the same key the home screen's category list puts on its intent.
     */
    private static MoreActivity category(String type) {
        return Robolectric.buildActivity(MoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void aCategoryListsItsRowsAndATapShowsOne() {
        MoreActivity more = category("网剧");
        assertEquals("网剧", more.topbar.getTitleView().getText().toString());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) more.list.getAdapter();
        assertEquals(4, adapter.getItemCount());
        DataModel first = (DataModel) adapter.getItem(0);
        assertEquals("隐秘的角落", first.title);

        tapItem(more.list, 0);
        Intent started = shadowOf(more).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        // The detail screen is built from the very intent the tap started, so its extras are the
        // ones the list actually sent.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, started).setup().get();
        assertEquals(first.title, ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals(first.content, ((TextView) detail.findViewById(R.id.content)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.img)).getDrawable());

        // The back item must finish the detail screen, and isFinishing reports that straight after
        // the click.
        click(detail.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTypeWithNoRowsGivesAnEmptyList() {
        // Even when nothing matches the type there is still an adapter, so getAdapter() must not
        // be null here.
        assertEquals(0, category("纪录片").list.getAdapter().getItemCount());
    }
}

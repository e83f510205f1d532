/*
 * Tests the game that links film pictures to film titles. open() builds the screen for a type and
 * sorts the link view's children by their LinkDataBean tag: column 0 goes to pictures, any other
 * column to titles. titleOf pairs a picture with its title through the question number they share.
 * One test links every pair correctly and expects a single correct result with no red links. The
 * other swaps the last two titles and expects exactly those links red, plus the result text.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.LinkDataBean;
import tai.mengzhu.circle.view.LinkLineView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.Ui.click;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {
    private LinkActivity activity;
    /**
     * Filled by open() in child order; kept as fields so titleOf can search them.
     */
    private final List<View> pictures = new ArrayList<>();
    private final List<View> titles = new ArrayList<>();

    private void open(String type) {
        activity = Robolectric.buildActivity(LinkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LinkActivity.class).putExtra("type", type)).setup().get();
        assertEquals(type, activity.topbar.getTitleView().getText().toString());
        for (int i = 0; i < activity.linkLineView.getChildCount(); i++) {
            View child = activity.linkLineView.getChildAt(i);
            (((LinkDataBean) child.getTag()).getCol() == 0 ? pictures : titles).add(child);
        }
    }

    /** The title view whose film is the picture's film. */
    private View titleOf(View picture) {
        // Pairs by q_num, which a picture and its title share; a title's row may differ from its
        // picture's, so position cannot be used.
        for (View title : titles) {
            if (bean(title).getQ_num() == bean(picture).getQ_num()) {
                return title;
            }
        }
        // Fails the test when no title shares the picture's question number.
        throw new AssertionError();
    }

    private static LinkDataBean bean(View view) {
        return (LinkDataBean) view.getTag();
    }

    @Test
    public void rightLinksAreAllRight() {
        open("爱情");
        assertEquals(8, pictures.size());
        assertEquals(8, titles.size());
        assertTrue(pictures.get(0) instanceof ImageView);
        assertTrue(titles.get(0) instanceof TextView);
        boolean[] result = new boolean[2];
        // The listener must fire only once, after the last link, and report correct. result[0]
        // marks that it fired and result[1] keeps the verdict.
        activity.linkLineView.setOnChoiceResultListener((correct, errorMsg) -> {
            assertTrue("called once", !result[0]);
            result[0] = true;
            result[1] = correct;
        });
        for (View picture : pictures) {
            click(picture);
            click(titleOf(picture));
        }
        assertTrue(result[0] && result[1]);
        for (View picture : pictures) {
            // A color of 0 would mean no link was drawn for the picture; red marks a wrong one.
            int color = activity.linkLineView.getLinkColor(bean(picture));
            assertNotEquals(0, color);
            assertNotEquals(Color.RED, color);
        }
    }

    @Test
    public void swappedTitlesAreDrawnRedAndReported() {
        open("科幻");
        int n = pictures.size();
        assertTrue(n >= 2);
        // The last two pictures take each other's titles; a title tapped first links as well.
        for (int i = 0; i < n; i++) {
            // With n = 8, i from 0 to 5 maps to itself, i = 6 gives 2*8-3-6 = 7, and i = 7 gives
            // 6. So pictures 6 and 7 each get the other's title.
            View picture = pictures.get(i < n - 2 ? i : 2 * n - 3 - i);
            click(titleOf(pictures.get(i)));
            click(picture);
        }
        LinkLineView view = activity.linkLineView;
        assertEquals(Color.RED, view.getLinkColor(bean(pictures.get(n - 1))));
        assertEquals(Color.RED, view.getLinkColor(bean(pictures.get(n - 2))));
        // A pair linked correctly stays out of red.
        assertNotEquals(Color.RED, view.getLinkColor(bean(pictures.get(0))));
        assertEquals("红色区域为错误连接", activity.tvResult.getText().toString());
    }
}

/*
 * Drives AskActivity with the first quiz set and type 0 under Robolectric and compares the screen
 * against QueEntity.getData. The tests tap the options and the previous and next buttons, then
 * check the question text, the first option, each option's mark by its drawable resource, the
 * right and wrong counters, the tips at either end and the banner. A last test checks that no
 * question repeats within any of the eight sets.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;

import com.na.ma.whzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.QueEntity;
import tai.mengzhu.circle.tools.DataProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Ui.click;
import static tai.mengzhu.circle.Ui.dialogTexts;

@RunWith(RobolectricTestRunner.class)
public class AskActivityTest {
    /**
     * The expected questions; the tests assume the first quiz set shows QueEntity.getData.
     */
    private final List<QueEntity> questions = QueEntity.getData();
    /**
     * JUnit makes a new instance for each test method, so every test starts with a new activity on
     * the first question.
     */
    private final AskActivity ask = Robolectric.buildActivity(AskActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), AskActivity.class)
                    .putExtra("item", (DataModel) DataProvider.loadQuizList().get(0)).putExtra("type", 0))
            .setup().get();

    private static int mark(ImageView option) {
        // The resource id the shown drawable was created from tells which mark an option carries.
        return shadowOf(option.getDrawable()).getCreatedFromResId();
    }

    private void assertOnQuestion(int index) {
        // Questions hold HTML, so the expected text is rendered through Html.fromHtml before it is
        // compared.
        assertEquals(Html.fromHtml(questions.get(index).Question, null, null).toString(), ask.tvQuestion.getText().toString());
        assertEquals("A : " + questions.get(index).An1, ask.optionA.getText().toString());
    }

    @Test
    public void answersAreMarkedCountedAndKept() {
        assertEquals("中国电影史答题", ask.topBar.getTitleView().getText().toString());
        assertOnQuestion(0);
        // bg_option is how an unanswered option looks.
        assertEquals(R.mipmap.bg_option, mark(ask.cbA));

        click(ask.cbA); // right: the answer of question 1 is A
        assertEquals("1", ask.update_right.getText().toString());
        assertEquals(R.mipmap.subject_item_double_sel, mark(ask.cbA));

        click(ask.findViewById(R.id.tvNext));
        assertOnQuestion(1);
        assertEquals(R.mipmap.bg_option, mark(ask.cbA));
        click(ask.cbB); // wrong: the answer of question 2 is A
        assertEquals("1", ask.update_wrong.getText().toString());
        // A wrong pick marks the right option A as sel and the pick B as nor, and the other
        // options are disabled, so each question takes only one answer.
        assertEquals(R.mipmap.subject_item_double_sel, mark(ask.cbA));
        assertEquals(R.mipmap.subject_item_double_nor, mark(ask.cbB));
        assertTrue(!ask.cbC.isEnabled());

        // Going back shows the earlier answer's mark and leaves both counters as they were, so
        // each question keeps its answer.
        click(ask.findViewById(R.id.tvPre));
        assertOnQuestion(0);
        assertEquals(R.mipmap.subject_item_double_sel, mark(ask.cbA));
        assertEquals("1", ask.update_right.getText().toString());
        assertEquals("1", ask.update_wrong.getText().toString());
    }

    @Test
    public void preAndNextStopAtTheEndsAndTheAdComesBeforeTheSixth() {
        click(ask.findViewById(R.id.tvPre));
        // On the first question the previous button only shows a tip and the question stays the
        // same.
        assertTrue(dialogTexts().contains("已经是第一题了"));
        assertOnQuestion(0);
        for (int i = 1; i < questions.size(); i++) {
            click(ask.findViewById(R.id.tvNext));
            assertOnQuestion(i); // the step from the fifth passes the ad and lands on the sixth
        }
        // By the time the last question is shown, the banner frame has been filled.
        assertTrue(ask.bannerView.getChildCount() > 0);
        click(ask.findViewById(R.id.tvNext));
        // On the last question the next button only shows a tip, and the question stays the same.
        assertTrue(dialogTexts().contains("已经是最后一题了"));
        assertOnQuestion(questions.size() - 1);
    }

    @Test
    public void noSetAsksTheSameQuestionTwice() {
        // All eight sets are checked, each by its question texts.
        for (List<QueEntity> set : Arrays.asList(QueEntity.getData(), QueEntity.getData2(), QueEntity.getData3(), QueEntity.getData4(),
                QueEntity.getData5(), QueEntity.getData6(), QueEntity.getData7(), QueEntity.getData8())) {
            Set<String> asked = new HashSet<>();
            for (QueEntity question : set) {
                // HashSet.add returns false on a repeat, and the repeated question becomes the
                // failure message.
                assertTrue(question.Question, asked.add(question.Question));
            }
        }
    }
}

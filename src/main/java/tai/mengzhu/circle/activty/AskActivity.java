/*
 * Runs one quiz screen: the launching intent names a question set, which is loaded into a list and
 * shown one question at a time with up to four options, an optional question image and HTML
 * question text whose embedded images load asynchronously. In single-answer mode an option tap
 * records the letter per question ID, updates the right or wrong counter, and marks the correct
 * and chosen options. That record is replayed without scoring when the user returns to the
 * question. Previous and Next move a shared index and redraw through updateView. While unloade is
 * false, Next from the fifth question calls showAd instead, and the step forward happens in
 * onAdFinished.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.na.ma.whzh.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.QueEntity;

@SuppressLint("NonConstantResourceId")
public class AskActivity extends AdActivity {
    /**
     * Question set chosen by loadQuestions; it starts empty and is replaced, not appended to, by
     * one of the QueEntity.getData lists.
     */
    private List<QueEntity> questions = new ArrayList<>();
    private QueEntity currentQuestion;
    /**
     * Zero-based position in questions of the question on screen; updateView reads it, while
     * onViewClick and onAdFinished move it by one.
     */
    private int questionIndex = 0;
    private int questionType = -1;
    /**
     * Chosen letter per question ID, written by showAnswer; updateView uses it to redraw an
     * answered question locked and without scoring it again.
     */
    private final Map<Integer, String> userAnswers = new HashMap<>();
    private int wrongCount = 0;
    private int rightCount = 0;
    /**
     * While false, Next from index 4 shows an ad instead of advancing.
     */
    private boolean unloade=false;



    /**
     * Builds the intent that initView reads back: "item" supplies the top bar title and "type"
     * picks the question set, 0 to 7 in loadQuestions.
     */
    public static void start(Context context, DataModel item, int type) {
        Intent starter = new Intent(context, AskActivity.class);
        starter.putExtra("item", item);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @BindView(R.id.cbA)
    ImageView cbA;
    @BindView(R.id.cbB)
    ImageView cbB;
    @BindView(R.id.cbC)
    ImageView cbC;
    @BindView(R.id.cbD)
    ImageView cbD;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_rong)
    TextView update_wrong;
    @BindView(R.id.optionA)
    TextView optionA;
    @BindView(R.id.optionB)
    TextView optionB;
    @BindView(R.id.optionC)
    TextView optionC;
    @BindView(R.id.optionD)
    TextView optionD;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;


    /**
     * Records letter for the current question, scores it when b is true, locks the options and
     * paints the correct option with the selected image. A wrong pick is then painted with the
     * unselected image so it stands apart from the plain option backgrounds. Example: answer "B",
     * pick "C": cbB gets the sel image, cbC gets the nor image, and cbA and cbD keep bg_option
     * from updateView.
     */
    private void showAnswer(String letter, boolean b) {
        userAnswers.put(currentQuestion.ID, letter);
        boolean selectTrue = currentQuestion.AnswerTrue.equalsIgnoreCase(letter);
        // b is false when updateView replays a saved answer, so revisiting a question leaves both
        // counters unchanged.
        if (b) {
            updateScore(selectTrue);
        }
        setOptionsEnabled(false);
        switch (currentQuestion.AnswerTrue) {
            case "A":
                cbA.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "B":
                cbB.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "C":
                cbC.setImageResource(R.mipmap.subject_item_double_sel);
                break;
            case "D":
                cbD.setImageResource(R.mipmap.subject_item_double_sel);
                break;
        }
        if (!selectTrue) {
            switch (letter) {
                case "A":
                    cbA.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "B":
                    cbB.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "C":
                    cbC.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
                case "D":
                    cbD.setImageResource(R.mipmap.subject_item_double_nor);
                    break;
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClick to tvPre and tvNext.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Both extras come from start; a missing type gives -1, which matches no case in
        // loadQuestions.
        questionType = getIntent().getIntExtra("type", -1);
        DataModel item = (DataModel) getIntent().getSerializableExtra("item");
        topBar.setTitle(item.title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        bindOptionClicks();
        loadQuestions(questionType);
        showBanners(bannerView, bannerView2);
    }

    private void bindOptionClicks() {
        cbA.setOnClickListener(this::onOptionAClick);
        cbB.setOnClickListener(this::onOptionBClick);
        cbC.setOnClickListener(this::onOptionCClick);
        cbD.setOnClickListener(this::onOptionDClick);
    }

    /**
     * A single-answer question is answered on the first tap. A multi-answer question only toggles
     * this option's selected state and image, and nothing is written to userAnswers. The B, C and
     * D handlers do the same for their own letter.
     */
    private void onOptionAClick(View view) {
        if (!currentQuestion.isMulti()) {
            showAnswer("A", true);
            setOptionsEnabled(false);
        } else {
            cbA.setSelected(!cbA.isSelected());
            cbA.setImageResource(cbA.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionBClick(View view) {
        if (!currentQuestion.isMulti()) {
            showAnswer("B", true);
            setOptionsEnabled(false);
        } else {
            cbB.setSelected(!cbB.isSelected());
            cbB.setImageResource(cbB.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionCClick(View view) {
        if (!currentQuestion.isMulti()) {
            showAnswer("C", true);
            setOptionsEnabled(false);
        } else {
            cbC.setSelected(!cbC.isSelected());
            cbC.setImageResource(cbC.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onOptionDClick(View view) {
        if (!currentQuestion.isMulti()) {
            showAnswer("D", true);
            setOptionsEnabled(false);
        } else {
            cbD.setSelected(!cbD.isSelected());
            cbD.setImageResource(cbD.isSelected() ? R.mipmap.subject_item_double_sel : R.mipmap.subject_item_double_nor);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Previous stops with a tip at the first question and Next stops at the last; otherwise each
     * moves questionIndex by one and redraws.
     */
    @OnClick({R.id.tvPre, R.id.tvNext})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPre:
                if (questionIndex == 0) {
                    showTip(topBar, "已经是第一题了");
                    return;
                }
                questionIndex--;
                updateView();
                break;
            case R.id.tvNext:
                if (questionIndex == questions.size() - 1) {
                    showTip(topBar, "已经是最后一题了");
                    return;
                }
                // From the fifth question (index 4), Next shows an ad and returns without moving;
                // onAdFinished does the increment and the redraw once the ad ends.
                if (questionIndex == 4 && !unloade) {
                    showAd();
                    return;
                }
                questionIndex++;
                updateView();
                break;
        }
    }


    /**
     * Types 0 to 7 map in order to getData through getData8. The question at the current
     * questionIndex, 0 at start, is then drawn.
     */
    private void loadQuestions(int type) {
        switch (type) {
            case 0:
                questions = QueEntity.getData();
                break;
            case 1:
                questions = QueEntity.getData2();
                break;
            case 2:
                questions = QueEntity.getData3();
                break;
            case 3:
                questions = QueEntity.getData4();
                break;
            case 4:
                questions = QueEntity.getData5();
                break;
            case 5:
                questions = QueEntity.getData6();
                break;
            case 6:
                questions = QueEntity.getData7();
                break;
            case 7:
                questions = QueEntity.getData8();
                break;

        }
        updateView();

    }

    private void setOptionsEnabled(boolean enabled) {
        cbA.setEnabled(enabled);
        cbB.setEnabled(enabled);
        cbC.setEnabled(enabled);
        cbD.setEnabled(enabled);
    }

    @SuppressLint("SetTextI18n")
    private void updateScore(boolean isCorrect) {
        if (isCorrect) {
            rightCount++;
            update_right.setText(rightCount + "");
        } else {
            wrongCount++;
            update_wrong.setText(wrongCount + "");
        }
    }

    private void showQuestion() {

        tvQuestion.setText(currentQuestion.Question);
        // Html.fromHtml parses the tags in Question and asks HtmlImageGetter for a drawable for
        // each image source it finds.
        tvQuestion.setText(Html.fromHtml(currentQuestion.Question, new HtmlImageGetter(), null));
    }

    @SuppressLint("SetTextI18n")
    private void updateView() {
        Log.d("89757", "updateView: " + questionIndex);
        // Redraws everything for questions[questionIndex]. An empty img hides the image view with
        // INVISIBLE, so it keeps its space; any other value is loaded into it with Glide.
        currentQuestion = questions.get(questionIndex);
        if (TextUtils.isEmpty(currentQuestion.img)) {
            img.setVisibility(View.INVISIBLE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(currentQuestion.img).into(img);
        }

        // Options are reset to the plain background and unselected state first, because the views
        // still show the previous question, including any multi-answer toggles.
        cbA.setImageResource(R.mipmap.bg_option);
        cbB.setImageResource(R.mipmap.bg_option);
        cbC.setImageResource(R.mipmap.bg_option);
        cbD.setImageResource(R.mipmap.bg_option);
        cbA.setSelected(false);
        cbB.setSelected(false);
        cbC.setSelected(false);
        cbD.setSelected(false);
        // An answered question is shown locked with its result; an unanswered one gets enabled
        // options.
        if (userAnswers.containsKey(currentQuestion.ID)) {
            showAnswer(userAnswers.get(currentQuestion.ID), false);
            setOptionsEnabled(false);
        } else {
            setOptionsEnabled(true);
        }
        showQuestion();

        optionA.setText("A : " + currentQuestion.An1);
        optionB.setText("B : " + currentQuestion.An2);
        optionC.setText("C : " + currentQuestion.An3);

        cbC.setVisibility(View.VISIBLE);
        // Option D's text and its tap target are both hidden with GONE when An4 is empty, which
        // makes a three-option question; option C is always shown.
        int optionDVisibility = !TextUtils.isEmpty(currentQuestion.An4) ? View.VISIBLE : View.GONE;
        if (!TextUtils.isEmpty(currentQuestion.An4)) {
            optionD.setText("D : " + currentQuestion.An4);
        }
        optionD.setVisibility(optionDVisibility);
        cbD.setVisibility(optionDVisibility);
    }

    /**
     * Supplies drawables for image tags: each call returns an empty LevelListDrawable at once and
     * fills it when Glide delivers the bitmap.
     */
    private class HtmlImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // Level 0 has no drawable, so nothing is drawn until the bitmap is added at level 1.
            LevelListDrawable levelDrawable = new LevelListDrawable();

            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable errorDrawable) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    if (null != bitmap) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                        levelDrawable.addLevel(1, 1, bitmapDrawable);
                        // Bounds fixed at 100 units square, converted by QMUIDisplayHelper.dp2px, whatever the
                        // bitmap size.
                        levelDrawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(context, 100), QMUIDisplayHelper.dp2px(context, 100)); //界面适应
                        levelDrawable.setLevel(1);

                        // Setting the same text again makes the TextView lay out its spans anew,
                        // so the drawable's new bounds take up space.
                        tvQuestion.invalidate();
                        tvQuestion.setText(tvQuestion.getText());
                    }
                }
            });
            return levelDrawable;
        }
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        questionIndex++;
        updateView();
    }
}

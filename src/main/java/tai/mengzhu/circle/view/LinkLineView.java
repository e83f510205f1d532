/*
 * Lays out LinkDataBean items itself, pictures on the left and titles on the right in rows, keeps
 * the links from picture to title in an ordered map and draws them as lines over the children. A
 * tap selects an item, and a tap in the other column then links the pair, replacing any link
 * either end already had. When the links reach half the children, check marks the view finished
 * and colours each line by whether the q_num values match. Taps are ignored after that until
 * setData starts over.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.entity.LinkDataBean;

/**
 * Two columns (pictures at col 0, titles at col 1); tap one item in each column to link them.
 * When every picture is linked the links are checked by q_num and the listener is told the result.
 */
public class LinkLineView extends FrameLayout {
    /**
     * The background of the item waiting for its partner; it is semi-transparent, so the picture
     * or text stays visible through it.
     */
    private static final int COLOR_SELECTED = 0x5533B5E5;
    private static final int COLOR_RIGHT = 0xFF2E9D3A;

    // picture view -> title view
    private final Map<View, View> links = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * The tapped item waiting for a partner in the other column, or null when none is waiting.
     */
    private View selected;
    /**
     * One more than the largest row in the data; measuring and layout divide the height by it, and
     * guard against zero.
     */
    private int rows;
    /**
     * Set by check; it blocks further taps and switches the line colours from blue to right or
     * wrong.
     */
    private boolean finished;
    private OnChoiceResultListener listener;

    public interface OnChoiceResultListener {
        void onResultSelected(boolean correct, String errorMsg);
    }

    public LinkLineView(Context context) {
        this(context, null);
    }

    public LinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns the dp sizes for the stroke, the padding and the row height into pixels.
        density = context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(3 * density);
        setWillNotDraw(false);
    }

    public void setOnChoiceResultListener(OnChoiceResultListener l) {
        listener = l;
    }

    /**
     * Clears the children, the links, the selection and the finished flag first, so a new set
     * never keeps lines from the previous one.
     */
    public void setData(ArrayList<LinkDataBean> beans) {
        removeAllViews();
        links.clear();
        selected = null;
        finished = false;
        rows = 0;
        int pad = (int) (4 * density);
        for (LinkDataBean bean : beans) {
            View child;
            // Column 0 beans become images that Glide loads from their content; every other column
            // becomes centred black text.
            if (bean.getCol() == 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(getContext()).load(bean.getContent()).into(imageView);
                child = imageView;
            } else {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.BLACK);
                textView.setText(bean.getContent());
                child = textView;
            }
            // For example rows 0 to 3 give rows = 4; a data set without row 0 still keeps that
            // row's space empty.
            rows = Math.max(rows, bean.getRow() + 1);
            child.setPadding(pad, pad, pad, pad);
            // The bean travels on the view's tag; col, isRight, onLayout and getLinkColor all read
            // it back from there.
            child.setTag(bean);
            child.setOnClickListener(this::onItemClick);
            addView(child);
        }
        requestLayout();
        invalidate();
    }

    /** Colour the link from this picture is drawn in, 0 when it has no link. */
    public int getLinkColor(LinkDataBean picture) {
        for (Map.Entry<View, View> e : links.entrySet()) {
            // Tags are compared by identity, so only the same bean object that setData received
            // matches.
            if (e.getKey().getTag() == picture) {
                if (!finished) {
                    return Color.BLUE;
                }
                return isRight(e.getKey(), e.getValue()) ? COLOR_RIGHT : Color.RED;
            }
        }
        return 0;
    }

    private void onItemClick(View v) {
        if (finished) {
            return;
        }
        // A first tap, or a tap in the same column, only moves the selection; for example, tapping
        // two pictures in a row leaves the second one selected.
        if (selected == null || col(selected) == col(v)) {
            select(v);
            return;
        }
        // The pair is ordered so that the picture is always the key, whichever of the two was
        // tapped first.
        View picture = col(v) == 0 ? v : selected;
        View title = col(v) == 0 ? selected : v;
        select(null);
        Iterator<Map.Entry<View, View>> it = links.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<View, View> e = it.next();
            // Drops any link from this picture or to this title, so each picture and each title
            // keeps at most one line.
            if (e.getKey() == picture || e.getValue() == title) {
                it.remove();
            }
        }
        links.put(picture, title);
        invalidate();
        // Counts half the children as the number of pictures; for example, 8 children, 4 of each
        // kind, finish at the fourth link.
        if (links.size() == getChildCount() / 2) {
            check();
        }
    }

    private void check() {
        int wrong = 0;
        for (Map.Entry<View, View> e : links.entrySet()) {
            if (!isRight(e.getKey(), e.getValue())) {
                wrong++;
            }
        }
        finished = true;
        invalidate();
        if (listener != null) {
            // The flag is true only when nothing is wrong; otherwise the message includes the
            // wrong count.
            listener.onResultSelected(wrong == 0, wrong == 0 ? "全部正确" : "有" + wrong + "处连线错误");
        }
    }

    private void select(View v) {
        if (selected != null) {
            selected.setBackgroundColor(Color.TRANSPARENT);
        }
        selected = v;
        if (v != null) {
            v.setBackgroundColor(COLOR_SELECTED);
        }
    }

    private static int col(View v) {
        return ((LinkDataBean) v.getTag()).getCol();
    }

    private static boolean isRight(View picture, View title) {
        return ((LinkDataBean) picture.getTag()).getQ_num() == ((LinkDataBean) title.getTag()).getQ_num();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for 90 dp per row unless the parent's spec decides otherwise; for example, 4 rows
        // at density 3 ask for 1080 px.
        int height = resolveSize((int) (rows * 90 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Each column takes two fifths of the width, which leaves the middle fifth for the lines.
        int colW = width * 2 / 5;
        int rowH = rows == 0 ? 0 : height / rows;
        int margin = (int) (4 * density);
        for (int i = 0; i < getChildCount(); i++) {
            // Children get exactly the column width and the row height less a margin above and
            // below, never below 0.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(colW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, rowH - 2 * margin), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // Uses the laid-out height the same way onMeasure did, so the rows line up with the
        // measured children.
        int rowH = rows == 0 ? 0 : (bottom - top) / rows;
        int margin = (int) (4 * density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LinkDataBean bean = (LinkDataBean) child.getTag();
            // Pictures sit against the left edge and titles against the right; at 1000 px wide the
            // columns span 0 to 400 and 600 to 1000.
            int l = bean.getCol() == 0 ? 0 : width - child.getMeasuredWidth();
            // Each child starts one margin below its row's top; with a rowH of 270 and a margin of
            // 12, row 2 starts at 552.
            int t = bean.getRow() * rowH + margin;
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the lines land on top of them.
        super.dispatchDraw(canvas);
        for (Map.Entry<View, View> e : links.entrySet()) {
            View picture = e.getKey();
            View title = e.getValue();
            paint.setColor(getLinkColor((LinkDataBean) picture.getTag()));
            // Each line runs from the middle of the picture's right edge to the middle of the
            // title's left edge.
            canvas.drawLine(picture.getRight(), (picture.getTop() + picture.getBottom()) / 2f,
                    title.getLeft(), (title.getTop() + title.getBottom()) / 2f, paint);
        }
    }
}

/*
 * Connects an AskActivity to its inflated layout. The constructor assigns each view field by
 * looking up its id and checking its type; Butter Knife's Utils throws if a required view is
 * absent. It also attaches click handling to the previous and next controls. All lookups happen
 * once, on the UI thread, before the activity uses these fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AskActivity_ViewBinding implements Unbinder {
    @UiThread
    public AskActivity_ViewBinding(AskActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.tvQuestion = Utils.findRequiredViewAsType(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        activity.optionA = Utils.findRequiredViewAsType(view, R.id.optionA, "field 'optionA'", TextView.class);
        activity.cbA = Utils.findRequiredViewAsType(view, R.id.cbA, "field 'cbA'", ImageView.class);
        activity.optionB = Utils.findRequiredViewAsType(view, R.id.optionB, "field 'optionB'", TextView.class);
        activity.cbB = Utils.findRequiredViewAsType(view, R.id.cbB, "field 'cbB'", ImageView.class);
        activity.optionC = Utils.findRequiredViewAsType(view, R.id.optionC, "field 'optionC'", TextView.class);
        activity.cbC = Utils.findRequiredViewAsType(view, R.id.cbC, "field 'cbC'", ImageView.class);
        activity.optionD = Utils.findRequiredViewAsType(view, R.id.optionD, "field 'optionD'", TextView.class);
        activity.cbD = Utils.findRequiredViewAsType(view, R.id.cbD, "field 'cbD'", ImageView.class);
        activity.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        activity.update_right = Utils.findRequiredViewAsType(view, R.id.update_right, "field 'update_right'", TextView.class);
        // The field update_wrong is filled from the id update_rong, so a layout edit must keep
        // that id for this lookup to succeed.
        activity.update_wrong = Utils.findRequiredViewAsType(view, R.id.update_rong, "field 'update_wrong'", TextView.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        activity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        activity.cl = Utils.findRequiredViewAsType(view, R.id.cl, "field 'cl'", ConstraintLayout.class);
        // Both tvPre and tvNext forward to the same onViewClick, which must tell them apart by the
        // view passed in. DebouncingOnClickListener drops a second click that arrives before the
        // first has been handled.
        Utils.findRequiredView(view, R.id.tvPre, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onViewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tvNext, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onViewClick(view2);
            }
        });
    }

    /**
     * The activity's fields are not cleared here, so the activity keeps its view references after
     * unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}

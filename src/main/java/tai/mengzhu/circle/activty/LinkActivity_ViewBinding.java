/*
 * Assigns LinkActivity's topbar, linkLineView and tvResult fields from the inflated view. Each
 * lookup fails if the id is missing or has the wrong type, and no click handlers are attached.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.view.LinkLineView;

public class LinkActivity_ViewBinding implements Unbinder {
    @UiThread
    public LinkActivity_ViewBinding(LinkActivity linkActivity, View view) {
        linkActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        linkActivity.linkLineView = Utils.findRequiredViewAsType(view, R.id.link_line_view, "field 'linkLineView'", LinkLineView.class);
        linkActivity.tvResult = Utils.findRequiredViewAsType(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    }

    /**
     * Fields are not cleared, so the activity keeps its references after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}

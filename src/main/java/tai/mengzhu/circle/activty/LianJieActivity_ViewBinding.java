/*
 * Fills LianJieActivity's topbar, et_url and webView fields from the inflated view, failing if any
 * is missing or has the wrong type. It routes clicks on bofang, qtv_paste and qtv_clear to the
 * activity's single onClick, which switches on the view id.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.view.ProgressWebView;

public class LianJieActivity_ViewBinding implements Unbinder {
    @UiThread
    public LianJieActivity_ViewBinding(LianJieActivity lianJieActivity, View view) {
        lianJieActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        lianJieActivity.et_url = Utils.findRequiredViewAsType(view, R.id.et_url, "field 'et_url'", EditText.class);
        lianJieActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);

        // Each of the three listeners calls the same onClick. Adding a button means adding a
        // listener here and a matching case in the activity's switch.
        Utils.findRequiredView(view, R.id.bofang, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                lianJieActivity.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.qtv_paste, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                lianJieActivity.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.qtv_clear, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                lianJieActivity.onClick(view2);
            }
        });
    }

    /**
     * Fields stay assigned after unbind, so the activity still holds its views.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}

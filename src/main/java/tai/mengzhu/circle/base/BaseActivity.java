/*
 * Serves as the base of the app's screens: onCreate sets the layout from getLayoutId, binds
 * ButterKnife's views and only then calls initView, so subclasses find their views ready there.
 * The four tip methods share one QMUITipDialog slot, and each new tip first closes the one before
 * it through hideLoading.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected BaseActivity activity;
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind looks up the annotated views in
        // it, and before initView uses them.
        setContentView(getLayoutId());
        context = activity = this;
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    /**
     * The set-up hook, run once the layout is bound.
     */
    protected void initView() {
    }

    public void showTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    public void showNoticeTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showWarningTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showErrorTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    /**
     * Shows a tip with the given icon that closes by itself after a moment.
     */
    private void showTip(View view, String msg, int iconType) {
        hideLoading();
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        tipDialog = dialog;
        dialog.show();
        // The dismissal is posted on the given view's queue after 1500 ms; tipDialog still points
        // at the dialog afterwards, which hideLoading's isShowing check allows for.
        view.postDelayed(dialog::dismiss, 1500);
    }

    public void hideLoading() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = null;
    }
}

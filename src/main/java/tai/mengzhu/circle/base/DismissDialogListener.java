package tai.mengzhu.circle.base;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b_2;

final class DismissDialogListener implements b_2.b_3 {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}

/*
 * Builds its content in code and keeps the first message, so each updateProgress call rewrites the
 * text from that message rather than adding to what is shown.
 */
package tai.mengzhu.circle.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a spinner, the message and the progress in percent.
 */
public class LoadingDialog extends Dialog {
    private final String message;
    private final TextView textView;

    public LoadingDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(activity));
        textView = new TextView(activity);
        textView.setText(message);
        layout.addView(textView);
        setContentView(layout);
        // Back presses and outside taps do not close it; only close or dismiss does.
        setCancelable(false);
    }

    public void updateProgress(int progress) {
        // For example, the message "Downloading" with 40 shows "Downloading" above "40%".
        textView.setText(message + "\n" + progress + "%");
    }

    public void close() {
        // Does nothing when the dialog is not showing.
        if (isShowing()) {
            dismiss();
        }
    }
}

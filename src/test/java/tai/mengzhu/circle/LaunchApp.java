/*
 * Builds MainActivity under Robolectric with native graphics on a 411 by 891 dp xxhdpi screen and
 * lets the main looper drain. It then draws the decor view into a bitmap, writes that bitmap as a
 * PNG, and has printTexts walk the view tree for the visible texts.
 */
package tai.mengzhu.circle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import tai.mengzhu.circle.activty.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's launcher screen under Robolectric (the host here), saves a PNG of it to
 * target/home.png and prints the texts on it. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running queued main-thread work first lets layout and posted tasks finish, so the decor
        // view has its size before the bitmap is made.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view; createBitmap throws if either size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png; texts on the screen:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // QMUIQQFaceView is not a TextView, so its text is read through its own getText.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        // Hidden views and empty texts are left out of the printout, but the view's children are
        // still walked.
        if (view.isShown() && text != null && text.length() > 0) {
            System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

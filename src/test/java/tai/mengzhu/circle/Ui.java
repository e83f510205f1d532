package tai.mengzhu.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.na.ma.whzh.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.function.BooleanSupplier;

import tai.mengzhu.circle.activty.SimplePlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user would: tap, wait for the screen, read its texts.
 */
public final class Ui {
    private Ui() {
    }

    public static void idle() {
        // Runs the main-looper tasks due now; delayed ones, like a tip's 1.5 s dismissal, stay
        // queued, so tips can still be read after a tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the main thread run, as ButterKnife's tap debouncing needs. */
    public static void click(View view) {
        // performClick also works on a hidden view; this check keeps the tests to what a user
        // could tap.
        assertTrue("tapped view is shown", view.isShown());
        view.performClick();
        idle();
    }

    public static void tapItem(RecyclerView list, int position) {
        idle();
        // findViewHolderForAdapterPosition gives null for a row not laid out; the idle first lets
        // the list lay out.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Runs the main thread until the condition holds, while background threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 tries of 20 ms make the 10 s of the message; the sleep lets background threads work,
        // the idle runs what they posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("waited 10 s in vain", condition.getAsBoolean());
    }

    /** The texts shown under the view, a line each. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Only VISIBLE views count; INVISIBLE and GONE ones are skipped with everything under
        // them.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the latest dialog Robolectric saw; empty when there has been none.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Opens the player that a screen started and checks that it plays the address. */
    public static void assertPlays(Intent started, String url) {
        assertEquals(SimplePlayer.class.getName(), started.getComponent().getClassName());
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, started).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(url, video.getVideoPath());
        // Checks that playback was started; Robolectric decodes no media.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(player.findViewById(R.id.topbar).isShown());
    }
}

package tai.mengzhu.circle;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

import java.io.File;

import tai.mengzhu.circle.tools.HttpClientConfig;

public class App extends Application {
    /**
     * Set in onCreate; getContext returns null until the application's onCreate has run.
     */
    private static App app;

    public static App getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before HttpClientConfig.init, so getContext already returns this by the time init
        // runs.
        app = this;
        HttpClientConfig.init(this);
    }

    /**
     * The text of the clipboard's primary clip, or null when there is none.
     */
    public CharSequence getClipboardContent() {
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
    }

    /**
     * The app's folder for downloaded videos, made when absent.
     */
    public String getDownloadPath() {
        File dir = new File(getExternalFilesDir(null), "download");
        // The result of mkdirs is not checked; it is also false when the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

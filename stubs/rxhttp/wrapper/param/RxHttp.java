// Stand-in for the RxHttp library (not served by any registry here): holds the OkHttpClient
// that every request goes through, the debug switch, and the entry point for GET requests.
package rxhttp.wrapper.param;

import android.util.Log;

import okhttp3.OkHttpClient;

public abstract class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static boolean segmentPrint;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    // Logcat cuts long lines, so with segmentPrint the message goes out in pieces.
    static void log(String msg) {
        if (!debug) {
            return;
        }
        int step = segmentPrint ? 3000 : msg.length() + 1;
        for (int i = 0; i < msg.length(); i += step) {
            Log.d("RxHttp", msg.substring(i, Math.min(msg.length(), i + step)));
        }
    }
}

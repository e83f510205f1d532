/*
 * Finds a playable video address behind a web page: initWebView sets up the ProgressWebView, then
 * parseUrl or parseDouyinUrl loads a page. Two paths can report an address: each request the page
 * makes is checked by isVideoUrl, and once the page has finished, a script reads the first video
 * element's source. Both paths go through handOn, where the handedOn flag lets only the first
 * address through until the next parse resets it, and the listener is then called on the main
 * thread. initWebView must run before parsing, or neither path is in place.
 */
package tai.mengzhu.circle.base;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import tai.mengzhu.circle.view.ProgressWebView;

/**
 * Loads a page in a ProgressWebView and hands the first video address the page uses to the
 * listener, on the main thread, once per parse.
 */
public class WebVideoParser {
    /**
     * A mobile browser's user agent, set by initWebView and again by parseDouyinUrl before it
     * loads.
     */
    private static final String MOBILE_UA = "Mozilla/5.0 (iPhone; CPU iPhone OS 16_6 like Mac OS X)"
            + " AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.6 Mobile/15E148 Safari/604.1";
    /**
     * Returns the src of the first video element, or that of its first source child when the src
     * is empty, and otherwise an empty string; the web view hands the result back as JSON text.
     */
    private static final String VIDEO_JS = "(function(){var v=document.querySelector('video');"
            + "if(!v)return '';var s=v.src;"
            + "if(!s){var o=v.querySelector('source');if(o)s=o.src;}return s||'';})()";

    private final ProgressWebView webView;
    /**
     * Request interception runs on a web view thread rather than the main one, so handOn reaches
     * the listener through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by each parse and set by the first handOn, so one load reports at most one address
     * even when both the requests and the page script find one.
     */
    private final AtomicBoolean handedOn = new AtomicBoolean(false);
    private VideoUrlListener videoUrlListener;

    public interface VideoUrlListener {
        void playVideo(@NonNull String videoUrl);
    }

    public WebVideoParser(Activity activity, ProgressWebView webView) {
        this.webView = webView;
    }

    public void setVideoUrlListener(VideoUrlListener listener) {
        this.videoUrlListener = listener;
    }

    public void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setUserAgentString(MOBILE_UA);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                // Returning true stops the web view from following any scheme other than http or
                // https; web pages load in place.
                return !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (isVideoUrl(url)) {
                    handOn(url);
                }
                // Null lets the web view fetch the request as usual; the address is only noted,
                // never replaced.
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(VIDEO_JS, value -> {
                    // The result arrives as JSON text, so a string comes quoted and escaped, and a
                    // missing value can come as the literal null.
                    if (value == null || "null".equals(value)) return;
                    try {
                        // Wrapping the value in brackets makes a one-element JSON array, so
                        // optString(0) unquotes and unescapes it; for example "\"/v.mp4\"" gives
                        // /v.mp4, while the script's empty string gives an empty result that is
                        // skipped.
                        String src = new JSONArray("[" + value + "]").optString(0);
                        if (!TextUtils.isEmpty(src)) handOn(src);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webView.setProgress(newProgress);
            }
        });
    }

    private static boolean isVideoUrl(String url) {
        String lower = url.toLowerCase();
        // A query after the extension would hide it from the path check, so these substrings catch
        // for example clip.mp4?t=1; the address is lower-cased first, so .MP4 matches as well.
        if (lower.contains(".mp4?") || lower.contains(".m3u8?")) return true;
        String path = Uri.parse(lower).getPath();
        // Otherwise only the end of the path counts, so an extension appearing elsewhere in the
        // address does not.
        return path != null && (path.endsWith(".mp4") || path.endsWith(".m3u8"));
    }

    /** Posts the address to the listener on the main thread, only for the first one per parse. */
    private void handOn(final String videoUrl) {
        // compareAndSet lets exactly one caller through, even when the interception thread and the
        // main thread race each other.
        if (!handedOn.compareAndSet(false, true)) return;
        mainHandler.post(() -> {
            if (videoUrlListener != null) {
                videoUrlListener.playVideo(videoUrl);
            }
        });
    }

    public void parseUrl(String url) {
        // Cleared before loading so that this page can report its own first address.
        handedOn.set(false);
        webView.loadUrl(url);
    }

    /** Douyin share links redirect to the real page; the web view follows them itself. */
    public void parseDouyinUrl(String url) {
        handedOn.set(false);
        webView.getSettings().setUserAgentString(MOBILE_UA);
        Map<String, String> headers = new HashMap<>();
        // The share link is loaded with its site's page as the Referer, together with the mobile
        // user agent set just above.
        headers.put("Referer", "https://www.douyin.com/");
        webView.loadUrl(url, headers);
    }

    public void resume() {
        webView.onResume();
        // resumeTimers acts on every WebView in the process, not only this one.
        webView.resumeTimers();
    }

    public void stop() {
        // Pauses only this view; pauseTimers is not called here.
        webView.onPause();
    }
}

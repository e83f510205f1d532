/*
 * Tests the link-playing screen. A typed link is trimmed, and a pasted one is cut out of its text,
 * before it is loaded into the web view. The first video request the page then makes starts the
 * player. Robolectric's web view fetches nothing, so pageRequests hands requests to the web view's
 * client by hand. The last test checks that empty or link-less input is reported and never loaded.
 */
package tai.mengzhu.circle.activty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.na.ma.whzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Ui.assertPlays;
import static tai.mengzhu.circle.Ui.click;
import static tai.mengzhu.circle.Ui.dialogTexts;
import static tai.mengzhu.circle.Ui.idle;

@RunWith(RobolectricTestRunner.class)
public class LianJieActivityTest {
    private final LianJieActivity activity = Robolectric.setupActivity(LianJieActivity.class);
    /**
     * Shadow of the screen's web view, which records the last loaded URL, its extra headers and
     * the client set on it.
     */
    private final ShadowWebView web = shadowOf((WebView) activity.webView);

    /** The page's request for a resource, as the web view hands it to its client. */
    private void pageRequests(String url) {
        // A minimal sub-resource GET with no headers, no redirect and no user gesture, as a page's
        // media load would look.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        // The client must return null, leaving every load to the web view, even for a media link
        // it acts on.
        assertNull(web.getWebViewClient().shouldInterceptRequest(activity.webView, request));
        idle();
    }

    @Test
    public void aTypedLinkLoadsAndItsVideoPlays() {
        // The spaces around the link must be trimmed before it is loaded.
        activity.et_url.setText("  http://127.0.0.1:8080/show/page.html  ");
        click(activity.findViewById(R.id.bofang));
        assertEquals("http://127.0.0.1:8080/show/page.html", web.getLastLoadedUrl());
        // A stylesheet must not start the player. Of the two videos only the first does, with its
        // query string kept, so the second check finds nothing started.
        pageRequests("http://127.0.0.1:8080/show/style.css");
        pageRequests("http://127.0.0.1:8080/media/clip.mp4?t=1");
        pageRequests("http://127.0.0.1:8080/media/other.mp4");
        assertPlays(shadowOf(activity).getNextStartedActivity(), "http://127.0.0.1:8080/media/clip.mp4?t=1");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPastedDouyinLinkLoadsWithItsReferer() {
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", "复制打开 https://v.douyin.com/abc123/ 看看"));
        click(activity.findViewById(R.id.qtv_paste));
        assertEquals("复制打开 https://v.douyin.com/abc123/ 看看", activity.et_url.getText().toString());
        click(activity.findViewById(R.id.bofang));
        // The link is cut out of the words around it and loses its trailing slash. A douyin link
        // is also loaded with the site's home page as Referer.
        assertEquals("https://v.douyin.com/abc123", web.getLastLoadedUrl());
        assertEquals("https://www.douyin.com/", web.getLastAdditionalHttpHeaders().get("Referer"));
        // An .m3u8 stream counts as a video link just as an .mp4 does.
        pageRequests("https://v26.douyinvod.com/video/play.m3u8");
        assertPlays(shadowOf(activity).getNextStartedActivity(), "https://v26.douyinvod.com/video/play.m3u8");

        click(activity.findViewById(R.id.qtv_clear));
        assertEquals("", activity.et_url.getText().toString());
    }

    @Test
    public void emptyFieldTextWithoutLinkAndEmptyClipboardAreReported() {
        // Each error stops before loading, so no URL reaches the web view, as the last line
        // checks.
        click(activity.findViewById(R.id.bofang));
        assertTrue(dialogTexts().contains("请输入网址"));
        activity.et_url.setText("没有链接");
        click(activity.findViewById(R.id.bofang));
        assertTrue(dialogTexts().contains("未解析到视频链接"));
        click(activity.findViewById(R.id.qtv_paste));
        assertTrue(dialogTexts().contains("没有内容可复制"));
        assertNull(web.getLastLoadedUrl());
    }
}

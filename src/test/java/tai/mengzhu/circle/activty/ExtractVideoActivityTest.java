/*
 * Drives the video extraction screen against a local HTTP server. The server publishes a temporary
 * folder holding a 300,000-byte clip, a page whose video tag points at the clip, and a page with
 * text only. The server's address goes into the extract.server system property before the activity
 * is built. The first test pastes a share text, picks a platform and parses, and expects the clip
 * downloaded byte for byte, played, and shown with a 100% progress dialog. The second test walks
 * through an empty clipboard, an empty field, text without a link and a page without a video.
 */
package tai.mengzhu.circle.activty;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.na.ma.whzh.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.ExtractionServer;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.view.LoadingDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Ui.assertPlays;
import static tai.mengzhu.circle.Ui.click;
import static tai.mengzhu.circle.Ui.dialogTexts;
import static tai.mengzhu.circle.Ui.tapItem;
import static tai.mengzhu.circle.Ui.texts;
import static tai.mengzhu.circle.Ui.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ExtractVideoActivityTest {
    /**
     * Holds the files the server publishes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String site;
    /**
     * Content of the served clip; the one saved download must equal it exactly.
     */
    private final byte[] clip = new byte[300_000];
    private ExtractVideoActivity activity;

    @Before
    public void setUp() throws Exception {
        Files.write(folder.newFile("clip.mp4").toPath(), clip);
        Files.write(folder.newFile("page.html").toPath(), "<html><body><video src=\"clip.mp4\"></video></body></html>".getBytes(StandardCharsets.UTF_8));
        Files.write(folder.newFile("text.html").toPath(), "<html><body>只有文字</body></html>".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which the next line reads back from the
        // server's address.
        server = ExtractionServer.start(0, folder.getRoot());
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set before the activity is built, so the address is in place whenever the screen reads
        // it.
        System.setProperty("extract.server", site);
        activity = Robolectric.setupActivity(ExtractVideoActivity.class);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges, freeing the port.
        server.stop(0);
    }

    /**
     * Puts plain text on the system clipboard under the label "link", where the paste button reads
     * it.
     */
    private void copy(String text) {
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /** The buttons drop a tap that comes within 400 ms of the last one. */
    private void tap(int id) throws InterruptedException {
        // Sleeping 450 ms, 50 more than the window, makes each tap count even when it follows
        // another straight away.
        Thread.sleep(450);
        click(activity.findViewById(id));
    }

    @Test
    public void aPastedVideoPageIsDownloadedAndPlayed() throws Exception {
        // The link sits between other words, so the paste has to pick it out; the field then holds
        // it as its first URL span.
        copy("分享一个视频 " + site + "/page.html 快来看");
        tap(R.id.qib_paste);
        EditText content = activity.findViewById(R.id.et_content);
        assertTrue(content.isShown());
        assertEquals(site + "/page.html", content.getUrls()[0].getURL());
        RecyclerView platforms = activity.findViewById(R.id.rvPlatform);
        // Position 1 is the second platform in the grid, and the next line checks it became the
        // selected one.
        tapItem(platforms, 1);
        assertTrue(platforms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPlatform).isSelected()); // 小红书
        tap(R.id.qib_parse);

        // The player only starts after the page and the clip have come back from the server, so
        // the start is awaited rather than read at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertPlays(shadowOf(activity).getNextStartedActivity(), site + "/clip.mp4");
        // Exactly one file may be in the download folder, and its bytes must match the clip.
        File[] downloads = new File(App.getContext().getDownloadPath()).listFiles();
        assertEquals(1, downloads.length);
        assertArrayEquals(clip, Files.readAllBytes(downloads[0].toPath()));
        boolean progressShown = false;
        // Every dialog shown during the test is scanned; any loading dialog that showed 100% is
        // enough.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            progressShown |= dialog instanceof LoadingDialog && texts(dialog.getWindow().getDecorView()).contains("100%");
        }
        assertTrue(progressShown);
    }

    @Test
    public void missingLinksAndPagesWithoutVideoAreReported() throws Exception {
        // With an empty clipboard and an empty field, each button reports its own error in a
        // dialog instead of going on.
        tap(R.id.qib_paste);
        assertTrue(dialogTexts().contains("剪切板无可粘贴内容"));
        tap(R.id.qib_parse);
        assertTrue(dialogTexts().contains("请先输入视频链接"));

        copy("这段文字里没有链接");
        tap(R.id.qib_paste);
        // Text without a link still reaches the field, so parsing now fails on the missing link,
        // not on an empty field.
        tap(R.id.qib_parse);
        assertTrue(dialogTexts().contains("未解析到视频链接"));

        ((EditText) activity.findViewById(R.id.et_content)).setText(site + "/text.html");
        // The field is set directly to the text-only page, which the server does serve, so the
        // failure comes from the page's content.
        tap(R.id.qib_parse);
        waitFor(() -> dialogTexts().contains("未找到视频或图片"));
        // The result dialog counts zero links, and no player screen may have been started.
        assertTrue(dialogTexts().contains("视频链接获取结果(0)"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(null, started);
    }
}

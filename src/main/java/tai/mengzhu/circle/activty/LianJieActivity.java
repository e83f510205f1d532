/*
 * Plays a video from a link that the user types or pastes. The last link found in the input goes
 * to a WebVideoParser bound to webView. When the parser reports a playable address through
 * playVideo, SimplePlayer opens it. The bound views must be assigned before initView runs, because
 * initView uses topbar and webView directly. The parser is resumed and stopped together with the
 * activity.
 */
package tai.mengzhu.circle.activty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.base.WebVideoParser;
import tai.mengzhu.circle.view.ProgressWebView;

public class LianJieActivity extends AdActivity implements WebVideoParser.VideoUrlListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.et_url)
    EditText et_url;
    @BindView(R.id.webView)
    ProgressWebView webView;
    private WebVideoParser webParser;
    private String videoUrl;
    private ClipboardManager clipboardManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lianjie;
    }

    @Override
    protected void initView() {
        topbar.setTitle("链接播放");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        webParser = new WebVideoParser(activity, webView);
        webParser.setVideoUrlListener(this);
        webParser.initWebView();
    }


    /**
     * Returns the text of the first clip item, or "" when there is no clip, no item or no text, or
     * when any exception occurs. The ClipboardManager is fetched once and reused.
     */
    public String getClipboardText() {
        try {
            if (clipboardManager == null) {
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            }
            ClipData clip = clipboardManager.getPrimaryClip();
            String clipboardText = "";
            if (clip != null) {
                if (clip.getItemCount() > 0) {
                    CharSequence charSequence = clip.getItemAt(0).getText();
                    if (charSequence != null) {
                        clipboardText = charSequence.toString();
                    }
                }
            }
            return clipboardText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public void playVideo(@NonNull String videoUrl) {
        SimplePlayer.start(this.context, "播放视频", videoUrl);
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick({R.id.bofang, R.id.qtv_paste, R.id.qtv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bofang:
                // Input is trimmed first, so whitespace-only input gets the same error as empty
                // input.
                String url = et_url.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    showErrorTip(et_url, "请输入网址");
                    return;
                }
                et_url.setText(url);
                et_url.setSelection(url.length());
                URLSpan[] urls = et_url.getUrls();
                if (urls == null || urls.length < 1)
                    showErrorTip(topbar, "未解析到视频链接");
                else {
                    // Only the last URL span is used. Links containing the checked substring go to
                    // parseDouyinUrl, and all others go to parseUrl.
                    videoUrl = urls[urls.length - 1].getURL();
                    if (videoUrl.contains("douyin")) {
                        webParser.parseDouyinUrl(videoUrl);
                    } else
                        webParser.parseUrl(videoUrl);
                }

                break;
            case R.id.qtv_clear:
                et_url.setText("");
                break;
            case R.id.qtv_paste:
                String text = getClipboardText();
                if (TextUtils.isEmpty(text)) {
                    showNoticeTip(topbar, "没有内容可复制");
                    return;
                }
                // Pasted text is appended rather than replacing the field. Pasting twice joins
                // both texts, and the later link wins when playing.
                et_url.append(text);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The parser resumes before the base class and stops before the base class stops.
        webParser.resume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        webParser.stop();
        super.onStop();
    }
}

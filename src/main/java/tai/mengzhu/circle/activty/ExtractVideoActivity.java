/*
 * Lets the user paste a share link, pick a source platform and extract a video through
 * VideoExtractor. The downloaded video then opens in SimplePlayer. initView builds the top bar,
 * the platform list and the paste and parse buttons, creates the extractor with this activity as
 * both callbacks, and queues the tutorial text. Parsing stores the last link found in the input in
 * videoUrl. startExtraction passes that link to the extractor with a type derived from
 * platformIndex. onResume and onStop call into mExtractVideo, which initView creates.
 * findViewCached memoizes view lookups for all of these steps.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.PlatformAdapter;
import tai.mengzhu.circle.base.VideoExtractor;
import tai.mengzhu.circle.tools.view.ViewClickKt;

public final class ExtractVideoActivity extends AdActivity implements VideoExtractor.DownloadCallback, VideoExtractor.ImageListCallback {

    private VideoExtractor mExtractVideo;
    /**
     * Starts empty and is set only by the parse button. startExtraction refuses to run while it is
     * empty.
     */
    private String videoUrl = "";
    /**
     * Defaults to 0, the first list entry, until the user picks another platform.
     */
    private int platformIndex;
    /**
     * Created lazily by findViewCached on first use.
     */
    private HashMap<Integer, View> viewCache;


    private void initPlatformList() {
        PlatformAdapter platformAdapter = new PlatformAdapter();
        RecyclerView rvPlatform = (RecyclerView) findViewCached(R.id.rvPlatform);
        rvPlatform.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        rvPlatform.setAdapter(platformAdapter);
        // The order of this list defines the platformIndex values 0, 1 and 2 that startExtraction
        // maps to extraction types.
        platformAdapter.setList(Arrays.asList("抖音", "小红书","快手"));
        platformAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // platformIndex changes only when the adapter reports that the selection was
                // accepted.
                if (platformAdapter.selectPosition(position))
                    platformIndex = position;
            }
        });

    }

    private void showTutorial() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("1.打开视频平台。选择需要提取视频，找到“分享按钮”并点击“分享按钮”（有一些平台是纯图标）\n\n")
                .append("2.复制视频链接。找到分享面板里面的“复制链接”，点击“复制链接”进行复制分享链接。\n\n")
                .append("3.粘贴视频链接。打开app，选择首页“提取视频”或“直接输入复制链接”，进入提取视频界面。\n\n")
                .append("4.提取视频。视频提取成功后可以进行在线预览。");

        // Span offsets are character indexes into the concatenated text, so any wording change
        // needs new offsets. For example, 2 to 9 covers the seven characters after the "1."
        // prefix, which is the first step's heading.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#EB6666")), 2, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#EB6666")), 50, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#EB6666")), 94, 101, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#EB6666")), 142, 147, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tv_using_tutorials = (TextView) findViewCached(R.id.tv_using_tutorials);
        tv_using_tutorials.setText(ssb);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_video;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = (QMUITopBarLayout) findViewCached(R.id.topbar);
        topbar.setTitle("链接播放");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
            }
        });
        initPlatformList();

        final ImageView pasteButton = (ImageView) findViewCached(R.id.qib_paste);

        pasteButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public final void onClick(View it) {
                // A tap within 400 ms of the last accepted tap is ignored unless the view is
                // Checkable. With the last tap at 1000 and now at 1350, delta is 350 and the tap
                // is dropped without updating the stored time.
                long now = System.currentTimeMillis();
                long delta = now - ViewClickKt.getLastClickTime(pasteButton);
                if (delta <= 400L && !(pasteButton instanceof Checkable)) {
                    return;
                }
                ViewClickKt.setLastClickTime(pasteButton, now);
                CharSequence clipText = App.getContext().getClipboardContent();

                // A null or empty clipboard only shows a warning and leaves the input and button
                // state unchanged.
                if (clipText == null || clipText.length() == 0) {
                    showWarningTip(topbar, "剪切板无可粘贴内容");

                    return;
                }
                EditText et_content = (EditText) findViewCached(R.id.et_content);
                et_content.setText(clipText);
                // Once text is pasted, the input is shown and the paste button and hint are
                // hidden, so the paste button cannot be pressed again on this screen.
                et_content.setVisibility(View.VISIBLE);
                pasteButton.setVisibility(View.GONE);
                TextView tv_tip = (TextView) findViewCached(R.id.tv_tip);
                tv_tip.setVisibility(View.GONE);
            }
        });
        ((EditText) findViewCached(R.id.et_content)).setLinkTextColor(Color.parseColor("#5AC688"));

        mExtractVideo = new VideoExtractor(this.activity);
        mExtractVideo.setDownloadListener(this);
        mExtractVideo.setImageListener(this);

        final ImageView parseButton = (ImageView) findViewCached(R.id.qib_parse);
        parseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                long now = System.currentTimeMillis();
                // Uses the same 400 ms rule as the paste button, with a separate timestamp stored
                // on parseButton.
                long delta = now - ViewClickKt.getLastClickTime(parseButton);
                if (delta <= 400L && !(parseButton instanceof Checkable)) {
                    return;
                }
                ViewClickKt.setLastClickTime(parseButton, now);
                EditText et_content = (EditText) findViewCached(R.id.et_content);
                String content = et_content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showWarningTip(topbar, "请先输入视频链接");
                    return;
                }
                et_content.setText(content);
                // The text is set again and the cursor moved to its end before the URL spans are
                // read.
                et_content.setSelection(content.length());
                URLSpan[] urls = et_content.getUrls();
                if (urls == null || urls.length == 0) {
                    showWarningTip(topbar, "未解析到视频链接");
                } else {
                    // With several links in the input, only the last one is used. For input
                    // containing link1 then link2, videoUrl becomes link2.
                    videoUrl = urls[urls.length - 1].getURL();
                    startExtraction();
                }
            }
        });

        // Deferred to a later turn of the main thread's message queue instead of running inside
        // initView.
        findViewCached(R.id.tv_using_tutorials).post(new Runnable() {

            @Override
            public void run() {
                showTutorial();
            }
        });


    }

    @Override
    protected void startExtraction() {
        super.startExtraction();
        if (TextUtils.isEmpty(videoUrl)) {
            showErrorTip(findViewCached(R.id.topbar), "未获取到有效提取链接");
        } else {
            // Extraction is posted to the top bar's message queue, so it runs on the main thread
            // after the current event finishes.
            findViewCached(R.id.topbar).post(new Runnable() {

                @Override
                public void run() {
                    // The second platform in the list is extracted with type 5
                    if (platformIndex == 1) {
                        mExtractVideo.extractVideo(videoUrl, 5);
                    } else {
                        // Indexes 0 and 2 are passed through unchanged as the extraction type.
                        mExtractVideo.extractVideo(videoUrl, platformIndex);
                    }
                }
            });

        }
    }

    /**
     * The map is keyed by view id. A null result from findViewById is stored, but the next call
     * treats it as a miss and searches again, so only found views are effectively cached.
     */
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDownloaded(String savePath, String url) {
        Log.d("demo", "savePath: " + savePath);
        Log.d("demo", "savePath: " + url);
        SimplePlayer.start(this.context, "", url);
    }

    @Override
    public void onImagesReady(ArrayList<String> imageUrls) {
    }


    @Override
    protected void onResume() {
        // Audio is muted before the base class resumes and restored in onStop, so it stays muted
        // the whole time the screen is in the foreground.
        mExtractVideo.muteAudio();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mExtractVideo.restoreVolume();
        super.onStop();
    }
}

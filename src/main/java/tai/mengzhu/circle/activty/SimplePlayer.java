/*
 * Shows one video: start packs a title and an address into the intent, and initView puts the title
 * in the top bar with a back button, gives the address to a VideoView with a MediaController
 * attached and asks it to play at once.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Plays a web address or a file path with the platform's media controls.
 */
public class SimplePlayer extends BaseActivity {
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("title"));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // The "url" extra set by start is passed on as given, whether it is a web address or a
        // path on the device.
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        // Playback is requested right away; the VideoView begins once the source has been
        // prepared.
        videoView.start();
    }
}

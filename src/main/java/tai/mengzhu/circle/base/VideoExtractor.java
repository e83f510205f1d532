package tai.mengzhu.circle.base;

import android.media.AudioManager;
import android.text.TextUtils;

import c.a.a.e.c_2;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h;

import f.f.i.q;
import f.f.i.t;

import java.util.ArrayList;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ExtractVideoModel;
import tai.mengzhu.circle.tools.FileNameUtils;
import tai.mengzhu.circle.view.LoadingDialog;

public final class VideoExtractor {
    private final BaseActivity activity;
    private LoadingDialog loadingDialog;
    private AudioManager audioManager;
    private int savedVolume;
    private VideoExtractor.DownloadCallback downloadListener;
    private VideoExtractor.ImageListCallback imageListener;

    public VideoExtractor(BaseActivity mActivity) {
        this.activity = mActivity;
    }

    private final void hideLoadingDialog() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.close();
        }

        this.loadingDialog = null;
    }

    private final void downloadVideo(String videoUrl, final int platform, final String referer) {
        App app = App.getContext();
        final String filePath = app.getDownloadPath() + "/" + FileNameUtils.defaultFileName() + ".mp4";
        t request = q.n(videoUrl);
        // platform 5 needs the page URL as Referer for the download
        if (platform == 5) {
            request.j("Referer", referer);
        }

        ((f_2) request.d(filePath, ((c.a.a.a.b.b_2) null).b(), new c_2<f.f.f.e_2>() {
            @Override
            public final void accept(f.f.f.e_2 progress) {
                LoadingDialog dialog = VideoExtractor.this.loadingDialog;
                if (dialog != null) {
                    dialog.updateProgress(progress.b());
                }

            }
        }).i(h.c(this.activity))).a(new c_2<String>() {
            @Override
            public final void accept(String result) {
                VideoExtractor.this.hideLoadingDialog();
                VideoExtractor.DownloadCallback listener = VideoExtractor.this.downloadListener;
                if (listener != null) {
                    listener.onDownloaded(filePath, videoUrl);
                }

            }
        }, new c_2<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                VideoExtractor.this.hideLoadingDialog();
                String message = throwable.getMessage();
                if (message == null) {
                    message = "下载出错了！";
                }

                VideoExtractor.this.showErrorDialog(message, "视频提取失败", platform);
            }
        });
    }

    private final void showErrorDialog(String msg, String title, int platform) {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            this.activity.hideLoading();
            QMUIDialog.a builder = new QMUIDialog.a(this.activity);
            builder.B(title + "(" + String.valueOf(platform) + ")：" + msg);
            builder.c("确定", DismissDialogListener.instance);
            builder.v();
        }

    }

    private final void showLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this.activity, "正在提取视频，请不要锁屏或切换APP", 0, 4, null);
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        }

    }

    // Puts the music stream back to the volume saved by muteAudio()
    public final void restoreVolume() {
        int volume = this.savedVolume;
        if (volume != 0) {
            AudioManager manager = this.audioManager;
            if (manager != null) {
                manager.setStreamVolume(3, volume, 0);
            }

        }
    }

    public final void extractVideo(String videoUrl, final int platform) {
        this.showLoadingDialog();
        q request = q.n("http://203.0.113.10:808/api/downloadByPlatform");
        request.g("url", videoUrl);
        request.g("platform", platform);
        ((t) request).b(ExtractVideoModel.class).c(c.a.a.a.b.b_2.b()).f(new c_2<ExtractVideoModel>() {
            @Override
            public final void accept(ExtractVideoModel model) {
                if (model.getCode() == 200) {
                    if (TextUtils.equals(model.getLinkType(), "video")) {
                        VideoExtractor.this.downloadVideo(model.getVideoUrl(), platform, model.getReal_url());
                    } else if (TextUtils.equals(model.getLinkType(), "normal")) {
                        VideoExtractor.this.hideLoadingDialog();
                        VideoExtractor.ImageListCallback listener = VideoExtractor.this.imageListener;
                        if (listener != null) {
                            listener.onImagesReady(model.getImageUrlList());
                        }

                    } else {
                        VideoExtractor.this.hideLoadingDialog();
                        VideoExtractor.this.showErrorDialog("未获取到链接资源！请检查链接是否正确。", "视频链接获取失败", platform);
                    }
                } else {
                    VideoExtractor.this.hideLoadingDialog();
                    VideoExtractor.this.showErrorDialog(model.getMessage(), "视频链接获取结果", platform);
                }

            }
        }, new c_2<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                VideoExtractor.this.hideLoadingDialog();
                String message = throwable.getMessage();
                if (message == null) {
                    message = "未获取到视频下载地址";
                }

                VideoExtractor.this.showErrorDialog(message, "视频链接获取失败", platform);
            }
        });
    }

    // Saves the current music stream volume, then mutes it
    public final void muteAudio() {
        Object service = this.activity.getSystemService("audio");
        if (service instanceof AudioManager) {
            this.audioManager = (AudioManager) service;
        }

        AudioManager manager = this.audioManager;
        this.savedVolume = manager != null ? manager.getStreamVolume(3) : 0;
        manager = this.audioManager;
        if (manager != null) {
            manager.setStreamVolume(3, 0, 0);
        }

    }

    public final void setImageListener(VideoExtractor.ImageListCallback listener) {
        this.imageListener = listener;
    }

    public final void setDownloadListener(VideoExtractor.DownloadCallback listener) {
        this.downloadListener = listener;
    }

    public interface DownloadCallback {
        void onDownloaded(String filePath, String sourceUrl);
    }

    public interface ImageListCallback {
        void onImagesReady(ArrayList<String> imageUrls);
    }
}

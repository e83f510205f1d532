/*
 * Turns a shared link into a saved video or an image list: extractVideo opens a progress dialog
 * and asks an extraction server about the link, then either downloads the returned video URL to an
 * .mp4 in the app's download folder or hands the image URLs to the image listener. One
 * loadingDialog field is shared by both requests, so it stays open from the lookup through the
 * download and shows download progress. Each failure path closes it and, while the activity is
 * alive, shows a message dialog tagged with the platform number. muteAudio and restoreVolume
 * separately save and put back the music stream volume.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import java.util.ArrayList;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ExtractVideoModel;
import tai.mengzhu.circle.tools.FileNameUtils;
import tai.mengzhu.circle.view.LoadingDialog;

public final class VideoExtractor {
    private final BaseActivity activity;
    /**
     * Null whenever no dialog is showing; showLoadingDialog only creates one when this is null, so
     * at most one is open at a time.
     */
    private LoadingDialog loadingDialog;
    private AudioManager audioManager;
    /**
     * Music stream volume captured by muteAudio; it stays 0 until then.
     */
    private int savedVolume;
    /**
     * Both listeners are optional; when one is null the matching success result is dropped after
     * the dialog closes.
     */
    private VideoExtractor.DownloadCallback downloadListener;
    private VideoExtractor.ImageListCallback imageListener;

    public VideoExtractor(BaseActivity activity) {
        this.activity = activity;
    }

    private final void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }

        // Cleared even when already null, so the next showLoadingDialog builds a fresh dialog
        // instead of reusing a closed one.
        this.loadingDialog = null;
    }

    /**
     * Runs only after a successful video lookup, while the dialog opened by extractVideo is still
     * up; referer is the model's real_url.
     */
    private final void downloadVideo(String videoUrl, final int platform, final String referer) {
        // Example: a download path D and a generated name N give D/N.mp4; the path is kept final
        // so the success callback can report it.
        final String filePath = App.getContext().getDownloadPath() + "/" + FileNameUtils.defaultFileName() + ".mp4";
        RxHttpNoBodyParam request = RxHttp.get(videoUrl);
        // platform 5 needs the page URL as Referer for the download
        if (platform == 5) {
            request.addHeader("Referer", referer);
        }

        // Progress updates arrive on the main thread and are skipped once the dialog has been
        // hidden.
        request.asDownload(filePath, AndroidSchedulers.mainThread(), new Consumer<Progress>() {
            @Override
            public final void accept(Progress progress) {
                if (loadingDialog != null) {
                    loadingDialog.updateProgress(progress.getProgress());
                }

            }
        }).to(RxLife.toMain(this.activity)).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String result) {
                VideoExtractor.this.hideLoadingDialog();
                if (downloadListener != null) {
                    // Reports the local file together with the remote video URL it came from.
                    downloadListener.onDownloaded(filePath, videoUrl);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                VideoExtractor.this.hideLoadingDialog();
                String message = throwable.getMessage();
                // A throwable without a message falls back to a fixed text so the dialog has
                // something to show.
                if (message == null) {
                    message = "下载出错了！";
                }

                VideoExtractor.this.showErrorDialog(message, "视频提取失败", platform);
            }
        });
    }

    /**
     * Example: title T, platform 3 and msg M give the message T(3)：M. Nothing is shown when the
     * activity is destroyed or finishing, so no dialog is built on a window that is going away.
     */
    private final void showErrorDialog(String msg, String title, int platform) {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            // Also clears the activity's own loading indicator, which is separate from
            // loadingDialog.
            this.activity.hideLoading();
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this.activity);
            builder.setMessage(title + "(" + platform + ")：" + msg);
            builder.addAction("确定", DismissDialogListener.instance);
            builder.show();
        }

    }

    private final void showLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this.activity, "正在提取视频，请不要锁屏或切换APP");
            loadingDialog.show();
        }

    }

    // Puts the music stream back to the volume saved by muteAudio()
    public final void restoreVolume() {
        // Skips when the saved volume is 0, which covers muteAudio never having run or having
        // found no AudioManager.
        if (savedVolume != 0 && audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    /**
     * Starts the whole flow; platform goes to the server and is later used for the Referer rule
     * and the error titles.
     */
    public final void extractVideo(String videoUrl, final int platform) {
        this.showLoadingDialog();
        // The system property extract.server points the requests at another extraction server.
        RxHttpNoBodyParam request = RxHttp.get(System.getProperty("extract.server", "http://203.0.113.10:808") + "/api/downloadByPlatform");
        // Both values go as query parameters of the GET request.
        request.add("url", videoUrl);
        request.add("platform", platform);
        request.asClass(ExtractVideoModel.class).to(RxLife.toMain(this.activity)).subscribe(new Consumer<ExtractVideoModel>() {
            @Override
            public final void accept(ExtractVideoModel model) {
                // Only code 200 counts as success; a model whose code was never set keeps 0 and
                // lands in the server-message branch.
                if (model.getCode() == 200) {
                    if (TextUtils.equals(model.getLinkType(), ExtractVideoModel.TYPE_VIDEO)) {
                        // The dialog is left open here so downloadVideo can keep using it for
                        // progress.
                        VideoExtractor.this.downloadVideo(model.getVideoUrl(), platform, model.getReal_url());
                    } else if (TextUtils.equals(model.getLinkType(), ExtractVideoModel.TYPE_IMAGE)) {
                        VideoExtractor.this.hideLoadingDialog();
                        if (imageListener != null) {
                            imageListener.onImagesReady(model.getImageUrlList());
                        }

                    } else {
                        VideoExtractor.this.hideLoadingDialog();
                        VideoExtractor.this.showErrorDialog("未获取到链接资源！请检查链接是否正确。", "视频链接获取失败", platform);
                    }
                } else {
                    VideoExtractor.this.hideLoadingDialog();
                    // Shows the server's own message text.
                    VideoExtractor.this.showErrorDialog(model.getMessage(), "视频链接获取结果", platform);
                }

            }
        }, new Consumer<Throwable>() {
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
        // The cast is guarded, so a missing or unexpected service leaves audioManager as it was.
        Object service = this.activity.getSystemService(Context.AUDIO_SERVICE);
        if (service instanceof AudioManager) {
            this.audioManager = (AudioManager) service;
        }

        // With no AudioManager the saved volume becomes 0, so restoreVolume later does nothing.
        this.savedVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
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

// Stand-in for the RxHttp library (not served by any registry here): a GET request with query
// parameters and headers, run through OkHttp on Schedulers.io(), parsed with Gson or saved to a file.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.Progress;

public class RxHttpNoBodyParam extends RxHttp {
    private final String url;
    private final List<String[]> params = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();

    RxHttpNoBodyParam(String url) {
        this.url = url;
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        params.add(new String[]{key, String.valueOf(value)});
        return this;
    }

    public RxHttpNoBodyParam addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    private HttpUrl httpUrl() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] param : params) {
            builder.addQueryParameter(param[0], param[1]);
        }
        return builder.build();
    }

    // Runs the request; a non-2xx answer is an IOException naming the code.
    private Response execute(HttpUrl httpUrl) throws IOException {
        log("--> GET " + httpUrl + "\n" + headers.build());
        Request request = new Request.Builder().url(httpUrl).headers(headers.build()).get().build();
        Response response = client.newCall(request).execute();
        log("<-- " + response.code() + " " + httpUrl);
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + httpUrl);
        }
        return response;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            HttpUrl httpUrl = httpUrl();
            String body;
            try (Response response = execute(httpUrl)) {
                body = response.body().string();
                RxHttpPlugins.writeCache(httpUrl, body);
            } catch (IOException e) {
                body = RxHttpPlugins.readCache(httpUrl);
                if (body == null) {
                    throw e;
                }
                log("<-- cache " + httpUrl);
            }
            log(body);
            return new Gson().fromJson(body, type);
        }).subscribeOn(Schedulers.io());
    }

    // Emits Progress objects while writing, then destPath; progress goes to progressConsumer.
    public Observable<String> asDownload(String destPath, Scheduler observeOn, Consumer<Progress> progressConsumer) {
        return Observable.create(emitter -> {
            try (Response response = execute(httpUrl())) {
                long total = response.body().contentLength();
                File file = new File(destPath);
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                long done = 0;
                int last = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (emitter.isDisposed()) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent >= 0 && percent != last) {
                            last = percent;
                            emitter.onNext(new Progress(percent));
                        }
                    }
                }
                if (last != 100) {
                    emitter.onNext(new Progress(100));
                }
                emitter.onNext(destPath);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(observeOn)
                .doOnNext(item -> {
                    if (item instanceof Progress) {
                        progressConsumer.accept((Progress) item);
                    }
                })
                .filter(item -> item instanceof String)
                .map(item -> (String) item);
    }
}

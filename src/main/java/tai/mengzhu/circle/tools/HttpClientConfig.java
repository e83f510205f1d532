/*
 * Configures the shared RxHttp client at startup with cookies persisted in the external cache
 * folder, ten-second connect, read and write timeouts, and request logging.
 */
package tai.mengzhu.circle.tools;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientConfig {
    public static void init(Application app) {
        File cookieFileDir = new File(app.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFileDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);

        RxHttp.setDebug(true, true);
        File cacheDir = new File(app.getExternalCacheDir(), "RxHttpCache");
        // Responses are cached up to 100000 bytes and read from the cache only when the network
        // request fails; a "time" parameter is left out of the cache key.
        RxHttpPlugins.setCache(cacheDir, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        RxHttpPlugins.setExcludeCacheKeys("time");

    }
}

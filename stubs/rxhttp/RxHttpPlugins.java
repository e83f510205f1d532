// Stand-in for the RxHttp library (not served by any registry here): the disk cache of response
// bodies, keyed by the request URL without the excluded query parameters.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.HttpUrl;
import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static String[] excludeKeys = new String[0];

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys = keys;
    }

    // null when no cache is set
    private static File cacheFile(HttpUrl url) {
        if (cacheDir == null || cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (String key : excludeKeys) {
            builder.removeAllQueryParameters(key);
        }
        return new File(cacheDir, ByteString.encodeUtf8(builder.build().toString()).md5().hex());
    }

    // Called by the request classes after a successful response; a failed write is skipped.
    public static synchronized void writeCache(HttpUrl url, String body) {
        File file = cacheFile(url);
        if (file == null) {
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        long used = 0;
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.equals(file)) {
                    used += f.length();
                }
            }
        }
        if (used + bytes.length > cacheMaxSize) {
            return;
        }
        cacheDir.mkdirs();
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException ignored) {
        }
    }

    // Called by the request classes when the network fails; null when nothing is stored.
    public static synchronized String readCache(HttpUrl url) throws IOException {
        File file = cacheFile(url);
        if (file == null || !file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}

// Stand-in for the RxHttp library (not served by any registry here): the cache policy.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    // Ask the network; when that fails, answer from the cached body.
    REQUEST_NETWORK_FAILED_READ_CACHE
}

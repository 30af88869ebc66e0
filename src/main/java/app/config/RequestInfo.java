/*
 * Wraps an OkHttp response with its position index, status code and declared body length, captured
 * at construction, and reads the body text lazily into a cache field.
 */
package app.config;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestInfo {
    public final Response source;
    public final int index;
    public final int version;
    public final int count;
    public String cachedText = null;

    public RequestInfo(Response source, int index) {
        this.source = source;
        this.index = index;
        // The field named version holds the HTTP status code, not a protocol version.
        this.version = source.code();
        ResponseBody body = source.body();
        if (body != null) {
            // contentLength is -1 when the length is unknown; the long is narrowed to int.
            this.count = (int) body.contentLength();
        } else {
            this.count = 0;
        }
    }

    // Reads the body once and caches it; an absent body yields an empty string.
    public final String getText() throws IOException {
        if (this.cachedText == null) {
            ResponseBody body = this.source.body();
            if (body != null) {
                // An OkHttp body can be consumed only once, so later calls depend on cachedText.
                this.cachedText = body.string();
            }
            if (this.cachedText == null) {
                this.cachedText = "";
            }
        }
        return this.cachedText;
    }
}

/*
 * Builds an OkHttp POST request carrying the given body. It first records the body's length as a
 * Content-Length header, then copies every header, the url and the tag into the request.
 */
package net.rentarex;

import base.AbstractBodyRequest;
import okhttp3.RequestBody;
import okhttp3.Request;
import log.Logger;
import http.model.HttpHeaders;

import java.io.IOException;

public final class UploadRequest<T> extends AbstractBodyRequest<T, UploadRequest<T>> {

    public UploadRequest(String url) {
        super(url);
    }

    @Override
    public final Request generateRequest(RequestBody body) {
        // The local variable is the same object as this.headers, so the Content-Length entry stays
        // in the request's own map and is reused on later builds.
        HttpHeaders headers = this.headers;
        try {
            // body must be non-null here. OkHttp reports -1 when the length is unknown, and that
            // value is written as is.
            String length = String.valueOf(body.contentLength());
            if (length != null) {
                headers.headersMap.put("Content-Length", length);
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        Request.Builder builder = new Request.Builder();
        for (java.util.Map.Entry<String, String> h : headers.headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        builder.method("POST", body);
        builder.url(url);
        builder.tag(tag);
        return builder.build();
    }
}

package net.rentarex;

import base.AbstractBodyRequest;
import base.RequestBody;
import http.Request;
import app.util.IoUtils;
import http.model.HttpHeaders;
import app.util.RequestUtils;

import java.io.IOException;

public final class UploadRequest<T> extends AbstractBodyRequest<T, UploadRequest<T>> {

    public UploadRequest(String url) {
        super(url);
    }

    @Override
    public final Request generateRequest(RequestBody body) {
        // This is the request's own header map, so the Content-Length put below stays on this
        // request.
        HttpHeaders headers = this.headers;
        // If the body length cannot be read, the request is still built without Content-Length,
        // and the error is only logged.
        try {
            String length = String.valueOf(body.contentLength());
            if (length != null) {
                headers.headersMap.put("Content-Length", length);
            }
        } catch (IOException e) {
            IoUtils.logException(e);
        }
        Request.Builder builder = new Request.Builder();
        RequestUtils.addHeaders(builder, headers);
        builder.method("POST", body);
        builder.url(url);
        builder.tag(responseType, Object.class);
        return builder.build();
    }
}

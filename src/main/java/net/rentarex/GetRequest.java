package net.rentarex;

import base.AbstractRequest;
import base.RequestBody;
import http.Request;
import app.util.RequestUtils;

public final class GetRequest<T> extends AbstractRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public final Request generateRequest(RequestBody body) {
        // The URL is rebuilt from baseUrl and the current params on every call, so params added
        // later are included.
        url = RequestUtils.appendParams(baseUrl, params.urlParamsMap);
        Request.Builder builder = new Request.Builder();
        RequestUtils.addHeaders(builder, headers);
        // GET has no body, so the body argument is not used.
        builder.method("GET", null);
        builder.url(url);
        builder.tag(responseType, Object.class);
        return builder.build();
    }
}

/*
 * Builds an OkHttp GET request from the inherited base URL, query parameters, headers and tag. The
 * request has no body.
 */
package net.rentarex;

import base.AbstractRequest;
import okhttp3.RequestBody;
import okhttp3.Request;

public final class GetRequest<T> extends AbstractRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    /**
     * The body argument is ignored because OkHttp rejects a body on GET.
     */
    @Override
    public final Request generateRequest(RequestBody body) {
        // HttpUrl.get throws IllegalArgumentException when baseUrl is not a valid http or https
        // URL.
        okhttp3.HttpUrl.Builder urlBuilder = okhttp3.HttpUrl.get(baseUrl).newBuilder();
        // Each value of a multi-valued parameter adds its own pair, e.g. key "a" with ["1","2"]
        // appends a=1&a=2.
        for (java.util.Map.Entry<String, java.util.List<String>> p : params.urlParamsMap.entrySet()) {
            for (String v : p.getValue()) {
                urlBuilder.addQueryParameter(p.getKey(), v);
            }
        }
        // Overwrites the inherited url field with the full URL, query string included.
        url = urlBuilder.build().toString();
        Request.Builder builder = new Request.Builder();
        for (java.util.Map.Entry<String, String> h : headers.headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        builder.method("GET", null);
        builder.url(url);
        builder.tag(tag);
        return builder.build();
    }
}

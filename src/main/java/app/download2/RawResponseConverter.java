/*
 * Returns the response body's content as an Object, or null when the response has no body.
 */
package app.download2;

import http.model.Response;
import http.ResponseBody;

/**
 * Raw Response Converter
 */
public final class RawResponseConverter implements ResponseConverter {

    @Override
    public Object convertResponse(Response rawResponse) throws Throwable {

        ResponseBody body = rawResponse.body;
        if (body == null) return null;

        return body.content();
    }

}

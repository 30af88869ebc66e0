package http.convert;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the reply of an upload request as text (the server's JSON envelope), for
 * AbstractBodyRequest.upload.
 */
public class RequestConfig {

    public String convert(Response response) throws IOException {
        ResponseBody body = response.body();
        // string() reads the whole body and closes it, so it can be read only once. A reply
        // without a body gives "".
        return body == null ? "" : body.string();
    }
}

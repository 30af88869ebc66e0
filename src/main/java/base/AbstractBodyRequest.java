package base;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import http.convert.RequestConfig;
import http.model.MultipartBuilder;
import http.model.Response;
import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request with a body (POST): form parameters, or a multipart body once a file is added.
 */
public abstract class AbstractBodyRequest<T, R extends AbstractBodyRequest> extends AbstractRequest<T, R> {

    /** Extra file parts (file and form field name), e.g. for the batch upload. */
    public final MultipartBuilder parts = new MultipartBuilder();
    /** Reads the reply for upload(); the reply text when not set. */
    public RequestConfig resultParser;
    /** Cache options of the request library; not used by the file server. */
    public Object options;

    public AbstractBodyRequest(String url) {
        super(url);
    }

    /** The business type of the upload ("Head", "ChatImage", "MomentImage", ...), sent as bizType. */
    public void setBizType(String bizType) {
        params("bizType", bizType);
    }

    /** The file to upload, sent as the part "file". */
    public void setFile(File file) {
        params("file", file);
    }

    /**
     * Sends the request when subscribed (on the subscribing thread) and emits the reply as a
     * Response whose body is the reply read by resultParser (the JSON envelope as text).
     * adapter: the request library's call adapter; the reply is always emitted as an Observable.
     */
    public Observable<Response<String>> upload(Object adapter) {
        return Observable.fromCallable(() -> {
            okhttp3.OkHttpClient okHttpClient = client != null ? client : getDefaultClient();
            try (okhttp3.Response raw = okHttpClient.newCall(generateRequest(generateRequestBody())).execute()) {
                if (!raw.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + raw.code());
                }
                RequestConfig parser = resultParser != null ? resultParser : new RequestConfig();
                return Response.success(parser.convert(raw), null, null);
            }
        });
    }

    /** Adds a file part under the given form name. */
    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    @Override
    public RequestBody generateRequestBody() {
        if (params.fileParamsMap.isEmpty() && parts.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) {
                    form.add(e.getKey(), v);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), v);
            }
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
        }
        for (MultipartBuilder.Part part : parts.parts) {
            String type = URLConnection.guessContentTypeFromName(part.file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            multipart.addFormDataPart(part.name, part.file.getName(), RequestBody.create(mediaType, part.file));
        }
        return multipart.build();
    }
}

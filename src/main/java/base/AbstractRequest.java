package base;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import callback.UploadCallback;
import http.model.HttpHeaders;
import http.model.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One HTTP request of the app's small request library (upload and download of files): url,
 * headers, parameters, and an asynchronous run that reports to a callback on the main thread.
 * T is the type the callback converts the reply to, R the concrete request type (for chaining).
 */
public abstract class AbstractRequest<T, R extends AbstractRequest> {

    /** Parameters: url/form parameters and files. */
    public static final class Params {
        public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
        public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

        public void put(String key, String value) {
            List<String> values = urlParamsMap.get(key);
            if (values == null) {
                values = new ArrayList<>();
                urlParamsMap.put(key, values);
            }
            values.add(value);
        }

        public void put(String key, File file) {
            List<File> files = fileParamsMap.get(key);
            if (files == null) {
                files = new ArrayList<>();
                fileParamsMap.put(key, files);
            }
            files.add(file);
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile OkHttpClient defaultClient;

    public String url;
    public String baseUrl;
    public Object tag;
    public Class<Object> responseType = Object.class;
    public final Params params = new Params();
    public final HttpHeaders headers = new HttpHeaders();
    public OkHttpClient client;
    private Call call;

    public AbstractRequest(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    /** The client used by requests that are not given one (WindClient sets its own). */
    public static void setDefaultClient(OkHttpClient client) {
        defaultClient = client;
    }

    public static OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            synchronized (AbstractRequest.class) {
                if (defaultClient == null) {
                    defaultClient = new OkHttpClient();
                }
            }
        }
        return defaultClient;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.headersMap.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** The body of the request; none for GET. */
    public RequestBody generateRequestBody() {
        return null;
    }

    public abstract Request generateRequest(RequestBody body);

    /** Runs the request; the callback hears onStart, progress, then onSuccess or onError, and onFinish. */
    public void execute(final UploadCallback<T> callback) {
        final R self = (R) this;
        runOnMain(() -> callback.onStart((AbstractRequest) self));
        RequestBody body = generateRequestBody();
        if (body != null) {
            body = new ProgressBody(body, callback, MAIN);
        }
        Request request = generateRequest(body);
        OkHttpClient okHttpClient = client != null ? client : getDefaultClient();
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                final Response<Object> response = Response.error(null, null, e);
                runOnMain(() -> {
                    callback.onError((Response) response);
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<Object> response;
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code());
                    }
                    Object converted = callback.convertResponse(raw);
                    response = Response.success(converted, null, null);
                } catch (Throwable e) {
                    response = Response.error(null, null, e);
                } finally {
                    raw.close();
                }
                final Response<Object> result = response;
                runOnMain(() -> {
                    if (result.error == null) {
                        callback.onSuccess((Response) result);
                    } else {
                        callback.onError((Response) result);
                    }
                    callback.onFinish();
                });
            }
        });
    }

    /**
     * Downloads the reply body into target and reports on the main thread: onComplete(http code,
     * length, 0, target), or with a null file when the download failed.
     */
    public void download(final File target, final download.DownloadCallback callback) {
        OkHttpClient okHttpClient = client != null ? client : getDefaultClient();
        call = okHttpClient.newCall(generateRequest(generateRequestBody()));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                runOnMain(() -> callback.onComplete(-1, 0, 0, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                int code = raw.code();
                File file = null;
                try {
                    if (raw.isSuccessful() && raw.body() != null) {
                        java.nio.file.Files.copy(raw.body().byteStream(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        file = target;
                    }
                } catch (IOException e) {
                    target.delete();
                } finally {
                    raw.close();
                }
                final File result = file;
                final int length = result == null ? 0 : (int) result.length();
                runOnMain(() -> callback.onComplete(code, length, 0, result));
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}

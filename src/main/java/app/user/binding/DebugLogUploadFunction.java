/*
 * Turns a log file into a deferred upload. It builds a multipart POST to the client's HTTP address
 * plus /api/file/uploadDebugLog. It returns an Observable that runs the request once subscribed
 * and maps the reply text to a Boolean through UploadLogResultMapper.
 */
package app.user.binding;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.functions.Function;
import com.selmetix.imlib.WindClient;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class DebugLogUploadFunction implements Function<File, ObservableMap> {

    @Override
    public ObservableMap apply(File file) throws Exception {
        String proAddress = WindClient.getInstance().getHttpAddress();
        final String uploadUrl = proAddress + "/api/file/uploadDebugLog";
        // The log file goes up as one multipart part; the reply body is read as text.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(uploadUrl).post(body).build();
        // fromCallable defers the network call until subscription. try-with-resources closes the
        // response once the body has been read. A missing body yields an empty string, which the
        // mapper handles as its empty case.
        Observable<String> observable = Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.body() == null ? "" : response.body().string();
            }
        });

        return new ObservableMap<>(observable, new UploadLogResultMapper());
    }

}

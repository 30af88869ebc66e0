package callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.chat.ApiResponse;
import base.AbstractRequest;
import http.model.Progress;
import http.model.Response;
import okhttp3.ResponseBody;

/**
 * Callback of an upload to the file server: the reply is the ApiResponse envelope whose data is
 * of type T (for uploads the stored file's path). Subclasses override what they need.
 */
public abstract class UploadCallback<T> {

    public void onStart(AbstractRequest<ApiResponse<T>, ? extends AbstractRequest> request) {
    }

    public void onSuccess(Response<ApiResponse<T>> response) {
    }

    public void onError(Response<ApiResponse<T>> response) {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }

    public void onFinish() {
    }

    /** Reads the reply body as ApiResponse<T>. */
    public ApiResponse<T> convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        // A missing body reads as empty text. Gson returns null for that, which leads to the
        // exception below.
        String json = body == null ? "" : body.string();
        Type type = dataType();
        // Without a usable T, the envelope is parsed raw, so data holds Gson's generic maps and
        // lists.
        Type full = type == null ? ApiResponse.class : TypeToken.getParameterized(ApiResponse.class, type).getType();
        ApiResponse<T> result = new Gson().fromJson(json, full);
        if (result == null) {
            throw new IllegalStateException("empty reply");
        }
        return result;
    }

    private Type dataType() {
        // Only the direct superclass is read. For example, new UploadCallback<String>() {} yields
        // String. A subclass of a subclass sees its own parent instead.
        Type sup = getClass().getGenericSuperclass();
        if (sup instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
            // Type variables and wildcards give null, so Gson falls back to the raw envelope.
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return null;
    }
}

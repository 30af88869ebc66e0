/*
 * Logs the upload reply text, parses it as an ApiResponse, and returns true only when its code is
 * 200.
 */
package app.user.binding;

import io.reactivex.functions.Function;
import android.text.TextUtils;

import com.google.gson.Gson;

import log.Logger;
import app.chat.ApiResponse;

public final class UploadLogResultMapper implements Function<String, Boolean> {

    @Override
    public Boolean apply(String response) throws Exception {
        String body = response;
        Logger.debug(body);
        // An empty or null reply returns null instead of a Boolean, and no JSON parse is
        // attempted.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        ApiResponse apiResponse = new Gson().fromJson(body, ApiResponse.class);
        return apiResponse.getCode() == 200;
    }
}

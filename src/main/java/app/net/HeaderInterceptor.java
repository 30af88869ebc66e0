/*
 * Adds identification headers to every outgoing OkHttp request: a fixed source and client marker,
 * device identifiers from Android settings and build constants, and the app version, plus the
 * session token and user id when a token exists. Each private getter supplies one header value,
 * and intercept URL-encodes that value as UTF-8 before attaching it.
 */
package app.net;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.selmetix.imlib.WindClient;

import java.io.IOException;
import java.net.URLEncoder;

import app.track.UserSession;

import app.util2.AppVersion;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        String token = UserSession.getToken();
        long userId = UserSession.getUserId();

        Request request;
        // An empty or null token selects the anonymous set of nine headers; the signed-in branch
        // sends the same nine plus w-token and w-userId.
        if(TextUtils.isEmpty(token)) { // 未登录
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request stays alongside this one; URL-encoding turns a space in a brand or version
            // into '+'.
            request = chain.request().newBuilder()
                    .addHeader("w-source", "mobile")
                    .addHeader("client", "Android")
                    .addHeader("w-client", "Android")
                    .addHeader("w-uuid", URLEncoder.encode(getUUID(), "UTF-8"))
                    .addHeader("w-brand", URLEncoder.encode(getBrand(), "UTF-8"))
                    .addHeader("w-model", URLEncoder.encode(getModel(), "UTF-8"))
                    .addHeader("w-systemVersion", URLEncoder.encode(getSystemVersion(), "UTF-8"))
                    .addHeader("w-versionCode", URLEncoder.encode(getVersionCode(), "UTF-8"))
                    .addHeader("w-versionName", URLEncoder.encode(getVersionName(), "UTF-8"))
                    .build();
        } else { // 登录
            request = chain.request().newBuilder()
                    .addHeader("w-token", token)
                    .addHeader("w-source", "mobile")
                    .addHeader("w-userId", String.valueOf(userId))
                    .addHeader("client", "Android")
                    .addHeader("w-client", "Android")
                    .addHeader("w-uuid", URLEncoder.encode(getUUID(), "UTF-8"))
                    .addHeader("w-brand", URLEncoder.encode(getBrand(), "UTF-8"))
                    .addHeader("w-model", URLEncoder.encode(getModel(), "UTF-8"))
                    .addHeader("w-systemVersion", URLEncoder.encode(getSystemVersion(), "UTF-8"))
                    .addHeader("w-versionCode", URLEncoder.encode(getVersionCode(), "UTF-8"))
                    .addHeader("w-versionName", URLEncoder.encode(getVersionName(), "UTF-8"))
                    .build();
        }
        // The rebuilt request, not the original, is passed down the chain, so later interceptors
        // and the server see the added headers.
        return chain.proceed(request);
    }

    /**
     * 获取手机硬件编号
     */
    private String getUUID() {
        Context appContext = WindClient.getApplication();
        // ANDROID_ID is read from the application context that WindClient returns.
        String androidId = Settings.Secure.getString(appContext.getContentResolver()
                , Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID, or one equal to this constant, yields an empty w-uuid header instead
        // of the raw value.
        if("9774d56d682e549c".equals(androidId) || androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    private String getBrand() {
        String brand = android.os.Build.MANUFACTURER;//设备品牌
        return brand;
    }

    private String getModel() {
        String model = android.os.Build.MODEL;//设备型号
        if(model != null) {
            // The model is trimmed and then has all whitespace stripped, so "Pixel 7 Pro" becomes
            // "Pixel7Pro"; a null model becomes an empty string.
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    private String getSystemVersion() {
        String systemVersion = android.os.Build.VERSION.RELEASE;//系统版本
        return systemVersion;
    }

    private String getVersionCode() {
        // The numeric version code is sent as its decimal string, for example 42 becomes "42".
        int versionCode = AppVersion.getVersionCode();
        return String.valueOf(versionCode);
    }

    private String getVersionName() {
        String versionName = AppVersion.getVersionName();
        return versionName;
    }
}

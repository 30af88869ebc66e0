/*
 * OkHttp interceptor that adds a timestamp header and a SHA-256 signature header to each request
 * before passing it on. The signed text joins the method, encoded path, timestamp and session
 * token with single spaces.
 */
package interceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.track.UserSession;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Signs each request: w-timestamp (milliseconds) and w-sign, the SHA-256 (hex) of
 * "METHOD path timestamp token".
 */
public final class SignInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The query string and body are not signed. For example, GET /a?b=1 at timestamp 123 with
        // token t signs "GET /a 123 t", and a null token appears as "null".
        String text = request.method() + " " + request.url().encodedPath() + " " + timestamp + " " + UserSession.getToken();
        Request signed = request.newBuilder()
                .header("w-timestamp", timestamp)
                .header("w-sign", sha256(text))
                .build();
        return chain.proceed(signed);
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, and %02x prints a byte's unsigned
                // value (-1 gives ff). The 32-byte digest therefore yields 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}

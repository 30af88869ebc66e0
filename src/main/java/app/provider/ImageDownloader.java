/*
 * Opens an HTTP connection with 10-second connect and read timeouts and decodes the response body
 * into a Bitmap, returning null on any failure path.
 */
package app.provider;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the picture of a pushed notification; null when the URL is empty or the fetch fails. */
public final class ImageDownloader {
    private ImageDownloader() {
    }

    public static Bitmap downloadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200, for example 204 or 404, returns null without reading the
            // body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // decodeStream itself returns null when the bytes are not a decodable image, so a
                // 200 answer can still give null.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early returns and exceptions, so the
                // connection is released.
                connection.disconnect();
            }
        }
    }
}

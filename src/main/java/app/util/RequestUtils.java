/*
 * Helpers that shape an OkHttp request: addHeaders copies a HttpHeaders map onto a
 * Request.Builder, and appendParams builds a GET query string from multi-valued parameters.
 * Invalid header pairs and encoding failures are logged through ErrorLog instead of being thrown.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import debug.ErrorLog;
import http.model.HttpHeaders;
import okhttp3.Headers;
import okhttp3.Request;

/**
 * describe: 请求工具类
 */
public final class RequestUtils {
    /** 为 okhttp 的写请求添加头信息 */
    public static Request.Builder addHeaders(Request.Builder okRequest, HttpHeaders headers) {
        // An empty map returns the builder untouched, keeping its current headers. Otherwise
        // okRequest.headers replaces all existing headers with the validated set.
        if (headers.headersMap.isEmpty()) {
            return okRequest;
        } else {
            List<String> headerList = new ArrayList<>(20);
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                try {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Each name and value is checked first; a rejected pair is skipped and the
                    // rest are still added. Pairs are added in name-then-value order, which is the
                    // flat layout the header builder reads.
                    Headers.of(key, value);
                    headerList.add(key);
                    headerList.add(value.trim());
                } catch (Exception e) {
                    ErrorLog.log(e);
                }
            }
            String[] arrayHeader = headerList.toArray(new String[headerList.size()]);
            Headers mHeaders = Headers.of(arrayHeader);
            okRequest.headers(mHeaders);
            return okRequest;
        }
    }

    /** 为get请求拼接参数 */
    public static String appendParams(String url, LinkedHashMap<String, List<String>> urlParams) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url);
            //没有?
            if ((url.indexOf('&') <= 0) && (url.indexOf('?') <= 0)){
                stringBuilder.append("?");
            } else {
                //有?，那添加参数的话，已经不是第一个参数了，需要以&开头
                stringBuilder.append("&");
            }
            for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
                for (String value : entry.getValue()) {
                    // Only values are URL-encoded as UTF-8; keys are appended unchanged.
                    String encodeValue = URLEncoder.encode(value, "UTF-8");
                    stringBuilder.append(entry.getKey()).append("=").append(encodeValue).append("&");
                }
            }

            // Drops the trailing '&' of the last pair, or, with no parameters, the separator just
            // added. For example, "/a" with {k: [1, 2]} gives "/a?k=1&k=2", and "/a" with no
            // parameters stays "/a".
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);

            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            ErrorLog.log(e);
        }

        // Reached only if UTF-8 encoding throws; the url is then returned without parameters.
        return url;
    }

}

/*
 * Serializable holder that keeps request headers in insertion order, plus a static parser that
 * turns HTTP date strings into epoch milliseconds.
 */
package http.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

/** http请求头 */
public final class HttpHeaders implements Serializable {
  private static final long serialVersionUID = 8458647755751403873L;

  public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");
  public static String cacheControl;
  public static String contentType;

  public LinkedHashMap<String , String> headersMap;

  public HttpHeaders() {
    headersMap = new LinkedHashMap<>();
  }

  /**
   * Parses dates shaped like "Sun, 06 Nov 1994 08:49:37 GMT" using the US locale and the GMT zone.
   * Null or empty input returns 0, and text that does not match throws ParseException.
   */
  public static long parseDate(String dataString) throws ParseException {
    if (TextUtils.isEmpty(dataString)) return 0;
    // A new format is built on every call, so no SimpleDateFormat instance, which is not
    // thread-safe, is shared between threads.
    DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM y HH:mm:ss 'GMT'", Locale.US);
    dateFormat.setTimeZone(gmtZone);
    return dateFormat.parse(dataString).getTime();
  }

  @Override
  public String toString() {
    return "HttpHeaders{" +
            "headersMap=" + headersMap +
            '}';
  }
}

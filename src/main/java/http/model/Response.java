/*
 * Wraps the outcome of an OkHttp call. success fills body along with the call and raw response,
 * and error fills the Throwable instead. On success error stays null, and on error body stays
 * null.
 */
package http.model;

import okhttp3.Call;

/** <p>描述: 响应的包装类</p> */
public final class Response<T> {

  public T body; // 序列化后得到的对象
  public Call rawResponse; // 返回的原始response
  public okhttp3.Response meta; // 返回的原始数据
  public Throwable error; // 请求失败的异常

  public static <T> Response<T> success(T body, Call rawResponse, okhttp3.Response meta) {
    Response<T> response = new Response<>();
    response.body = body;
    response.rawResponse = rawResponse;
    response.meta = meta;
    return response;
  }

  public static <T> Response<T> error(Call rawResponse, okhttp3.Response meta, Throwable e) {
    Response<T> response = new Response<>();
    response.rawResponse = rawResponse;
    response.meta = meta;
    response.error = e;
    return response;
  }
}

package http.model;

import rk.c0_2;
import rk.d_2;

/** <p>描述: 响应的包装类</p> */
public final class Response<T> {

  public T body; // 序列化后得到的对象
  public d_2 rawResponse; // 返回的原始response
  public c0_2 meta; // 返回的原始数据
  public Throwable error; // 请求失败的异常

  /**
   * A success carries no error; error() leaves body null, so callers can check error to tell them
   * apart.
   */
  public static <T> Response<T> success(T body, d_2 rawResponse, c0_2 meta) {
    Response<T> response = new Response<>();
    response.body = body;
    response.rawResponse = rawResponse;
    response.meta = meta;
    return response;
  }

  public static <T> Response<T> error(d_2 rawResponse, c0_2 meta, Throwable e) {
    Response<T> response = new Response<>();
    response.rawResponse = rawResponse;
    response.meta = meta;
    response.error = e;
    return response;
  }
}

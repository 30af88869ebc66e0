/*
 * Maps each ApiResponse to a result stream. Upstream failures are first rewritten by
 * HttpResultTransformer.ExceptionMapper. Code 200 then yields the response's transform() as one
 * item, and every other code becomes an error. applyResult offers the same per-response mapping as
 * a public static call.
 */
package com.selmetix.imlib.connect.http.transformer;

import android.util.Log;

import exception.ApiException;
import exception.UnauthorizedException;

import app.chat.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class ResultErrorHandler implements ObservableTransformer {

  @Override
  public ObservableSource apply(Observable upstream) {
    //先把异常统一转换，再按返回码处理结果
    return upstream.onErrorResumeNext(new HttpResultTransformer.ExceptionMapper<>()).flatMap(response -> buildResult((ApiResponse) response));
  }


  /** The mapping of one response: 200 -> its transform(), other codes -> the errors below. */
  public static ObservableSource applyResult(ApiResponse response) throws Exception {
    return buildResult(response);
  }

  @SuppressWarnings("unchecked")
  private static ObservableSource buildResult( ApiResponse response) throws Exception {
    final int code = response.getCode();
    String msg = response.getMsg();
    if (response.getCode() == 200) {
      //刷新数据成功
      return HttpResultTransformer.createHttpData(response.transform());
    } else {
      // Every non-200 code is logged under tag "TAGG" before its error is chosen.
      Log.e("TAGG","onErrorResumeNext="+code+" "+msg);
      if (response.getCode() == 401) {
        return Observable.error(new UnauthorizedException(code,msg));
      }
      // For 404 and 502 the server's message is dropped in favour of a fixed text, while any other
      // code keeps it; for example code 500 with message "x" falls through to ApiException(500,
      // "x").
      if (response.getCode() == 404) {
        return Observable.error(new ApiException(404,"服务器异常：404"));
      }
      if (response.getCode() == 502) {
        return Observable.error(new ApiException(502,"服务器异常：502"));
      }
      return Observable.error(new ApiException(code,msg));
    }
  }


}

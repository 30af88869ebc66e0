/*
 * Turns server replies wrapped in ApiResponse into reactive streams. handleResult first passes any
 * upstream failure through ExceptionMapper, then ResponseMapper unwraps the payload on code 200
 * and turns any other code into an error. handle_result gives the same job to ResultErrorHandler,
 * whose 200 result is the response's transform() emitted through createHttpData.
 */
package com.selmetix.imlib.connect.http.transformer;

import android.text.TextUtils;

import exception.ApiException;
import exception.ExceptionHandler;
import exception.UnauthorizedException;

import app.chat.ApiResponse;

import app.api.result.DeleteCommentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.functions.Function;

public final class HttpResultTransformer {

  /**
   * 创建成功的数据
   *
   * @param data 数据
   * @param <T>  数据类型
   * @return 统一的Response<T></>
   */
  public static <T> Observable<DeleteCommentResult<T>> createHttpData(final DeleteCommentResult<T> data) {
    // Deferred until subscription: each subscriber gets data once, then completion, and an
    // exception thrown while emitting goes to onError instead.
    return Observable.create(new ObservableOnSubscribe<DeleteCommentResult<T>>() {
      @Override
      public final void subscribe(ObservableEmitter<DeleteCommentResult<T>> emitter) throws Exception {
        try {
          emitter.onNext(data);
          emitter.onComplete();
        } catch (Exception e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * 处理服务器结构返回数据
   */
  public static <T> ObservableTransformer<ApiResponse<T>, T> handleResult() {
    return new ObservableTransformer<ApiResponse<T>, T>() {
      @Override
      public ObservableSource<T> apply(Observable<ApiResponse<T>> upstream) {
        ExceptionMapper<T> exceptionMapper = new ExceptionMapper<>();
        // Error mapping sits before flatMap, so only failures from upstream reach ExceptionMapper,
        // while the ApiException and UnauthorizedException raised by ResponseMapper pass
        // downstream unchanged.
        return upstream.onErrorResumeNext(exceptionMapper).flatMap(new ResponseMapper<T>());
      }
    };
  }

  public static <T> ObservableTransformer<ApiResponse<T>, DeleteCommentResult<T>> handle_result() {
    return new ResultErrorHandler();
  }


  public static final class ResponseMapper<T> implements Function<ApiResponse<T>, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(ApiResponse<T> response) throws Exception {
      int code = response.getCode();
      String msgLog = response.getMsg();
      // msgLog was read before this check, so the exceptions below carry the original message,
      // which may still be null; the empty-string replacement only changes the response object.
      if (TextUtils.isEmpty(response.getMsg())) {
        response.setMsg("");
      }
      if (code == 200) {
        // RxJava 2 just rejects null, so a 200 response with null data ends in a
        // NullPointerException error.
        return Observable.just(response.getData());
      } else if (code == 401) {
        return Observable.error(new UnauthorizedException(code, msgLog));
      } else {
        return Observable.error(new ApiException(code, msgLog));
      }

    }
  }

  /**
   * Replaces an upstream error with whatever ExceptionHandler.handleException returns, emitted as
   * a failing stream of the response type.
   */
  public static final class ExceptionMapper<T> implements Function<Throwable, ObservableSource<? extends ApiResponse<T>>> {

    @Override//区分异常类型
    public ObservableSource<? extends ApiResponse<T>> apply(Throwable throwable) throws Exception {
      return Observable.error(ExceptionHandler.handleException(throwable));
    }
  }

}

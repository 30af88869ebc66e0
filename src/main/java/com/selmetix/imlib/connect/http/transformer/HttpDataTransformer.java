package com.selmetix.imlib.connect.http.transformer;

import exception.ApiException;
import exception.UnauthorizedException;

import app.chat.ApiResponse;

import app.api.result.DeleteCommentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.functions.Function;


/**
 * Describe:  数据转换
 */
public final class HttpDataTransformer {

  /**
   * 创建成功的数据
   *
   * @param data 数据
   * @param <T>  数据类型
   * @return 统一的Response<T></>
   */
  public static <T> Observable<DeleteCommentResult<T>> createHttpData(final DeleteCommentResult<T> data) {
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
   * Unlike HttpResultTransformer.handle_result, this has no exception mapping, so upstream errors
   * pass through unchanged.
   */
  public static <T>
  ObservableTransformer<ApiResponse<T>, DeleteCommentResult<T>> handle_result() {


    return new ObservableTransformer<ApiResponse<T>, DeleteCommentResult<T>>() {


      @Override
      public ObservableSource<DeleteCommentResult<T>> apply(Observable<ApiResponse<T>> upstream) {
        return upstream.flatMap(new Function<ApiResponse<T>, ObservableSource<DeleteCommentResult<T>>>() {
          @Override
          public ObservableSource<DeleteCommentResult<T>> apply(final ApiResponse<T> response) throws Exception {

            int code = response.getCode();
            String msg = response.getMsg();
            if(response.getCode() == 200){
              //刷新数据成功
              return HttpDataTransformer.createHttpData(response.transform());

            } else {

              if (response.getCode() == 401) {
                return Observable.error(new UnauthorizedException(code,msg));
              }

              if (response.getCode() == 404) {
                return Observable.error(new ApiException(404,"服务器异常：404"));
              }
              if (response.getCode() == 502) {
                return Observable.error(new ApiException(502,"服务器异常：502"));
              }

              // For codes other than 200, 401, 404 and 502, the message is only reported through
              // the log. The stream then completes empty instead of an error, so subscribers get no
              // exception for these codes.
              log.Logger.error(new Throwable(msg));

              // The double cast reuses one shared instance for any T. It relies on the empty stream
              // emitting no items.
              return (ObservableSource<DeleteCommentResult<T>>) (ObservableSource) Observable.empty();
            }
          }
        });
      }
    };
  }

}

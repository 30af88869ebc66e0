package com.selmetix.imlib.connect.http.transformer;

import exception.ApiException;
import exception.UnauthorizedException;

import app.chat.ApiResponse;

import result.DeleteCommentResult;

import ri.j_2;
import ri.k_2;
import ri.l_2;
import ri.m_2;
import ri.n_2;

import vi.c_2;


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
  public static <T> j_2<DeleteCommentResult<T>> createHttpData(final DeleteCommentResult<T> data) {
    return new ej.b_2<>(new l_2() {
      @Override
      public final void subscribe(k_2 emitter) throws Exception {
        try {
          ej.b_2.a_2 emitterImpl = (ej.b_2.a_2) emitter;
          emitterImpl.onNext(data);
          emitterImpl.d();
        } catch (Exception e) {
          ((ej.b_2.a_2) emitter).e(e);
        }
      }
    });
  }


  /**
   * Unlike HttpResultTransformer.handle_result, this has no exception mapping, so upstream errors
   * pass through unchanged.
   */
  public static <T>
  n_2<ApiResponse<T>, DeleteCommentResult<T>> handle_result() {


    return new n_2<ApiResponse<T>, DeleteCommentResult<T>>() {


      @Override
      public m_2<DeleteCommentResult<T>> apply(j_2<ApiResponse<T>> upstream) {
        return upstream.e(new c_2<ApiResponse<T>, m_2<DeleteCommentResult<T>>>() {
          @Override
          public m_2<DeleteCommentResult<T>> apply(final ApiResponse<T> response) throws Exception {

            int code = response.getCode();
            String msg = response.getMsg();
            if(response.getCode() == 200){
              //刷新数据成功
              return HttpDataTransformer.createHttpData(response.transform());

            } else {

              if (response.getCode() == 401) {
                return j_2.d(new UnauthorizedException(code,msg));
              }

              if (response.getCode() == 404) {
                return j_2.d(new ApiException(404,"服务器异常：404"));
              }
              if (response.getCode() == 502) {
                return j_2.d(new ApiException(502,"服务器异常：502"));
              }

              // For codes other than 200, 401, 404 and 502, the message is only reported through
              // pl.a_2. The stream then emits ej.d_2.a instead of an error, so subscribers get no
              // exception for these codes.
              pl.a_2.a(new Throwable(msg));

              // The double cast reuses one shared instance for any T. It relies on ej.d_2.a
              // emitting no items.
              return (m_2<DeleteCommentResult<T>>) (m_2) ej.d_2.a;
            }
          }
        });
      }
    };
  }

}

package com.selmetix.imlib.connect.http.transformer;

import android.text.TextUtils;

import ej.q;

import exception.ApiException;
import exception.ExceptionHandler;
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
 * Static helpers that turn a server ApiResponse stream into a data stream, mapping non-200 codes
 * to errors.
 */
public final class HttpResultTransformer {

  /**
   * 创建成功的数据
   *
   * @param data 数据
   * @param <T>  数据类型
   * @return 统一的Response<T></>
   */
  public static <T> j_2<DeleteCommentResult<T>> createHttpData(final DeleteCommentResult<T> data) {
    // Emits the single given result and then completes. Any exception raised while emitting is
    // routed to the emitter's error path rather than thrown out of subscribe.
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
   * 处理服务器结构返回数据
   */
  public static <T> n_2<ApiResponse<T>, T> handleResult() {
    // Errors from upstream are first mapped by ExceptionMapper, and only then is each response
    // mapped by ResponseMapper. This keeps transport failures and server codes on separate paths.
    return new n_2<ApiResponse<T>, T>() {
      @Override
      public m_2<T> apply(j_2<ApiResponse<T>> upstream) {
        ExceptionMapper exceptionMapper = new ExceptionMapper<>();
        return new q<>(upstream, exceptionMapper).e(new ResponseMapper<T>());
      }
    };
  }

  /**
   * Same contract as handleResult, except a 200 response yields response.transform() instead of
   * the raw data.
   */
  public static <T> n_2<ApiResponse<T>, DeleteCommentResult<T>> handle_result() {
    return new ResultErrorHandler();
  }


  /**
   * Maps a response by its code. 200 emits getData(), 401 fails with UnauthorizedException, and
   * any other code fails with ApiException.
   */
  public static final class ResponseMapper<T> implements c_2<ApiResponse<T>, m_2<T>> {

    @Override
    public m_2<T> apply(ApiResponse<T> response) throws Exception {
      int code = response.getCode();
      // The message is read before the empty check. The exceptions therefore carry the original
      // value, which may be null, and not the "" set below.
      String msgLog = response.getMsg();
      if (TextUtils.isEmpty(response.getMsg())) {
        response.setMsg("");
      }
      if (code == 200) {
        return j_2.f(response.getData());
      } else if (code == 401) {
        return j_2.d(new UnauthorizedException(code, msgLog));
      } else {
        return j_2.d(new ApiException(code, msgLog));
      }

    }
  }

  /**
   * Replaces any upstream throwable with the result of ExceptionHandler.handleException, so
   * subscribers see one failure shape.
   */
  public static final class ExceptionMapper<T> implements c_2<Throwable, m_2<? extends ApiResponse<T>>> {

    @Override//区分异常类型
    public m_2<? extends ApiResponse<T>> apply(Throwable throwable) throws Exception {
      return j_2.d(ExceptionHandler.handleException(throwable));
    }
  }

}

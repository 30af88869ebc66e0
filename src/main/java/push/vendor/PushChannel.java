/*
 * Base for vendor push channels. Each subclass supplies init, enable and disable for its own SDK
 * and calls registerToken once it has a token. That method always stores the token locally with
 * the channel's push type. Only when the session user id is non-zero does it also bind the token
 * on the server through PushApi, logging success or failure.
 */
package push.vendor;

import androidx.appcompat.widget.ApiServiceFactory;
import android.content.Context;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.manager.WindPushManager;

import app.api.PushApi;

import app.api.result.DeleteCommentResult;
import app.push3.PushType;

import app.api.request.PushAuthRequest;

import log.Logger;

import app.track.UserSession;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

/**
 * 推送通道
 */
public abstract class PushChannel {
  public final Context  context;
  public final PushType platform;

  public PushChannel(Context context, PushType platform) {
    this.context = context;
    this.platform = platform;
  }

  public final void registerToken(String token) {
    PushType type = this.platform;
    WindPushManager.saveToken(token, type);
    // With user id 0 the token is only saved locally and the server call is skipped.
    if (UserSession.getUserId() == 0L) return;
    PushAuthRequest pushAuthRequest  = PushAuthRequest.Builder.anApiPushAuthRequest().withPushToken(token).withPushType(type).build();
    Observer        pushAuthObserver = new Observer() {
      @Override
      public final void onSubscribe(Disposable disposable) {
      }

      @Override
      public final void onNext(Object t) {
        DeleteCommentResult result = (DeleteCommentResult) t;
        Logger.info("Push Auth Success,Token(%s):%s", platform, token);
      }

      @Override
      public final void onError(Throwable e) {
        Logger.error(e, "Push bing token Error");
      }

      @Override
      public final void onComplete() {
      }
    };
    // The request runs and is disposed on an IO thread; the observer runs on the main thread after
    // HttpResultTransformer has processed the response.
    ApiServiceFactory.create(PushApi.class).apiPushAuth(pushAuthRequest)
                                 .compose(HttpResultTransformer.handle_result())
                                 .subscribeOn(Schedulers.io())
                                 .unsubscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(pushAuthObserver);
  }

  /**
   * May throw, so callers must handle a failing SDK start.
   */
  public abstract void initPush() throws Exception;

  public abstract void enablePush();

  public abstract void disablePush();
}

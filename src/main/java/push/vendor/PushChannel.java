package push.vendor;

import android.content.Context;

import androidx.appcompat.widget.ServiceProvider;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.manager.WindPushManager;

import app.api.PushApi;

import apimodel.DeleteCommentResult;
import apimodel.PushType;

import app.api.request.PushAuthRequest;

import logging.Logger;

import app.track.UserSession;

import reactive.Observer2;

import reactiveandroid.MainThreadSchedulers;

import reactivedisposable.DisposableHandle;

import reactiveschedulers.RxSchedulers;

/**
 * 推送通道
 */
public abstract class PushChannel {
  /**
   * Both fields are fixed at construction; platform tags every token saved or sent by this
   * channel.
   */
  public final Context  context;
  public final PushType platform;

  public PushChannel(Context context, PushType platform) {
    this.context = context;
    this.platform = platform;
  }

  /**
   * The token is always stored locally first. It is sent to the server only when a user is signed
   * in, meaning a user id other than 0.
   */
  public final void registerToken(String token) {
    PushType type = this.platform;
    WindPushManager.saveToken(token, type);
    // With no signed-in user, the locally saved token is the only record kept.
    if (UserSession.getUserId() == 0L) return;
    PushAuthRequest pushAuthRequest  = PushAuthRequest.Builder.anApiPushAuthRequest().withPushToken(token).withPushType(type).build();
    Observer2       pushAuthObserver = new Observer2() {
      @Override
      public final void onSubscribe(DisposableHandle disposable) {
      }

      @Override
      public final void onNext(Object t) {
        DeleteCommentResult result = (DeleteCommentResult) t;
        Logger.info("Push Auth Success,Token(%s):%s", platform, token);
      }

      @Override
      public final void onError(Throwable e) {
        // A failed server bind is only logged, and the token stays saved locally.
        Logger.error(e, "Push bing token Error");
      }

      @Override
      public final void onComplete() {
      }
    };
    ((PushApi) ServiceProvider.getService(PushApi.class)).apiPushAuth(pushAuthRequest)
                                 .compose(HttpResultTransformer.handle_result())
                                 .subscribeOn(RxSchedulers.io)
                                 .unsubscribeOn(RxSchedulers.io)
                                 .observeOn(MainThreadSchedulers.mainThread())
                                 .subscribe(pushAuthObserver);
  }

  /**
   * Subclasses obtain a token here and report it through registerToken.
   */
  public abstract void initPush() throws Exception;

  public abstract void enablePush();

  public abstract void disablePush();
}

/*
 * Connects the Huawei push service to the shared PushChannel flow. initPush reads the device token
 * on an IO thread and hands it to registerToken on the main thread. enablePush and disablePush
 * each build a fresh helper and set the notify flag on or off, with a request id built for
 * "push.setNotifyFlag".
 */
package push.vendor;

import android.content.Context;
import android.text.TextUtils;

import app.push3.PushType;

import hms.HmsPushHelper;

import hmsapi.SubscribeException;

import util.PushConfig;

import hmslog.HmsLogger;

import hmstoken.TokenReader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public final class HuaweiPushChannel extends PushChannel {
  /**
   * @param context 上下文
   */
  public HuaweiPushChannel(Context context) {super(context, PushType.Huawei);}

  @Override
  public final void enablePush() {
    Context context = this.context;
    int state = HmsPushHelper.state;
    HmsPushHelper helper;
    synchronized (HmsPushHelper.class) {
      // A new helper is built on every call, under the class lock; nothing is kept between enable
      // and disable.
      helper = new HmsPushHelper(context);
    }
    String requestId = PushConfig.buildRequest("push.setNotifyFlag", helper.appContext);
    HmsLogger.println(4, "HmsMessaging", "invoke turnOnPush");
    helper.setPushEnabled(requestId, true);
  }

  @Override
  public final void disablePush() {
    Context context = this.context;
    int state = HmsPushHelper.state;
    HmsPushHelper helper;
    synchronized (HmsPushHelper.class) {
      helper = new HmsPushHelper(context);
    }
    String requestId = PushConfig.buildRequest("push.setNotifyFlag", helper.appContext);
    HmsLogger.println(4, "HmsMessaging", "invoke turnOffPush");
    helper.setPushEnabled(requestId, false);
  }

  @Override
  public final void initPush() {
    ObservableOnSubscribe source = new ObservableOnSubscribe() {
      @Override
      public final void subscribe(ObservableEmitter emitter) throws SubscribeException {
        Context context = HuaweiPushChannel.this.context;
        if (context == null) {
          int state = TokenReader.state;
          // Thrown inside subscribe, so Observable.create delivers it to onError rather than to
          // the caller of initPush.
          throw new NullPointerException("must not refer to a null object");
        }
        String token = new TokenReader(context).getToken("");
        // An empty token reports an error and stops, so onNext and onComplete are not run with the
        // empty value.
        if (TextUtils.isEmpty(token)) {
          NullPointerException error = new NullPointerException();
          emitter.onError(error);
          return;
        }
        ObservableEmitter sourceEmitter = emitter;
        sourceEmitter.onNext(token);
        sourceEmitter.onComplete();
      }
    };
    // Token lookup runs on Schedulers.io(); results and errors arrive on the main thread, so
    // registerToken is started from there.
    Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
      @Override
      public final void onSubscribe(Disposable d) {
      }

      @Override
      public final void onNext(Object o) {
        String token = (String) o;
        // Runs at most once per initPush, because the source emits a single token and then
        // completes.
        HuaweiPushChannel.this.registerToken(token);
      }

      @Override
      public final void onError(Throwable e) {
        // Failures, including an empty token, are only printed; no retry is scheduled.
        e.printStackTrace();
      }

      @Override
      public final void onComplete() {
      }
    });
  }
}

/*
 * Meizu channel: only initPush acts, calling PushManager.register with two empty string arguments;
 * enablePush and disablePush do nothing.
 */
package push.vendor;

import android.content.Context;

import com.meizu.cloud.pushsdk.PushManager;

import app.push3.PushType;

public final class MeizuPushChannel extends PushChannel {
  public MeizuPushChannel(Context context) {super(context, PushType.Meizu);}

  @Override
  public final void disablePush() {
  }

  @Override
  public final void initPush() {
    PushManager.register(context, "", "");
  }

  @Override
  public final void enablePush() {
  }
}

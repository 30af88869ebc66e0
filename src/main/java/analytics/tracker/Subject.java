/*
 * Collects string parameters that describe the running device when constructed: the OS release,
 * display build, model and manufacturer from Build, plus the network operator name when the holder
 * supplies a Context. Every value passes through addStringParam, so stringParams ends up holding
 * only non-empty strings.
 */
package analytics.tracker;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;

import app.util.IoUtils;

/**
 * Subject holds and caches information about a specific entity, or "subject", of the analytics data.
 */
public final class Subject {
 public final HashMap<String, Object> objectParams = new HashMap<String, Object>();
 public final HashMap<String, String> deviceParams = new HashMap<String, String>();
 public final HashMap<String, String> stringParams = new HashMap<String, String>();

  public Subject(SubjectContextHolder holder) {
    addStringParam("ot", "android-" + Build.VERSION.RELEASE);
    addStringParam("ov", Build.DISPLAY);
    addStringParam("dm", Build.MODEL);
    addStringParam("df", Build.MANUFACTURER);
    Context context = holder.context;
    // Without a context the carrier lookup is skipped, but the four Build values are still
    // recorded.
    if (context != null) {
      String carrier = null;
      // Any exception from the telephony lookup is logged and swallowed, so construction does not
      // fail here; carrier stays null and nothing is stored for it.
      try {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
          carrier = telephonyManager.getNetworkOperatorName();
        }
      } catch (Exception exception) {
        IoUtils.error("a", "getCarrier: %s", exception.toString());
      }
      if (!(carrier == null)) {
        addStringParam("ca", carrier);
      }
    }
    IoUtils.debug("b", "Subject created successfully.");
  }

  public void addStringParam(String key, String value) {
    // Null values and empty keys or values are ignored, and a repeated key overwrites the earlier
    // value.
    if (!(value == null) && !key.isEmpty() && !value.isEmpty()) {
      this.stringParams.put(key, value);
    }
  }

  /**
   * Passes an optional Context into the constructor; if it is left null, no carrier is recorded.
   */
  public static final class SubjectContextHolder {
    public Context context = null;

    public SubjectContextHolder() {
    }
  }
}

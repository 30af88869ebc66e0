/*
 * Fetches the OAID, records how long the fetch took in milliseconds, and caches the value in the
 * same preferences file and key that OaidCacheCallback uses. When the Android version is above P,
 * it then decrements a shared pending counter in OaidListenerRegistry under the registry's class
 * lock. An exception during the fetch ends the run before anything is cached or decremented.
 */
package app.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import app.db.DeviceIdProvider;
import listener.OaidListener;
import registry.OaidListenerRegistry;

public final class OaidLoader implements Runnable {
    public final Context context;

    public OaidLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        SharedPreferences sharedPreferences;
        String s;
        long start, end;
        try {
            sharedPreferences = this.context.getSharedPreferences("umeng_sp_oaid", Context.MODE_PRIVATE);
            start = System.currentTimeMillis();
            s = DeviceIdProvider.getOaid(this.context);
            end = System.currentTimeMillis();
            // The duration is stored only for a non-empty result; for example, a start of 1000 and
            // an end of 1250 stores "250".
            if (!TextUtils.isEmpty(s) && sharedPreferences != null) {
                SharedPreferences.Editor ed = sharedPreferences.edit();
                ed.putString("key_umeng_sp_oaid_required_time", "" + (end - start));
                ed.commit();
            }
        } catch (Exception e) {
            return;
        }
        try {
            if (sharedPreferences != null) {
                SharedPreferences.Editor ed = sharedPreferences.edit();
                // Unlike the timing write, this runs even when the result is empty, replacing any
                // cached value.
                ed.putString("key_umeng_sp_oaid", s);
                ed.commit();
            }
            // The counter is decremented only when SDK_INT exceeds P (API 28).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                CopyOnWriteArrayList<OaidListener> listeners = OaidListenerRegistry.listeners;
                // One pending OAID request has finished.
                synchronized (OaidListenerRegistry.class) {
                    try {
                        OaidListenerRegistry.pendingCount--;
                    } catch (Exception e2) {
                    }
                }
            }
        } catch (Throwable th) {
        }
    }
}

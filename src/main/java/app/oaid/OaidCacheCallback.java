/*
 * Receives an OAID value and stores it in private shared preferences, writing only when it
 * differs, ignoring case, from the cached one.
 */
package app.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import callback.OaidCallback;
import util.AccountFormatter;

public final class OaidCacheCallback implements OaidCallback {
    public final Context context;

    public OaidCacheCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onOaid(String value) {
        // Null or empty values never overwrite the cache.
        if (TextUtils.isEmpty(value)) return;
        try {
            SharedPreferences prefs = context.getSharedPreferences("umeng_sp_oaid", Context.MODE_PRIVATE);
            if (prefs == null) return;
            String existing = prefs.getString("key_umeng_sp_oaid", "");
            // A missing key reads as an empty string, so the first non-empty value is always
            // written.
            if (!existing.equalsIgnoreCase(value)) {
                AccountFormatter.log("MobclickRT", "--->>> 更新本地缓存OAID");
                SharedPreferences.Editor ed = prefs.edit();
                ed.putString("key_umeng_sp_oaid", value);
                // commit writes synchronously; any failure here is swallowed by the catch.
                ed.commit();
            }
        } catch (Throwable t) {
        }
    }
}

/* Stand-in for the Huawei HMS push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package hmstoken;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import hmsapi.SubscribeException;

/** The SDK's HmsInstanceId.getToken: a token made once per install and kept in preferences. */
public class TokenReader {
    public static int state;
    private final Context context;

    public TokenReader(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getToken(String scope) throws SubscribeException {
        SharedPreferences prefs = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        // The scope is ignored, while HMS tokens come from its servers.
        String token = prefs.getString("token", null);
        if (token == null) {
            token = "hms-" + UUID.randomUUID();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}

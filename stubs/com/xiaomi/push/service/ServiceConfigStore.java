/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package com.xiaomi.push.service;

import android.content.Context;

public class ServiceConfigStore {
    private static ServiceConfigStore instance;
    private final Context context;

    private ServiceConfigStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ServiceConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceConfigStore(context);
        }
        return instance;
    }

    public void setBoolean(int key, boolean value) {
        context.getSharedPreferences("mipush_config", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(key), value).apply();
    }
}

package app.db;

import android.content.Context;

import app.track.MiuiOaidProvider;

/**
 * The device's OAID where the vendor offers one (Xiaomi's id provider); null elsewhere.
 */
public final class DeviceIdProvider {

    /**
     * Static access only; no instances.
     */
    private DeviceIdProvider() {
    }

    /**
     * A new provider is built on every call. The result is null whenever that provider reports it
     * is not enabled.
     */
    public static String getOaid(Context context) {
        MiuiOaidProvider miui = new MiuiOaidProvider(context);
        return miui.isEnabled() ? miui.getKey() : null;
    }
}

package app.oaid;

import android.content.Context;

/**
 * The OAID state of the app: the context it was read with and the value.
 */
public final class OaidHolder {
    /**
     * Both fields are mutable and shared; OaidStore sets context once, to the application context.
     */
    public Context context;
    public String oaid;
}

/*
 * Reads an OAID by reflection through a class loaded at construction. The constructor loads the
 * class, creates an instance and looks up getOAID(Context), logging any failure. isEnabled reports
 * whether loading succeeded, and getKey invokes the method with the stored context, falling back
 * to null.
 */
package app.track;

import android.content.Context;

import java.lang.reflect.Method;

import debug.ErrorLog;

public final class MiuiOaidProvider implements Configurable {
    public final Context context;
    public Class<?> providerClass;
    public Object providerInstance;
    public Method oaidMethod = null;

    public MiuiOaidProvider(Context context) {
        this.context = context;
        try {
            // MIUI exposes the OAID through a hidden system class, reached by reflection
            Class<?> loadedClass = ClassLoaderUtils.loadClass(context, "com.android.id.impl.IdProviderImpl");
            this.providerClass = loadedClass;
            this.providerInstance = loadedClass.newInstance();
            // If this lookup throws, providerClass and providerInstance are already set, so
            // isEnabled can return true while getKey still returns null.
            this.oaidMethod = this.providerClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            ErrorLog.error("miui load class error", e);
        }
    }

    @Override // app.track.Configurable
    public boolean isEnabled() {
        return (this.providerClass == null || this.providerInstance == null) ? false : true;
    }

    @Override // app.track.Configurable
    public String getKey() {
        Context context = this.context;
        Method method = this.oaidMethod;
        Object instance = this.providerInstance;
        if (instance != null && method != null) {
            try {
                Object result = method.invoke(instance, context);
                if (result != null) {
                    // A non-String result would throw ClassCastException here, which the catch
                    // below logs, so the method returns null.
                    return (String) result;
                }
            } catch (Exception e) {
                ErrorLog.error("miui invoke error", e);
            }
        }
        return null;
    }
}

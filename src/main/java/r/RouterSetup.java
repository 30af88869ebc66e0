package r;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Registers ARouter's route tables. On a device ARouter finds them by scanning the dex files;
 * on a JVM host (Robolectric) there are no dex files, so the tables are found on the class path:
 * roots, providers and interceptors are handed to ARouter before its init (arouter-api's own
 * interceptor and autowired services are among them), group tables are added after init, so every
 * route table that was built is reachable.
 */
public final class RouterSetup {

    private static final String TAG = "RouterSetup";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    /**
     * Generated tables are named ARouter$$Root$$..., ARouter$$Providers$$...,
     * ARouter$$Interceptors$$... and ARouter$$Group$$....
     */
    private static final String PREFIX = ROUTES_PACKAGE + ".ARouter$$";
    // ARouter's route-map cache (com.alibaba.android.arouter.utils.Consts).
    private static final String CACHE = "SP_AROUTER_CACHE";
    private static final String CACHE_MAP = "ROUTER_MAP";
    private static final String CACHE_VERSION_NAME = "LAST_VERSION_NAME";
    private static final String CACHE_VERSION_CODE = "LAST_VERSION_CODE";

    private RouterSetup() {
    }

    /** Route tables found on the class path by prepare(); empty on a device. */
    private static volatile List<String> tables = new ArrayList<>();

    /** Finds the route tables on the class path (none on a device, where ARouter scans the dex). */
    public static void prepare() {
        tables = routeClasses();
    }

    /**
     * Before ARouter.init: hands the root, provider and interceptor tables to ARouter through its
     * own route-map cache (marked as written by this app version, so ARouter reads it instead of
     * scanning dex files). Without a version name in the manifest ARouter cannot compare versions;
     * then it runs in debug mode and the tables are registered through LogisticsCenter directly.
     */
    public static void seed(Context context) {
        // Nothing found, as on a device: ARouter's own dex scan is left untouched.
        if (tables.isEmpty()) {
            return;
        }
        // Group tables stay out; registerGroups adds them after init.
        Set<String> entries = new HashSet<>();
        for (String name : tables) {
            if (name.startsWith(PREFIX + "Root$$") || name.startsWith(PREFIX + "Providers$$")
                    || name.startsWith(PREFIX + "Interceptors$$")) {
                entries.add(name);
            }
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            Log.w(TAG, "no package info", e);
        }
        // ARouter reads its cache only when the stored version matches the installed one, so both
        // name and code are written.
        if (info != null && info.versionName != null) {
            // commit, not apply: the file is written before this returns, ahead of ARouter.init.
            context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit()
                    .putStringSet(CACHE_MAP, entries)
                    .putString(CACHE_VERSION_NAME, info.versionName)
                    .putInt(CACHE_VERSION_CODE, info.versionCode)
                    .commit();
            return;
        }
        // Must run before ARouter.init.
        ARouter.openDebug();
        try {
            // LogisticsCenter.register is not public, so reflection reaches it. A failure is only
            // logged, and the tables stay unregistered.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : entries) {
                register.invoke(null, name);
            }
        } catch (Exception e) {
            Log.w(TAG, "route tables not registered", e);
        }
    }

    /** After ARouter.init: loads every group table, including groups no root table names. */
    public static void registerGroups() {
        for (String name : tables) {
            if (!name.startsWith(PREFIX + "Group$$")) {
                continue;
            }
            try {
                // Each table needs a public no-arg constructor. Any failure skips that table only,
                // and the rest still load.
                Class<?> type = Class.forName(name);
                if (IRouteGroup.class.isAssignableFrom(type)) {
                    ARouter.getInstance().addRouteGroup((IRouteGroup) type.getConstructor().newInstance());
                }
            } catch (Throwable e) {
                Log.w(TAG, "route group not registered: " + name, e);
            }
        }
    }

    /**
     * ARouter initialises once per process and keeps the first Application. A JVM host can create
     * a new Application in the same process (Robolectric: one per test); ARouter then has to start
     * its screens from that one, so its context (and main-thread handler) are pointed at it.
     */
    public static void useApplication(Application application) {
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            // Same Application again: nothing changes, and the handler is not recreated.
            if (context.get(null) == application) {
                return;
            }
            context.set(null, application);
            Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            // The handler is rebuilt on the current main Looper.
            handler.set(null, new Handler(Looper.getMainLooper()));
            // LogisticsCenter keeps its own context; both must point at the same Application.
            Field center = LogisticsCenter.class.getDeclaredField("mContext");
            center.setAccessible(true);
            center.set(null, application);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "ARouter keeps its first application", e);
        }
    }

    /** Names of the classes in the routes package of the class path (none on a device). */
    static List<String> routeClasses() {
        // TreeSet drops a class found on two roots and keeps a stable, sorted order.
        TreeSet<String> names = new TreeSet<>();
        // Resource path of the package, e.g. com/alibaba/android/arouter/routes.
        String path = ROUTES_PACKAGE.replace('.', '/');
        try {
            ClassLoader loader = RouterSetup.class.getClassLoader();
            // Several class path roots can hold the package, e.g. a classes directory and library
            // jars.
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // Decoded so a path with spaces (%20) resolves; listFiles is null when the
                    // path is no directory.
                    File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                    if (files != null) {
                        for (File file : files) {
                            addClass(names, file.getName());
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        JarFile jar = ((JarURLConnection) connection).getJarFile();
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            String entry = entries.nextElement().getName();
                            // Direct children only: routes/ARouter$$Root$$app.class is taken,
                            // entries of subpackages are not.
                            if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0) {
                                addClass(names, entry.substring(path.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // A failed scan keeps what was found so far.
            Log.w(TAG, "class path scan failed", e);
        }
        return new ArrayList<>(names);
    }

    private static void addClass(TreeSet<String> names, String fileName) {
        if (fileName.endsWith(".class")) {
            // ARouter$$Group$$main.class becomes
            // com.alibaba.android.arouter.routes.ARouter$$Group$$main; other files are skipped.
            names.add(ROUTES_PACKAGE + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}

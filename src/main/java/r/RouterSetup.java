package r;

import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Registers ARouter's route tables. On a device ARouter finds them by scanning the dex files;
 * where that finds nothing (a JVM host such as Robolectric), the tables are found on the class path
 * instead: roots, providers and interceptors go through LogisticsCenter's own register step before
 * ARouter.init (its interceptor and autowired services live there), group tables through
 * ARouter.addRouteGroup after init, so every route table that was built is reachable.
 */
public final class RouterSetup {

    private static final String TAG = "RouterSetup";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String PREFIX = ROUTES_PACKAGE + ".ARouter$$";

    private RouterSetup() {
    }

    /** Before ARouter.init: registers the root, provider and interceptor tables. */
    public static void prepare() {
        Method register;
        try {
            register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
        } catch (NoSuchMethodException e) {
            Log.w(TAG, "ARouter has no register step", e);
            return;
        }
        for (String name : routeClasses()) {
            if (name.startsWith(PREFIX + "Root$$") || name.startsWith(PREFIX + "Providers$$")
                    || name.startsWith(PREFIX + "Interceptors$$")) {
                try {
                    register.invoke(null, name);
                } catch (Exception e) {
                    Log.w(TAG, "route table not registered: " + name, e);
                }
            }
        }
    }

    /** After ARouter.init: loads every group table, including groups no root table names. */
    public static void registerGroups() {
        for (String name : routeClasses()) {
            if (!name.startsWith(PREFIX + "Group$$")) {
                continue;
            }
            try {
                Class<?> type = Class.forName(name);
                if (IRouteGroup.class.isAssignableFrom(type)) {
                    ARouter.getInstance().addRouteGroup((IRouteGroup) type.getConstructor().newInstance());
                }
            } catch (Throwable e) {
                Log.w(TAG, "route group not registered: " + name, e);
            }
        }
    }

    /** Names of the classes in the routes package of the class path (none on a device). */
    static List<String> routeClasses() {
        TreeSet<String> names = new TreeSet<>();
        String path = ROUTES_PACKAGE.replace('.', '/');
        try {
            ClassLoader loader = RouterSetup.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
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
                            if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0) {
                                addClass(names, entry.substring(path.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "class path scan failed", e);
        }
        return new ArrayList<>(names);
    }

    private static void addClass(TreeSet<String> names, String fileName) {
        if (fileName.endsWith(".class")) {
            names.add(ROUTES_PACKAGE + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}

/*
 * Static helpers around ARouter routes and string building; the three-argument join returns a
 * StringBuilder rather than a String, so a caller can keep appending to it.
 */
package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Route building plus the string joins that the generated code uses.
 */
public final class ArouterUtils {

    private ArouterUtils() {
    }

    /**
     * build and postcard do the same thing: each asks the ARouter singleton for a Postcard of the
     * path.
     */
    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public static Postcard postcard(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * Each part goes through StringBuilder.append(Object), so a null part becomes the text null;
     * concat("a", 1, 'b') gives "a1b", and no parts give an empty string.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static StringBuilder join(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static String joinSuffix(Object text, Object suffix) {
        return String.valueOf(text) + suffix;
    }

    public static StringBuilder newStringBuilder(Object start) {
        return new StringBuilder().append(start);
    }
}

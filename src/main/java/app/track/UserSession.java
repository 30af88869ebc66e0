package app.track;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;

import com.selmetix.imlib.WindClient;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The logged-in session: token and user id, kept in the IM library's MMKV store
 * "WIND_IM_LIB" (keys "token", "userId", "account"), so a restart resumes the login. Also the
 * app's small shared helpers that the obfuscated build merged into this class, and the base of the
 * report policies (app.crypto.*Policy: shouldRun).
 */
public class UserSession {

    public static final String STORE = "WIND_IM_LIB";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Opens the store by id on each call; MMKV must have been initialised first.
     */
    private static MMKV store() {
        return MMKV.mmkvWithID(STORE);
    }

    /** Saves the session of a login; the HeaderInterceptor then sends it with every request. */
    public static void saveSession(String token, long userId) {
        MMKV mmkv = store();
        // A null token is stored as "", so reads never see null.
        mmkv.encode("token", token == null ? "" : token);
        // The id is kept as a string; getUserId parses it back.
        mmkv.encode("userId", String.valueOf(userId));
    }

    public static String getToken() {
        String token = store().decodeString("token");
        return token == null ? "" : token;
    }

    public static String getAccount() {
        String account = store().decodeString("account");
        return account == null ? "" : account;
    }

    /** The logged-in user's id, 0 when nobody is logged in. */
    public static long getUserId() {
        String id = store().decodeString("userId");
        if (id == null || id.isEmpty()) {
            return 0L;
        }
        // A value that is no decimal long, such as "abc" or one above Long.MAX_VALUE, also reads
        // as 0.
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * This and the following getters are aliases that all return getUserId.
     */
    public static long getCurrentUserId() {
        return getUserId();
    }

    public static long getLoginId() {
        return getUserId();
    }

    public static long getLoginUid() {
        return getUserId();
    }

    public static long getLoginUserId() {
        return getUserId();
    }

    public static long getUid() {
        return getUserId();
    }

    public static long getCurrentUid() {
        return getUserId();
    }

    /** ANDROID_ID, the device id sent with requests; blank for the known shared emulator id. */
    public static String getDeviceId() {
        Context context = WindClient.getApplication();
        // Before the application is set this gives "" rather than failing.
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || "9774d56d682e549c".equals(id)) {
            return "";
        }
        return id;
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f);
    }

    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        // Always queued, even when called on the main thread, so the task runs after the current
        // message.
        MAIN.post(task);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only Wi-Fi counts; a connected mobile or ethernet network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether the system lets the app run in the background (battery optimisation ignored). */
    public static boolean canRunInBackground() {
        Context context = WindClient.getApplication();
        // Battery optimisation exists only from API 23, so older devices report true; so does a
        // missing application.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** "yyyy-MM-dd HH:mm" of a last-online time in milliseconds. */
    public static String formatLastOnline(long time) {
        // A new formatter each call, because SimpleDateFormat is not thread-safe; it uses the
        // device time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** Rethrows errors a stream must not swallow. */
    public static void throwIfFatal(Throwable t) {
        // Only these three kinds are rethrown; every other Throwable, other Errors included,
        // returns normally.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /** Deletes a file or a directory with its content. */
    public static boolean deletePath(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // Children are deleted first because a directory must be empty to be deleted; their
        // failures are ignored.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // True as well when the path did not exist to begin with.
        return !file.exists() || file.delete();
    }

    /** Copies a directory tree. */
    public static void copyDirectory(String from, String to) throws IOException {
        File src = new File(from);
        File dst = new File(to);
        if (src.isDirectory()) {
            // mkdirs also creates missing parents of the target.
            if (!dst.exists() && !dst.mkdirs()) {
                throw new IOException("cannot create " + dst);
            }
            // A null list, as from an unreadable directory, copies nothing and does not fail.
            String[] names = src.list();
            if (names != null) {
                for (String name : names) {
                    copyDirectory(new File(src, name).getPath(), new File(dst, name).getPath());
                }
            }
        } else {
            // A plain file is copied over dst, replacing an existing file; a missing source throws
            // FileNotFoundException.
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        }
    }

    private static SharedPreferences profilePrefs(Context context) {
        return context.getSharedPreferences("wind_profile", Context.MODE_PRIVATE);
    }

    /** The signed-in analytics profile: {provider, uid}, or null. */
    public static String[] getProfile(Context context) {
        SharedPreferences sp = profilePrefs(context);
        String provider = sp.getString("provider", null);
        String uid = sp.getString("uid", null);
        // null only when both are missing; one of the two may still be null in the array.
        if (provider == null && uid == null) {
            return null;
        }
        return new String[]{provider, uid};
    }

    public static void saveProfile(Context context, String provider, String uid) {
        // apply writes in the background; a read right after already sees the values.
        profilePrefs(context).edit().putString("provider", provider).putString("uid", uid).apply();
    }

    public static void clearProfile(Context context) {
        profilePrefs(context).edit().remove("provider").remove("uid").apply();
    }

    /** Report policy: whether the policy is switched on; the policies override it. */
    public boolean isEnabled() {
        // Base default is always true; policies that do not override it always count as on.
        return true;
    }

    /** Report policy: whether a report may be sent now; the policies override it. */
    public boolean shouldRun(boolean forceForOp) {
        // forceForOp is ignored here; a policy that does not override this may always run.
        return true;
    }
}

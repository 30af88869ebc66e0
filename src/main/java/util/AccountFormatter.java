package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import role.GroupRole;

/**
 * Small helpers that the obfuscated build merged into one class: dp conversion, account text,
 * opening a group member's profile, logging, preferences, and the server domain settings that the
 * splash screen resolves.
 */
public final class AccountFormatter {

    /** Keys of the app.store.Settings schema. */
    public static final String FIRST = "first";
    public static final String SECOND = "second";

    /** Attributes of WindCheckBox, in the order it reads them. */
    public static final int[] WIND_CHECK_BOX_ATTRS = app.R.styleable.WindCheckBox;

    /** Attributes of an input panel: index 0 is whether it starts shown. */
    public static final int[] panelLayout = app.R.styleable.PanelLayout;

    /**
     * System property with the server's domain names, comma separated; default "localhost" (the
     * server stand-in on this machine).
     */
    public static final String DOMAINS_PROPERTY = "wind.server.domains";
    public static final String DEFAULT_DOMAIN = "localhost";

    /** The one resolver used here: the platform's own name lookup. */
    public static final String SYSTEM_RESOLVER = "system";

    private static final String TAG = "Wind";

    private AccountFormatter() {
    }

    // region dp
    public static int dp2px(float dp) {
        // Uses the system display density, not a context's. For example, 16 dp at density 2.75
        // gives 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }
    // endregion

    // region account
    public static String getAccount(FriendExtra friendExtra) {
        // Never null: a missing extra or account gives "".
        return friendExtra == null || friendExtra.getAccount() == null ? "" : friendExtra.getAccount();
    }

    public static String formatAccount(FriendExtra friendExtra) {
        return getAccount(friendExtra);
    }
    // endregion

    // region group member profile
    /**
     * Opens a member's profile from a group; the group's owner and admins always see the account
     * and the add-friend button, other members only when the group allows adding friends.
     */
    public static void openMemberInfo(GroupExtra groupExtra, long uid) {
        // Without group data, both the account and the add-friend button are shown.
        boolean show = true;
        if (groupExtra != null) {
            int role = groupExtra.getRole();
            boolean manager = role == GroupRole.Owner.getRole() || role == GroupRole.Admin.getRole();
            // Owner and admins always see them; other members only when adding friends is not
            // forbidden.
            show = manager || !groupExtra.isForbidAddingFriends();
        }
        ARouter.getInstance().build("/v9/user/profile")
                .withLong("uid", uid)
                .withBoolean("showAccount", show)
                .withBoolean("showAddingFriends", show)
                .navigation();
    }

    public static void openUserInfo(GroupExtra groupExtra, long uid) {
        openMemberInfo(groupExtra, uid);
    }

    public static void showGroupMember(GroupExtra groupExtra, long uid) {
        openMemberInfo(groupExtra, uid);
    }
    // endregion

    // region log and preferences
    public static void log(String tag, String message) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static SharedPreferences getPreferences(Context context) {
        // The file name is the package name plus "_session", private to the app.
        return context.getSharedPreferences(context.getPackageName() + "_session", Context.MODE_PRIVATE);
    }

    /** Layout of the big-picture push notification (the push SDK's own layout resource). */
    public static int getBigViewLayout(Context context) {
        // Looked up by name in the app's resources; 0 when the layout is not there.
        return context.getResources().getIdentifier("push_pure_pic_notification", "layout", context.getPackageName());
    }
    // endregion

    // region server domains
    /** The server's domain names, from the "wind.server.domains" setting. */
    public static List<String> getDomains() {
        String setting = System.getProperty(DOMAINS_PROPERTY);
        // An unset or empty property gives the single default domain.
        if (TextUtils.isEmpty(setting)) {
            return Collections.singletonList(DEFAULT_DOMAIN);
        }
        List<String> domains = new ArrayList<>();
        // Entries are trimmed and blanks dropped. For example, " a.com, ,b.com" gives [a.com,
        // b.com]; if none remain, the default is used.
        for (String domain : setting.split(",")) {
            if (!domain.trim().isEmpty()) {
                domains.add(domain.trim());
            }
        }
        return domains.isEmpty() ? Collections.singletonList(DEFAULT_DOMAIN) : domains;
    }

    /** The hosts the splash probes: the configured domains. */
    public static List<String> getHostList() {
        return getDomains();
    }

    /** The resolvers each host is probed with. */
    public static List<String> getResolverList() {
        // A fixed-size list; adding to it throws.
        return Arrays.asList(SYSTEM_RESOLVER);
    }
    // endregion
}

/*
 * Chooses the name shown for a group member: the alias when it is non-empty, otherwise the
 * member's name.
 */
package mention;

import android.text.TextUtils;

import com.selmetix.imlib.db.inner.GroupMemberExtra;

public final class GroupMemberNameUtil {

    public static String displayName(GroupMemberExtra member) {
        String name = member.getAlias();
        // TextUtils.isEmpty treats null and "" alike, so both fall back to getName.
        if (TextUtils.isEmpty(name)) {
            name = member.getName();
        }
        return name;
    }

    public static String getDisplayName(GroupMemberExtra member) {
        return displayName(member);
    }
}

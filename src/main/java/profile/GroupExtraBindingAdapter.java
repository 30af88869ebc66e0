package profile;

import android.view.View;

import com.selmetix.imlib.db.inner.GroupExtra;

import role.GroupRole;

/**
 * Binding helpers of the group profile: entries only the owner and the admins may use are shown
 * to them and hidden from plain members (and while the group is not loaded).
 */
public final class GroupExtraBindingAdapter {
    private GroupExtraBindingAdapter() {
    }

    public static void bindRoleLimit(View view, GroupExtra group) {
        // Lower role values rank higher: anything below Member counts as manager. A null group
        // hides the entry.
        boolean manager = group != null && group.getRole() < GroupRole.Member.getRole();
        view.setVisibility(manager ? View.VISIBLE : View.GONE);
    }
}

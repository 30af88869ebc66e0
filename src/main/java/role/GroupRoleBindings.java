package role;

import android.view.View;
import android.widget.ImageView;

import com.lanbevan.kit.R;

/**
 * Binding helpers of member rows: a badge for the owner and the admins, nothing for members.
 */
public final class GroupRoleBindings {
    private GroupRoleBindings() {
    }

    public static void setRoleIcon(ImageView view, int role) {
        if (role == GroupRole.Owner.getRole()) {
            view.setImageResource(R.drawable.shape_message_group_role_owner);
            view.setVisibility(View.VISIBLE);
        } else if (role == GroupRole.Admin.getRole()) {
            view.setImageResource(R.drawable.shape_message_group_role_admin);
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so member rows leave no gap. A reused row that showed a
            // badge is hidden again.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to setRoleIcon; both names behave the same.
     */
    public static void setGroupRole(ImageView view, int role) {
        setRoleIcon(view, role);
    }
}

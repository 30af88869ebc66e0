/*
 * Data-binding adapters that fill a TextView with a display name, preferring a non-empty alias
 * over the name. Three overloads share the showNameOrAlias attribute and are chosen by the bound
 * object's type: message, friend or group member. With neither alias nor name present, the text is
 * cleared.
 */
package ui.binding;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

public final class NameBindings {

    /**
     * Display the name of user
     */
    @BindingAdapter("showNameOrAlias")
    public static void setMessageName(TextView view, MessageExtra extra) {
        // Only this overload clears the text on a null extra; the friend and group-member
        // overloads return and keep the previous text.
        if (extra == null) {
            view.setText("");
        } else if (!TextUtils.isEmpty(extra.getAlias())) {
            view.setText(extra.getAlias());
        } else if (!TextUtils.isEmpty(extra.getName())) {
            view.setText(extra.getName());
        } else {
            view.setText("");
        }
    }

    @BindingAdapter("showNameOrAlias")
    public static void setFriendName(TextView view, FriendExtra extra) {
        if (extra == null) {
            return;
        } else if (!TextUtils.isEmpty(extra.getAlias())) {
            view.setText(extra.getAlias());
        } else if (!TextUtils.isEmpty(extra.getName())) {
            view.setText(extra.getName());
        } else {
            view.setText("");
        }
    }

    /**
     * Display information of group members.
     *
     * @param view  TextView to display the name
     * @param extra Group Member Info
     */
    @BindingAdapter("showNameOrAlias")
    public static void setGroupMemberName(TextView view, GroupMemberExtra extra) {
        if (extra == null) return;

        if (!TextUtils.isEmpty(extra.getAlias())) {
            view.setText(extra.getAlias());
        } else if (!TextUtils.isEmpty(extra.getName())) {
            view.setText(extra.getName());
        } else {
            view.setText("");
        }
    }

    /**
     * Shows the alias followed by the name in full-width parentheses, so alias "Al" and name
     * "Alan" give "Al（Alan）". Without an alias, only the plain name is shown.
     */
    @BindingAdapter("showNameWithAlias")
    public static void setFriendNameWithAlias(TextView view, FriendExtra extra) {
        if (extra == null) {
            return;
        } else if (!TextUtils.isEmpty(extra.getAlias())) {
            view.setText(extra.getAlias() + "（" + extra.getName() + "）");
        } else if (!TextUtils.isEmpty(extra.getName())) {
            view.setText(extra.getName());
        } else {
            view.setText("");
        }
    }
}

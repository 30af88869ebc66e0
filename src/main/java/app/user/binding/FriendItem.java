/*
 * Binds one friend row in a letter-sectioned contact list. It holds a FriendExtra and opens that
 * friend's profile on tap. It also derives an A–Z section letter, or "#", and orders rows so "#"
 * comes last. Both the section key and the sort key prefer the alias over the latin spelling and
 * fall back to the name's initial.
 */
package app.user.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.FriendsViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import item.BaseFriendItemViewModel;
import router.ArouterUtils;
import storage.AppStorage;

public final class FriendItem extends BaseFriendItemViewModel<FriendsViewModel> implements Comparable {
    public final ObservableField<FriendExtra> friend = new ObservableField<>();
    public final FriendItemClickListener clickListener = new FriendItemClickListener();

    public FriendItem(FriendsViewModel viewModel, FriendExtra entity) {
        super(viewModel);
        friend.set(entity);
    }

    public final class FriendItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the profile route with this friend's uid.
            ArouterUtils.build("/v9/user/profile")
                    .withLong("uid", friend.get().getUid())
                    .navigation();
        }
    }

    /**
     * Letter choice: latin spelling if present, else the initial of the name, and an alias
     * replaces either. Anything outside A–Z becomes "#", e.g. latin "zhang" gives "Z" and latin
     * "3d" gives "#"; a missing friend also maps to "#".
     */
    @Override
    public String getSectionKey() {
        if (friend.get() == null) {
            return "#";
        }
        String s;
        if (TextUtils.isEmpty(friend.get().getLatin())) {
            s = AppStorage.getInitial(friend.get().getName()).toUpperCase().substring(0, 1);
        } else {
            s = friend.get().getLatin().toUpperCase().substring(0, 1);
        }
        if (!TextUtils.isEmpty(friend.get().getAlias())) {
            s = AppStorage.getInitial(friend.get().getAlias()).toUpperCase().substring(0, 1);
        }
        char c = s.charAt(0);
        if (c < 'A' || c > 'Z') {
            s = "#";
        }
        return s;
    }


    @Override
    public int compareTo(Object o) {
        // The cast means comparing with anything other than a FriendItem throws
        // ClassCastException.
        FriendItem other = (FriendItem) o;
        int result = 0;
        //“#”分组永远放到最后面显示
        if (getSectionKey().equals(other.getSectionKey())) {
            result = 0;
        } else if (getSectionKey().equals("#")) {
            result = 1;
        } else if (other.getSectionKey().equals("#")) {
            result = -1;
        } else {
            //按拼音进行比较，有备注时以备注为准
            String a = TextUtils.isEmpty(friend.get().getLatin()) ? "" : friend.get().getLatin().toUpperCase();
            if (TextUtils.isEmpty(a)) {
                a = AppStorage.getInitial(friend.get().getName()).toUpperCase();
            }
            if (!TextUtils.isEmpty(friend.get().getAlias())) {
                a = AppStorage.getInitial(friend.get().getAlias()).toUpperCase();
            }

            String b = TextUtils.isEmpty(other.friend.get().getLatin()) ? "" : other.friend.get().getLatin().toUpperCase();
            if (TextUtils.isEmpty(b)) {
                b = AppStorage.getInitial(other.friend.get().getName()).toUpperCase();
            }
            if (!TextUtils.isEmpty(other.friend.get().getAlias())) {
                b = AppStorage.getInitial(other.friend.get().getAlias()).toUpperCase();
            }
            // Plain String.compareTo, so "LI" sorts before "WANG" because 'L' precedes 'W'.
            result = a.compareTo(b);
        }
        return result;

    }
}

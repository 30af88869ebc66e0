/*
 * Adjusts each FriendExtra in an RxJava map before display. The signed-in user's own entry gets
 * relation -1, and other entries may be forced to relation 100. The two display flags from the
 * constructor are stamped onto every item, and the same object is changed and returned.
 */
package app.user.binding;

import com.selmetix.imlib.db.inner.FriendExtra;

import io.reactivex.functions.Function;
import app.track.UserSession;

public final class FriendExtraTransform implements Function<FriendExtra, FriendExtra> {
    public final boolean markStranger;
    public final boolean showAccount;
    public final boolean showAddingFriends;

    public FriendExtraTransform(boolean markStranger, boolean showAccount, boolean showAddingFriends) {
        this.markStranger = markStranger;
        this.showAccount = showAccount;
        this.showAddingFriends = showAddingFriends;
    }

    @Override
    public FriendExtra apply(FriendExtra friendExtra) throws Exception {
        // The own-user check runs first, so markStranger never overrides the -1 given to the
        // current session's uid.
        if (friendExtra.getUid() == UserSession.getCurrentUid()) {
            friendExtra.setRelation(-1);
        } else if (markStranger && friendExtra.getRelation() != 2){
            friendExtra.setRelation(100);
        }
        friendExtra.setShowAccount(showAccount);
        friendExtra.setShowAddingFriends(showAddingFriends);
        return friendExtra;
    }
}

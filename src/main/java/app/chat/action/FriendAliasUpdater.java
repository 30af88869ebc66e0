/*
 * Joins the results of two requests for one friend, the first for a tag change and the second for
 * an alias change, and writes each change to the local database only when its own code is 200.
 */
package app.chat.action;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

import app.chat.ApiResponse;
import io.reactivex.functions.BiFunction;

public final class FriendAliasUpdater implements BiFunction {

    public final long userId1;

    public final long tagId2;

    public final String alias3;

    /**
     * The constructor takes the alias before the tag id, unlike the field order.
     */
    public FriendAliasUpdater(long userId, String alias, long tagId) {
        this.userId1 = userId;
        this.tagId2 = tagId;
        this.alias3 = alias;
    }

    @Override
    public Object apply(Object first, Object second) throws Exception {
        ApiResponse o = (ApiResponse) first;
        ApiResponse o2 = (ApiResponse) second;
        if (o.getCode() == 200){
            UserDaoImpl.updateFriendGroup(userId1, tagId2);
        }

        if (o2.getCode() == 200) {
            UserDaoImpl.updateUserAlias(userId1, alias3);
            // Only a successful alias change posts the friend's id on the "friend_update" event.
            LiveEventBus.get("friend_update", Long.class).post(userId1);
        }

        // Yields true only when both codes are 200; with 200 and 500, the tag is still stored but
        // the result is false.
        return o.getCode() == 200 && o2.getCode() == 200;
    }
}

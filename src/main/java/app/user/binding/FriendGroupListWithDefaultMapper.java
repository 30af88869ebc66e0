/*
 * Puts a synthetic default group at the front of the loaded group list, with id 0, nid 0, a fixed
 * name and the current login uid.
 */
package app.user.binding;

import io.reactivex.functions.Function;
import app.track.UserSession;

import com.selmetix.imlib.db.entity.FriendGroupEntity;

import java.util.List;

public final class FriendGroupListWithDefaultMapper implements Function<List<FriendGroupEntity>, List<FriendGroupEntity>> {
    @Override
    public List<FriendGroupEntity> apply(List<FriendGroupEntity> list) throws Exception {
        // Inserts at index 0 and returns the same list, so the upstream list must accept add; an
        // unmodifiable list would throw UnsupportedOperationException.
        list.add(0, FriendGroupEntity.FriendGroupEntityBuilder.aFriendGroupEntity().withLoginId(UserSession.getLoginUid()).withId(0).withNid(0L).withName("我的好友").build());
        return list;
    }
}

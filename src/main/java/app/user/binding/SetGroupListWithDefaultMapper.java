/*
 * Inserts a default group entry at the head of the loaded group list, with id 0, nid 0, a fixed
 * name and the current login uid.
 */
package app.user.binding;

import io.reactivex.functions.Function;
import app.track.UserSession;

import com.selmetix.imlib.db.entity.FriendGroupEntity;

import java.util.List;

public final class SetGroupListWithDefaultMapper implements Function<List<FriendGroupEntity>, List<FriendGroupEntity>> {
    @Override
    public List<FriendGroupEntity> apply(List<FriendGroupEntity> list) throws Exception {
        // The list is changed in place and returned, so the list coming from upstream must be
        // mutable.
        list.add(0, FriendGroupEntity.FriendGroupEntityBuilder.aFriendGroupEntity().withLoginId(UserSession.getLoginUid()).withId(0).withNid(0L).withName("我的好友").build());
        return list;
    }
}

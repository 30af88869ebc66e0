/*
 * Clears all local data for one group. It deletes the group profile, the relation, the members and
 * the room, then posts a RoomEvent on "room_delete" and emits one empty string. It accepts any
 * input type, and unlike GroupDeleter it also deletes the group profile.
 */
package app.chat.action;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.bean.event.RoomEvent;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;

public final class RoomDeleter implements io.reactivex.functions.Function<Object, io.reactivex.Observable<String>> {
    private final long groupId;

    public RoomDeleter(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public io.reactivex.Observable<String> apply(Object adds) {
        GroupDaoImpl.deleteGroupProfile(groupId);
        GroupRelationDaoImpl.deleteGroupRelation(groupId);
        GroupMemberDaoImpl.deleteGroupMembers(groupId);
        RoomDaoImpl.removeRoom(groupId, true);

        // The event is posted only after all four DAO calls have returned.
        LiveEventBus.get("room_delete", RoomEvent.class).post(new RoomEvent(true, groupId));
        return io.reactivex.Observable.just("");
    }
}

/*
 * After an upstream result arrives, clears local data for one group. It deletes the group's
 * members, then its relation, then its room. It then posts a RoomEvent on the "room_delete"
 * LiveEventBus channel and emits one empty string.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.bean.event.RoomEvent;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;

public final class GroupDeleter implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Observable<String>> {
    private final long groupId;

    public GroupDeleter(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public io.reactivex.Observable<String> apply(DeleteCommentResult<String> addResult) {
        GroupMemberDaoImpl.deleteGroupMembers(groupId);
        GroupRelationDaoImpl.deleteGroupRelation(groupId);
        // The true flag is passed to removeRoom unchanged for every group removed this way.
        RoomDaoImpl.removeRoom(groupId, true);

        // The event is posted only after the three DAO calls have returned. Observers of
        // "room_delete" therefore run after this cleanup.
        LiveEventBus.get("room_delete", RoomEvent.class).post(new RoomEvent(true, groupId));
        return io.reactivex.Observable.just("");
    }
}

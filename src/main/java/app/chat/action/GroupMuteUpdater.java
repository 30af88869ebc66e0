/*
 * Ignores the upstream result, stores the group's mute flag through
 * GroupRelationDaoImpl.updateGroupProfileMute, and then emits the request's change value.
 */
package app.chat.action;

import app.api.request.GroupProfileMuteRequest;
import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;

public final class GroupMuteUpdater implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Observable<Integer>> {

    private final GroupProfileMuteRequest request;

    public GroupMuteUpdater(GroupProfileMuteRequest request) {
        this.request = request;
    }

    @Override
    public io.reactivex.Observable<Integer> apply(DeleteCommentResult<String> api) {
        // The mute flag is true only for change 1. For example, change 0 stores false and emits 0,
        // while change 1 stores true and emits 1.
        return GroupRelationDaoImpl.updateGroupProfileMute(request.getGroupId(), request.getChange() == 1)
                .andThen(io.reactivex.Observable.just(request.getChange()));
    }
}

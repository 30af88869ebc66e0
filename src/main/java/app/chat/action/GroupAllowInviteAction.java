/*
 * Runs as an RxJava mapping step after the group invite API call. It ignores the ApiResult, saves
 * the invite setting for the request's group in the local database, and emits one empty string so
 * the chain can go on.
 */
package app.chat.action;

import app.api.request.GroupInviteFriendRequest;
import app.api.result.ApiResult;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @className GroupAllowInviteAction
 * @descriptionion 群开启邀请好友
 */
public class GroupAllowInviteAction implements Function<ApiResult, Observable<String>> {
    public final GroupInviteFriendRequest request;
    public GroupAllowInviteAction(GroupInviteFriendRequest request) {
        this.request = request;
    }

    @Override
    public Observable<String> apply(ApiResult familyShareApiResultResponse) throws Exception {
        // A change of 1 stores true, and 0 or any other value stores false.
        GroupDaoImpl.updateGroupAllowInviteFriend(request.getGroupId(),request.getChange()==1);
        return Observable.just("");
    }
}

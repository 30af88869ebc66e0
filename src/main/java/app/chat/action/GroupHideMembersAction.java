/*
 * Runs as an RxJava mapping step after the member-list API call. It ignores the ApiResult, writes
 * the hide-all-members flag for the request's group to the local database, and emits one empty
 * string so later steps run.
 */
package app.chat.action;

import app.api.request.GroupShowMemberListRequest;
import app.api.result.ApiResult;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @className GroupHideMembersAction
 * @descriptionion 隐藏全部群成员
 */
public class GroupHideMembersAction implements Function<ApiResult,Observable<String>> {
    public final GroupShowMemberListRequest request;
    public GroupHideMembersAction(GroupShowMemberListRequest request) {
        this.request = request;
    }

    @Override
    public Observable<String> apply(ApiResult familyShareApiResultResponse) throws Exception {
        // A change of 1 hides all members, and any other value stores false.
        GroupDaoImpl.updateGroupHideMembersAll(request.getGroupId(),request.getChange()==1);
        return Observable.just("");
    }
}

/*
 * Runs as an RxJava mapping step after the member-count API call. It ignores the ApiResult, writes
 * the hide-member-count flag for the request's group to the local database, and emits one empty
 * string so the chain can continue.
 */
package app.chat.action;

import app.api.request.GroupNumberNameRequest;
import app.api.result.ApiResult;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @className GroupHideMemberNumberAction
 * @descriptionion 设置群成员数量隐藏
 */
public class GroupHideMemberNumberAction implements Function<ApiResult,Observable<String>> {
    public final GroupNumberNameRequest request;
    public GroupHideMemberNumberAction(GroupNumberNameRequest request) {
        this.request = request;
    }

    @Override
    public Observable<String> apply(ApiResult familyShareApiResultResponse) throws Exception {
        // The flag is true only when change equals 1, and every other value writes false.
        GroupDaoImpl.updateGroupHideGroupMemberNumber(request.getGroupId(),request.getChange()==1);
        return Observable.just("");
    }
}

/*
 * After the API call, ignores the ApiResult and returns the Completable from the DAO's
 * reject-member-join update. The caller therefore waits on that update's completion or error
 * rather than on an emitted string.
 */
package app.chat.action;

import app.api.request.GroupRejectMemberQuitRequest;
import app.api.result.ApiResult;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * @className GroupRejectJoinAction
 * @descriptionion 群成员禁止加人
 */
public class GroupRejectJoinAction implements Function<ApiResult,Completable> {
    public final GroupRejectMemberQuitRequest request;
    public GroupRejectJoinAction(GroupRejectMemberQuitRequest request) {
        this.request = request;
    }

    @Override
    public Completable apply(ApiResult familyShareApiResultResponse) throws Exception {
        // Only a change of 1 passes true, and any other value passes false.
        return GroupDaoImpl.updateGroupRejectMemberJoin(request.getGroupId(),request.getChange()==1);
    }
}

package app.chat.action;

import app.api.request.GroupRejectMemberQuitRequest;
import app.api.result.ApiResult;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import io.reactivex.functions.Function;

/**
 * @className GroupRejectJoinAction
 * @descriptionion 群成员禁止加人
 */
public class GroupRejectJoinAction implements Function<ApiResult,Boolean> {
    public final GroupRejectMemberQuitRequest request;
    public GroupRejectJoinAction(GroupRejectMemberQuitRequest request) {
        this.request = request;
    }

    @Override
    public Boolean apply(ApiResult familyShareApiResultResponse) throws Exception {
        return GroupDaoImpl.updateGroupRejectMemberJoin(request.getGroupId(),request.getChange()==1);
    }
}

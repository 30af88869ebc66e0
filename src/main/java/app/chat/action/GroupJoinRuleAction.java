/*
 * After the join-rule API call, ignores the ApiResult and returns the Completable from the group
 * DAO's join-rule update. Downstream then sees that update's completion or error instead of an
 * emitted value.
 */
package app.chat.action;

import app.api.request.GroupJoinRuleRequest;
import app.api.result.ApiResult;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * @className GroupJoinRuleAction
 * @descriptionion 群加人规则
 */
public class GroupJoinRuleAction implements Function<ApiResult,Completable> {
    public final GroupJoinRuleRequest request;
    public GroupJoinRuleAction(GroupJoinRuleRequest request) {
        this.request = request;
    }

    @Override
    public Completable apply(ApiResult familyShareApiResultResponse) throws Exception {
        // A change of 1 maps to true, and every other value maps to false.
        return GroupDaoImpl.updateGroupJoinRule(request.getGroupId(),request.getChange()==1);
    }
}

/*
 * Takes an uploaded avatar URL and sends a group profile update for the group id given at
 * construction. The result comes back as an Observable of DeleteCommentResult<GroupInfo>. The
 * request is built on each apply call with a UserApi created by ApiServiceFactory.
 */
package app.chat.action;

import androidx.appcompat.widget.ApiServiceFactory;
import app.api.UserApi;
import app.api.request.GroupProfileUpdateRequest;
import app.api.result.DeleteCommentResult;
import app.chat.GroupInfo;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

public final class GroupAvatarUpdater implements io.reactivex.functions.Function<String, io.reactivex.Observable<DeleteCommentResult<GroupInfo>>> {
    private final long groupId;

    public GroupAvatarUpdater(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public io.reactivex.Observable<DeleteCommentResult<GroupInfo>> apply(String avatarUrl) {
        UserApi api = ApiServiceFactory.create(UserApi.class);
        // The name is read from the local group record through GroupDaoImpl.getGroupEntity, so the
        // request carries the stored name next to the new avatar.
        GroupProfileUpdateRequest request = GroupProfileUpdateRequest.GroupProfileUpdateRequestBuilder.anApiGroupProfileUpdateRequest()
                .withGroupId(groupId)
                .withName(GroupDaoImpl.getGroupEntity(groupId).getName())
                .withAvatar(avatarUrl)
                .build();
        // The call's Observable passes through HttpResultTransformer.handle_result before it
        // reaches the caller.
        return api.updateGroupProfile(request).compose(HttpResultTransformer.handle_result());
    }
}

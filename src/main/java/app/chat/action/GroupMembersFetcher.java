/*
 * Ignores the upstream result and loads the members of the group named in the
 * InviteFriendsRequest. It uses the UserApi passed in at construction.
 */
package app.chat.action;

import app.api.UserApi;
import app.api.request.InviteFriendsRequest;
import app.api.result.DeleteCommentResult;
import app.chat.GroupMemberResponse;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import java.util.List;

public final class GroupMembersFetcher implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Observable<List<GroupMemberResponse>>> {
    private final UserApi api;
    private final InviteFriendsRequest request;

    public GroupMembersFetcher(UserApi api, InviteFriendsRequest request) {
        this.api = api;
        this.request = request;
    }

    @Override
    public io.reactivex.Observable<List<GroupMemberResponse>> apply(DeleteCommentResult<String> response) {
        long gid = request.getGroupId();
        // The call's Observable passes through HttpResultTransformer.handle_result.
        io.reactivex.Observable<DeleteCommentResult<List<GroupMemberResponse>>> src = api.getGroupMembers(gid).compose(HttpResultTransformer.handle_result());
        // ListExtractor unwraps each DeleteCommentResult to its List<GroupMemberResponse>, which
        // matches the input GroupMembersSaver takes.
        return src.map(new ListExtractor());
    }
}

package app.chat.action;

import app.api.request.UserUpdateFriendAliasRequest;
import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class UserAliasUpdater implements vi.c_2<DeleteCommentResult<String>, ri.j_2<String>> {
    private final UserUpdateFriendAliasRequest request;

    public UserAliasUpdater(UserUpdateFriendAliasRequest request) {
        this.request = request;
    }

    @Override
    public ri.j_2<String> apply(DeleteCommentResult<String> result) {

        // Writes the alias locally after a successful server update; the response body is ignored.
        UserDaoImpl.updateUserAlias(request.getFriendUserId(), request.getAlias());
        return ri.j_2.f("");
    }
}

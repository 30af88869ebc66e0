package app.chat.action;

import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class FriendDeleter implements vi.c_2<DeleteCommentResult<String>, ri.j_2<String>> {
    private final long friendId;

    public FriendDeleter(long friendId) {
        this.friendId = friendId;
    }

    @Override
    public ri.j_2<String> apply(DeleteCommentResult<String> api) {
        // Removes the friend locally only after the server call has succeeded.
        UserDaoImpl.deleteFriend(friendId);
        return ri.j_2.f("");
    }
}

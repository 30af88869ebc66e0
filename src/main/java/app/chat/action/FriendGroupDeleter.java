package app.chat.action;

import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class FriendGroupDeleter implements vi.c_2<DeleteCommentResult<String>, ri.j_2<Integer>> {

    private final long friendGroupId;

    public FriendGroupDeleter(long friendGroupId) {
        this.friendGroupId = friendGroupId;
    }

    @Override
    public ri.j_2<Integer> apply(DeleteCommentResult<String> response) {
        // Removes the local friend group once the server has confirmed deletion.
        return UserDaoImpl.deleteFriendGroupRx(friendGroupId);
    }
}

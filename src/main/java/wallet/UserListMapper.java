package wallet;

import java.util.ArrayList;
import java.util.List;

import app.api.result.DeleteCommentResult;
import app.chat.UserProfileResponse;
import io.reactivex.functions.Function;

/**
 * Unwraps the block list reply; an empty reply is an empty list.
 */
public final class UserListMapper implements Function<DeleteCommentResult<List<UserProfileResponse>>, List<UserProfileResponse>> {
    @Override
    public List<UserProfileResponse> apply(DeleteCommentResult<List<UserProfileResponse>> result) {
        // A null list in the reply becomes a new empty list, so callers never need a null check.
        List<UserProfileResponse> users = result.getIncludeNull();
        return users == null ? new ArrayList<>() : users;
    }
}

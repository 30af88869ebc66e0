/*
 * Unwraps a DeleteCommentResult to its List<GroupMemberResponse> with get, so a map step can turn
 * API results into plain member lists.
 */
package app.chat.action;

import java.util.List;

import app.api.result.DeleteCommentResult;
import app.chat.GroupMemberResponse;

public final class ListExtractor implements io.reactivex.functions.Function<DeleteCommentResult<List<GroupMemberResponse>>,
        List<GroupMemberResponse>> {
    @Override
    public List<GroupMemberResponse> apply(DeleteCommentResult<List<GroupMemberResponse>> response) {
        return response.get();
    }
}

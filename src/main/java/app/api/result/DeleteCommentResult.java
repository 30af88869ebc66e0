package app.api.result;

/**
 * What ApiResponse.transform() gives for a successful reply: its data, possibly absent
 * (get() / getIncludeNull()). The name comes from the obfuscated build; it is the app's
 * result holder for every call, not only for deleting comments.
 */
public class DeleteCommentResult<T> extends ApiResult<T> {

    /**
     * Adds nothing to ApiResult. ApiResponse.transform() builds one for every reply.
     */
    public DeleteCommentResult(T data) {
        super(data);
    }
}

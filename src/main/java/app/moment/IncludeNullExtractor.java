/*
 * Unwraps the moment from the result left by the shared transformer; MomentLoader uses it to emit
 * the refreshed moment after a comment.
 */
package app.moment;

import app.api.result.DeleteCommentResult;
import io.reactivex.functions.Function;
import moment.model.Moment;

// 客户端获取动态时，从响应中提取动态实体（用于评论后加载）。
public final class IncludeNullExtractor implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        DeleteCommentResult<Moment> response = (DeleteCommentResult<Moment>) o;
        return (Moment) response.getIncludeNull();
    }
}

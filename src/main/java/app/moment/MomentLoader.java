/*
 * Reloads a moment after a comment is posted: whatever the previous step emits is ignored, and the
 * moment id comes from the comment request held at construction.
 */
package app.moment;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import io.reactivex.functions.Function;
import moment.request.MomentCommentRequest;

// 客户端发表评论后，重新获取该动态实体。
public final class MomentLoader implements Function {

    public final MomentApi api;
    public final MomentCommentRequest request;

    public MomentLoader(MomentApi api, MomentCommentRequest request) {
        this.api = api;
        this.request = request;
    }

    @Override
    public Object apply(Object o) throws Exception {
        long momentId = request.getMomentId();
        // The reply is unwrapped by the shared transformer and then by IncludeNullExtractor, so
        // the stream emits the Moment itself.
        return api.getMoment(momentId)
                .compose(HttpResultTransformer.handle_result())
                .map(new IncludeNullExtractor());
    }
}

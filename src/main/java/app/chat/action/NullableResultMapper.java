package app.chat.action;

import app.api.result.DeleteCommentResult;
import app.chat.DiscoverConfig;

public final class NullableResultMapper
        implements vi.c_2<DeleteCommentResult<DiscoverConfig>, ri.j_2<?>> {

    @Override
    public ri.j_2<?> apply(DeleteCommentResult<DiscoverConfig> apiResponse) {
        DiscoverConfig data = apiResponse.getIncludeNull();
        // Maps a missing payload to an empty result instead of emitting null, so downstream stages
        // see completion without a value.
        return data != null ? ri.j_2.f(data) : ej.d_2.a;
    }
}

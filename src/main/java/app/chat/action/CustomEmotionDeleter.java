package app.chat.action;

import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.CustomEmotionDaoImpl;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;

public final class CustomEmotionDeleter implements vi.c_2<DeleteCommentResult<String>, ri.j_2<Integer>> {
    private final CustomEmotionEntity emotion;

    public CustomEmotionDeleter(CustomEmotionEntity emotion) {
        this.emotion = emotion;
    }

    @Override
    public ri.j_2<Integer> apply(DeleteCommentResult<String> addResult) {
        // The server response is ignored; the local emotion row is deleted once the preceding
        // request has succeeded.
        return CustomEmotionDaoImpl.deleteCustomEmotion(emotion);
    }
}

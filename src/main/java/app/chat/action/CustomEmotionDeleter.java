/*
 * Ignores the incoming DeleteCommentResult and returns the result of
 * CustomEmotionDaoImpl.deleteCustomEmotion for the emotion given at construction, converted with
 * toObservable. Its Function type lets it serve as a flatMap step in an RxJava chain.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.CustomEmotionDaoImpl;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;

public final class CustomEmotionDeleter implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Observable<Integer>> {
    private final CustomEmotionEntity emotion;

    public CustomEmotionDeleter(CustomEmotionEntity emotion) {
        this.emotion = emotion;
    }

    @Override
    public io.reactivex.Observable<Integer> apply(DeleteCommentResult<String> addResult) {
        // The chain waits on this Observable, so any count or error it produces replaces the
        // upstream result.
        return CustomEmotionDaoImpl.deleteCustomEmotion(emotion).toObservable();
    }
}

package callback;

import io.reactivex.SingleObserver;

/**
 * Outcome of sending one message: onSubscribe, the upload progress of its media (percent and
 * message id), then onSuccess or onError.
 */
public interface SendCallback extends SingleObserver<Object> {

    /**
     * Does nothing by default; override it only to show the media upload percent for messageId.
     */
    default void onProgress(int progress, String messageId) {
    }
}

package app.chat.send;

import com.selmetix.imlib.db.entity.MessageEntity;

import app.api.request.UserMessageAddForm;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

// 流转换：合并图片上传请求
public final class UserImageChainMapper implements Function<UserMessageAddForm, Observable<UserMessageAddForm>> {

    public final Observable<String> imageUploadRequest;
    public final MessageEntity message;
    public final Observable<String> imageUploadResponse;

    /**
     * Both streams are taken as ej.b_2 and stored as Observables; the request stream must emit the
     * same form type this mapper passes on.
     */
    public UserImageChainMapper(final Observable<String> imageUploadRequest, final Observable<String> imageUploadResponse,
            final MessageEntity message) {
        this.imageUploadRequest = imageUploadRequest;
        this.imageUploadResponse = imageUploadResponse;
        this.message = message;
    }

    /**
     * Pairs one emission of each upload stream per form and lets ImageBodyMerger merge them into
     * t.
     */
    @Override
    public Observable<UserMessageAddForm> apply(UserMessageAddForm t) throws Exception {
        return (Observable) Observable.zip(imageUploadRequest, imageUploadResponse, new VideoBodyMerger(this, t));
    }


}

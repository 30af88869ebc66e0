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
     * Each stream emits one uploaded path: the first the video's, the second its cover's (the order
     * VideoBodyMerger reads them in).
     */
    public UserImageChainMapper(final Observable<String> imageUploadRequest, final Observable<String> imageUploadResponse,
            final MessageEntity message) {
        this.imageUploadRequest = imageUploadRequest;
        this.imageUploadResponse = imageUploadResponse;
        this.message = message;
    }

    /**
     * Pairs one emission of each upload stream per form and lets VideoBodyMerger merge them into
     * t.
     */
    @Override
    public Observable<UserMessageAddForm> apply(UserMessageAddForm t) throws Exception {
        return (Observable) Observable.zip(imageUploadRequest, imageUploadResponse, new VideoBodyMerger(this, t));
    }


}

/*
 * Builds the create request for an image moment from the publisher's text and the uploaded image
 * URLs, leaving the video field empty.
 */
package app.moment;

import io.reactivex.functions.Function;
import moment.request.MomentCreateRequest;

// 客户端发布图片动态时，生成动态请求。
public final class ImageMomentBuilder implements Function {

    public final MomentPublisher publisher;

    public ImageMomentBuilder(MomentPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public Object apply(Object compressedImages) throws Exception {
        MomentCreateRequest request = new MomentCreateRequest();
        request.setContent(publisher.content);
        // The incoming value is the JSON string emitted by the batch upload step.
        request.setImage((String) compressedImages);
        request.setType(0);
        request.setVideo("");
        return request;
    }
}

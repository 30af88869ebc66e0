/*
 * Turns a video message into one ready to send by reading size, duration and a cover frame from
 * the local file and writing them as the message's video content. Paths starting with the
 * ChatVideo prefix skip this and are prepared directly. Failure to open the file ends the stream
 * with the error; later metadata or cover failures are only printed and leave those fields unset.
 */
package app.chat.send;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.message.VideoContent;
import util.MessageUtils;
import app.util2.BitmapSaver;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

// 流转换：消息内容转换成视频消息内容
public final class VideoMetadataMapper implements Function<MessageEntity, Observable<MessageEntity>> {



    @Override
    public Observable<MessageEntity> apply(final MessageEntity t) throws Exception {


        final VideoContent message = new Gson().fromJson(t.getContent(), VideoContent.class);
        // Such a path gets no metadata extraction and no cover, and its content is left as stored.
        if (message.getVideoPath().startsWith("ChatVideo")) {
            return Observable.just(MessageUtils.prepareSend(t));

        }
        final VideoContent.VideoContentBuilder body = VideoContent.VideoContentBuilder.aMessageBodyVideo();
        body.withVideoPath(message.getVideoPath());
        // 视频信息转化
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A failure of setDataSource is rethrown after release, so a bad path fails the whole stream.
        try {
            retriever.setDataSource(message.getVideoPath());
        } catch (final Exception e) {
            retriever.release();
            throw e;
        }
        try {
            // A missing value makes the parse or comparison below throw, and the catch then leaves
            // both width and height unset if it happens before they are set.
            final String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            final String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            final String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            body.withWidth(Integer.parseInt(width));
            body.withHeight(Integer.parseInt(height));
            // Rotated videos have width and height swapped so they describe the upright frame. For
            // example, 1920 by 1080 with rotation 90 is stored as width 1080, height 1920.
            if (rotation.equals("90") || rotation.equals("270")) {
                body.withWidth(Integer.parseInt(height));
                body.withHeight(Integer.parseInt(width));
            } else {
                body.withWidth(Integer.parseInt(width));
                body.withHeight(Integer.parseInt(height));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        try {
            // The duration is read as milliseconds from the metadata; a missing or non-numeric
            // value leaves the duration unset.
            body.withDuration(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (final Exception e) {
            e.printStackTrace();
        }

        try {
            // 缩略图
            final Bitmap bitmap = retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_NEXT_SYNC);

            // The frame is taken at 1000 microseconds from the next sync frame and saved to a file
            // whose path becomes the cover.
            body.withCoverPath(BitmapSaver.saveBitmapToFile(bitmap).getPath());
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Released once all reads are done, on both success and caught failures.
        retriever.release();
        // The message content is replaced in place before being prepared, so later steps read the
        // new video body.
        t.setContent(body.build().toJson());
        return Observable.just(MessageUtils.prepareSend(t));
    }
}

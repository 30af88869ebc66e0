/*
 * Builds a new VideoContent for the source video's path by reading the video's size and rotation,
 * its duration and a cover frame from the file with MediaMetadataRetriever. The apply argument is
 * ignored, and all data comes from the source passed to the constructor. Each metadata step has
 * its own try block, so a failed step leaves only its own builder call unmade while the later
 * steps still run. On the paths that return, the retriever is released first.
 */
package app.message.chat;

import android.media.MediaMetadataRetriever;
import app.message.VideoContent;
import app.util2.BitmapSaver;
import io.reactivex.functions.Function;

public final class VideoInfoMapper implements Function<VideoContent, VideoContent> {
    public final VideoContent source;

    public VideoInfoMapper(VideoContent videoContent) {
        this.source = videoContent;
    }

    @Override
    public VideoContent apply(VideoContent videoContent) throws Exception {
        VideoContent.MessageBuilder builder = VideoContent.MessageBuilder.aMessageBodyVideo();
        builder.withVideoPath(this.source.getVideoPath());
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // A failure of this call is rethrown after release, so an unreadable path makes apply throw
        // instead of returning a partial message.
        try {
            mediaMetadataRetriever.setDataSource(this.source.getVideoPath());
        } catch (Exception e) {
            mediaMetadataRetriever.release();
            throw e;
        }
        try {
            String rotation = mediaMetadataRetriever.extractMetadata(24);
            String width = mediaMetadataRetriever.extractMetadata(18);
            String height = mediaMetadataRetriever.extractMetadata(19);
            // Width and height are set before rotation is checked, so a null rotation throws into
            // the catch below while the unrotated size stays in place. An unparsable width sets
            // neither value.
            builder.withWidth(Integer.parseInt(width));
            builder.withHeight(Integer.parseInt(height));
            // Rotated videos swap width and height.
            if (rotation.equals("90") || rotation.equals("270")) {
                builder.withWidth(Integer.parseInt(height));
                builder.withHeight(Integer.parseInt(width));
            } else {
                builder.withWidth(Integer.parseInt(width));
                builder.withHeight(Integer.parseInt(height));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A missing or non-numeric duration skips withDuration, and the builder keeps whatever
            // default it has.
            builder.withDuration(Long.parseLong(mediaMetadataRetriever.extractMetadata(9)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getFrameAtTime takes microseconds, and OPTION_NEXT_SYNC picks the sync frame at or
            // after 1000. The frame is saved through BitmapSaver, and its file path becomes the
            // cover.
            builder.withCoverPath(BitmapSaver.saveBitmapToFile(mediaMetadataRetriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_NEXT_SYNC)).getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaMetadataRetriever.release();
        return builder.build();
    }
}

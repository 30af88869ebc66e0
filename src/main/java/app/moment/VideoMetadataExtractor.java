/*
 * Reads a video file's width, height, duration and a cover frame with MediaMetadataRetriever into
 * a VideoInfo. Each piece is read in its own try block, so a missing value is logged and left
 * unset while the others are still filled; only a failing data source aborts.
 */
package app.moment;

import android.media.MediaMetadataRetriever;
import app.util2.BitmapSaver;
import io.reactivex.functions.Function;
import moment.media.VideoInfo;

// 客户端提取视频元数据（宽、高、时长、封面图）。
public final class VideoMetadataExtractor implements Function {

    @Override
    public Object apply(Object videoPath) throws Exception {
        VideoInfo videoInfo = new VideoInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // If setDataSource fails, the retriever is released before rethrowing, since the release
        // at the end would not be reached.
        try {
            retriever.setDataSource((String) videoPath);
        } catch (Exception e) {
            retriever.release();
            throw e;
        }
        try {
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Width and height are set first so that a null rotation, which makes equals throw,
            // still leaves the raw size; a 90 or 270 rotation swaps them, e.g. 1920x1080 rotated
            // 90 is stored as 1080x1920.
            videoInfo.setWidth(Integer.parseInt(width));
            videoInfo.setHeight(Integer.parseInt(height));
            if (rotation.equals("90") || rotation.equals("270")) {
                videoInfo.setWidth(Integer.parseInt(height));
                videoInfo.setHeight(Integer.parseInt(width));
            } else {
                videoInfo.setWidth(Integer.parseInt(width));
                videoInfo.setHeight(Integer.parseInt(height));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration is the retriever's millisecond string, e.g. "15000" becomes 15000.
            videoInfo.setDuration(Long.parseLong(durationStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Grabs the sync frame at or after 1000 microseconds
            // and saves it to a file for the cover.
            String coverPath = BitmapSaver.saveBitmapToFile(retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_NEXT_SYNC)).getPath();
            videoInfo.setCoverPath(coverPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        retriever.release();
        return videoInfo;
    }
}

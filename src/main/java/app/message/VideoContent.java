/*
 * Carries a video message's paths, frame size and duration and turns them into JSON through Gson,
 * with the field names as keys. A body is made either directly and filled with setters, or through
 * Builder. Each of Builder's with-methods stores one value and returns the builder for chaining,
 * and build copies all five values into a new body. The two subclasses add only their own static
 * factory, so each reaches the same fields and build under another name.
 */
package app.message;

import com.google.gson.Gson;

/**
 * Body of a video message: the video and cover paths (local before upload, server paths after),
 * the frame size and the duration in milliseconds.
 */
public final class VideoContent implements MessageBody {

    private String videoPath;
    private String coverPath;
    private int width;
    private int height;
    private long duration;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.Video;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    /** Builds a video body field by field. */
    public static class Builder {
        /**
         * Unset builder fields stay null or 0 and build copies them as they are, so a body built
         * without withDuration has duration 0.
         */
        private String videoPath;
        private String coverPath;
        private int width;
        private int height;
        private long duration;

        /**
         * Package-private, so code outside app.message gets a builder only through the static
         * factories.
         */
        Builder() {
        }

        public static Builder aMessageBodyVideo() {
            return new Builder();
        }

        public Builder withVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Builder withCoverPath(String coverPath) {
            this.coverPath = coverPath;
            return this;
        }

        public Builder withWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder withHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder withDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Each call returns a new body, so one builder can produce several bodies, and later
         * with-calls do not change bodies already built.
         */
        public VideoContent build() {
            VideoContent content = new VideoContent();
            content.videoPath = videoPath;
            content.coverPath = coverPath;
            content.width = width;
            content.height = height;
            content.duration = duration;
            return content;
        }
    }

    /** The same builder under the name the send pipeline uses. */
    public static final class VideoContentBuilder extends Builder {
        /**
         * Hides Builder's factory of the same name; because the with-methods return Builder, a
         * chain started here is typed as Builder after its first call, and build still returns
         * VideoContent.
         */
        public static VideoContentBuilder aMessageBodyVideo() {
            return new VideoContentBuilder();
        }
    }

    /** The same builder under the name the gallery mapper uses. */
    public static final class MessageBuilder extends Builder {
        public static MessageBuilder aMessageBodyVideo() {
            return new MessageBuilder();
        }
    }
}

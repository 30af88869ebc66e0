/*
 * Holds a voice message's file path and duration, built through a fluent Builder and turned into
 * JSON with Gson; getFileName shortens the path to its last segment when the path contains
 * ChatAudio.
 */
package app.message;

import com.google.gson.Gson;

public final class AudioMessageBody implements MessageBody {


    /**
     * 路径
     */
    private String audioPath;

    /**
     * 语音时间
     */
    private int duration;

    public String getAudioPath() {
        return audioPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.Audio;
    }

    @Override
    public String toJson() {
        // Gson writes the fields audioPath and duration under those names; the message type comes
        // from a method, not a field, so it does not appear in the JSON.
        return new Gson().toJson(this);
    }

    /**
     * 获取语音文件的名称
     *
     * @return 文件名称
     */
    public String getFileName() {
        // Needs audioPath to be set, or this throws. Example: "/x/ChatAudio/a.amr" gives "a.amr",
        // while a path without ChatAudio is returned whole.
        if (audioPath.contains("ChatAudio")) {
            return audioPath.substring(audioPath.lastIndexOf("/") + 1);
        }
        return audioPath;
    }

    public static final class Builder {
        private String audioPath;
        private int duration;

        private Builder() {
        }

        public static Builder aMessageBodyAudio() {
            return new Builder();
        }

        public Builder withAudioPath(String audioPath) {
            this.audioPath = audioPath;
            return this;
        }

        public Builder withDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public AudioMessageBody build() {
            AudioMessageBody audioMessageBody = new AudioMessageBody();
            audioMessageBody.setAudioPath(audioPath);
            audioMessageBody.setDuration(duration);
            return audioMessageBody;
        }
    }
}

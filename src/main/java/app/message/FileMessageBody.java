/*
 * Describes a file attachment by name, extension, byte size and path, and serializes those four
 * fields with Gson. The Builder either takes each value separately or derives all four from a File
 * through withFile. build copies whatever the Builder holds at that moment into a new body.
 */
package app.message;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;

/**
 * 文件消息
 */
public final class FileMessageBody implements MessageBody {

    /**
     * 文件名
     */
    private String name;

    /**
     * 文件后缀
     */
    private String suffixes;

    /**
     * 文件大小
     */
    private long size;

    /**
     * 文件路径
     */
    private String filePath;

    @Override
    public MessageType getMessageType() {
        return MessageType.File;
    }

    public String getName() {
        return name;
    }

    public String getSuffixes() {
        // Null and empty both come back as "", so callers can compare or concatenate without a
        // null check; the stored field itself stays null, so the JSON still leaves it out.
        return TextUtils.isEmpty(suffixes) ? "" : suffixes;
    }

    public long getSize() {
        return size;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuffixes(String suffixes) {
        this.suffixes = suffixes;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public static final class Builder {
        private String name;
        private String suffixes;
        private long size;
        private String filePath;

        private Builder() {
        }

        public static Builder aMessageBodyFile() {
            return new Builder();
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withSuffixes(String suffixes) {
            this.suffixes = suffixes;
            return this;
        }

        public Builder withSize(long size) {
            this.size = size;
            return this;
        }

        public Builder withFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * Overwrites any name, path, extension or size set earlier, and with-calls made after it
         * still override its values.
         */
        public Builder withFile(File file) {
            String fileName = file.getName();
            // The extension is the text after the last dot, so "report.pdf" gives "pdf"; with no
            // dot, lastIndexOf returns -1, so "README" gives the whole name.
            String suffixes =
                    fileName.substring(fileName.lastIndexOf(".") + 1);
            String path = file.getPath();
            this.filePath = path;
            this.name = fileName;
            this.suffixes = suffixes;
            // File.length returns 0 for a file that does not exist, and the size recorded is the
            // file's length at the moment of this call.
            this.size = file.length();
            return this;
        }

        public FileMessageBody build() {
            FileMessageBody fileMessageBody = new FileMessageBody();
            fileMessageBody.setName(name);
            fileMessageBody.setFilePath(filePath);
            fileMessageBody.setSuffixes(suffixes);
            fileMessageBody.setSize(size);
            return fileMessageBody;
        }
    }
}

/*
 * Describes an image message through four values: a path or URI string, an int flag for original
 * size, and width and height. A Builder holds its own copy of each value and hands all four to a
 * new body in build. Gson writes the body to JSON.
 */
package app.message;

import android.net.Uri;

import com.google.gson.Gson;

public final class ImageMessageBody implements MessageBody {


    /**
     * 图片路径
     */
    private String imagePath;

    /**
     * 是否原图
     */
    private int original;

    /**
     * 宽
     */
    private int width;
    /**
     * 高
     */
    private int height;

    public String getImagePath() {
        return imagePath;
    }

    public int getOriginal() {
        return original;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.Image;
    }

    @Override
    public String toJson() {
        // original is written as a number, not a boolean, because the field is an int.
        return new Gson().toJson(this);
    }

    public static final class Builder {
        private String imagePath;
        private int original;
        private int width;
        private int height;

        private Builder() {
        }

        public static Builder aMessageBodyImage() {
            return new Builder();
        }

        public Builder withImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        /**
         * Stores the URI's string form, so a URI and a plain path land in the same imagePath
         * field, and whichever of the two calls comes later wins.
         */
        public Builder withImagePathUri(Uri uri) {
            this.imagePath = uri.toString();
            return this;
        }

        public Builder withOriginal(int original) {
            this.original = original;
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

        /**
         * Width and height default to 0 when never set; the order of these setter calls has no
         * effect because each one writes a separate field.
         */
        public ImageMessageBody build() {
            ImageMessageBody imageMessageBody = new ImageMessageBody();
            imageMessageBody.setWidth(width);
            imageMessageBody.setImagePath(imagePath);
            imageMessageBody.setOriginal(original);
            imageMessageBody.setHeight(height);
            return imageMessageBody;
        }
    }
}

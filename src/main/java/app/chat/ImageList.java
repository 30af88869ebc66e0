/*
 * Wraps a list of ImageInfo records under content. The setter keeps the caller's list reference
 * and the getter returns that same reference, or null until it is set.
 */
package app.chat;

import java.util.List;

public final class ImageList {
    private List<ImageInfo> content;

    public ImageList() {
    }

    public List<ImageInfo> getContent() {
        return this.content;
    }

    public void setContent(List<ImageInfo> list) {
        this.content = list;
    }

    /**
     * Static nested class, so an ImageInfo is created on its own and then added to the outer list
     * by the caller.
     */
    public static final class ImageInfo {
        /**
         * width and height are plain ints with no check that they are positive. original is also
         * an int, not a boolean.
         */
        private int height;
        private long id;
        private String imagePath;
        private int original;
        private int width;

        public ImageInfo() {
        }

        public int getHeight() {
            return this.height;
        }

        public long getId() {
            return this.id;
        }

        public String getImagePath() {
            return this.imagePath;
        }

        public int getOriginal() {
            return this.original;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(long id) {
            this.id = id;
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
    }
}

/*
 * Describes an image by its path, height and width, plus an int original value. The nested Builder
 * gathers those four values, and build() copies them into a new object through the setters.
 */
package app.api.request;

public final class CollectEmotionRequest {
    private int height;
    private String imagePath;
    private int original;
    private int width;

    public int getHeight() {
        return height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getOriginal() {
        return original;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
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

    /**
     * Each with method returns the same builder, so calls can be chained in any order before
     * build().
     */
    public static final class Builder {
        private int height;
        private String imagePath;
        private int original;
        private int width;

        private Builder() {
        }

        public static Builder anApiCollectCustomEmotionRequest() {
            return new Builder();
        }

        /**
         * No range checks are made here. Zero or negative sizes and a null path pass through
         * unchanged, and unset ints default to 0. Each call produces a separate object from the
         * builder's current fields.
         */
        public CollectEmotionRequest build() {
            CollectEmotionRequest apiCollectEmotionRequest = new CollectEmotionRequest();
            apiCollectEmotionRequest.setImagePath(imagePath);
            apiCollectEmotionRequest.setHeight(height);
            apiCollectEmotionRequest.setWidth(width);
            apiCollectEmotionRequest.setOriginal(original);
            return apiCollectEmotionRequest;
        }

        public Builder withHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder withImagePath(String imagePath) {
            this.imagePath = imagePath;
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
    }
}

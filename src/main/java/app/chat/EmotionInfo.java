/*
 * Plain holder of one custom sticker: id, image path, width, height and the original value. Each
 * field has one getter and one setter, with no checks or logic.
 */
package app.chat;

/**
 * A custom sticker as the server returns it (collect / list).
 */
public class EmotionInfo {
    private long id;
    private String imagePath;
    private int width;
    private int height;
    private int original;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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

    public int getOriginal() {
        return original;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

}

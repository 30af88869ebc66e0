/*
 * Image entry whose natural order, as used by Collections.sort or a sorted collection, depends
 * only on sort. It ignores id, createTime and imagePath.
 */
package app.chat;

public final class SortableImage implements Comparable<SortableImage> {
    private long createTime;
    private int id;
    private String imagePath;
    private int sort;

    public SortableImage() {
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getId() {
        return this.id;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public int getSort() {
        return this.sort;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * 按 sort 值升序排序
     * @param sortableImage the object to be compared.
     * @return the difference of the two sort values
     */
    @Override
    public int compareTo(SortableImage sortableImage) {
        // Subtracts one sort value from the other: 3 against 5 gives -2, so the first image comes
        // earlier. Equal sort values give 0 even when the ids differ, so this ordering is not
        // consistent with the inherited identity equals.
        return this.getSort() - sortableImage.getSort();
    }
}

package chat;

/**
 * A friend group (tag) of the logged-in user.
 */
public class FriendTag {

    private long id;
    private String name;
    private int sort;

    public FriendTag() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

package app.chat;

/**
 * A friend group (tag) as the server returns it.
 */
public class FriendGroupInfo {
    /**
     * A plain server model: id and name are taken from the reply and never checked.
     */
    private long id;
    private String name;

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

}

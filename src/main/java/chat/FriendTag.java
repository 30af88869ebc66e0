package chat;

import app.chat.FriendGroupInfo;

/**
 * A friend group (tag) of the logged-in user, as UserApi returns it: the tree's FriendGroupInfo
 * with its place in the list.
 */
public class FriendTag extends FriendGroupInfo {

    /**
     * Place of the tag in the list; 0 when the reply omits it.
     */
    private int sort;

    public FriendTag() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

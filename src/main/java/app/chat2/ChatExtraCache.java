/*
 * Plain holder with three public lists, one each for friend, group and message-search-count
 * records, filled and read by other code.
 */
package app.chat2;

import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import java.util.List;

public final class ChatExtraCache {

    public List<FriendExtra> friends;

    public List<GroupExtra> groups;

    public List<UserMessageSearchCountBean> searchCounts;

}

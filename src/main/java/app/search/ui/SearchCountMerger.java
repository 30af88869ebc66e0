/*
 * Converts each group message-search count into a user count bean flagged as a group, copying
 * avatar, name, room id, message db id and count, and appends it to the passed user list.
 */
package app.search.ui;

import com.selmetix.imlib.db.inner.GroupMessageSearchCountBean;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class SearchCountMerger implements BiFunction<List<GroupMessageSearchCountBean>, List<UserMessageSearchCountBean>, List<UserMessageSearchCountBean>> {
    @Override
    public List<UserMessageSearchCountBean> apply(List<GroupMessageSearchCountBean> groups, List<UserMessageSearchCountBean> users) throws Exception {

        for (GroupMessageSearchCountBean groupMessageSearchCountBean : groups) {
            UserMessageSearchCountBean messageSearchCountBean = new UserMessageSearchCountBean();
            messageSearchCountBean.setAvatar(groupMessageSearchCountBean.getAvatar());
            messageSearchCountBean.setGroup(true);
            messageSearchCountBean.setMessageDBId(groupMessageSearchCountBean.getMessageDBId());
            messageSearchCountBean.setMessageCount(groupMessageSearchCountBean.getMessageCount());
            messageSearchCountBean.setName(groupMessageSearchCountBean.getName());
            messageSearchCountBean.setRoomId(groupMessageSearchCountBean.getRoomId());
            // Adds to the caller's list in place and returns that same list, so the list must be
            // mutable; one user and two groups give three entries, with the groups last.
            users.add(messageSearchCountBean);
        }

        return users;
    }
}

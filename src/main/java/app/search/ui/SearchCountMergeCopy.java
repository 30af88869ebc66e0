/*
 * Merges group and user message-search counts into one list. Each group bean is converted to a
 * user bean marked as a group, then appended to the user list, which is changed in place and
 * returned.
 */
package app.search.ui;

import com.selmetix.imlib.db.inner.GroupMessageSearchCountBean;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class SearchCountMergeCopy implements BiFunction<List<GroupMessageSearchCountBean>, List<UserMessageSearchCountBean>, List<UserMessageSearchCountBean>> {
    @Override
    public List<UserMessageSearchCountBean> apply(List<GroupMessageSearchCountBean> groups, List<UserMessageSearchCountBean> users) throws Exception {

        for (GroupMessageSearchCountBean groupMessageSearchCountBean : groups) {
            UserMessageSearchCountBean messageSearchCountBean = new UserMessageSearchCountBean();
            // Copies avatar, message db id, count, name and room id; the group flag is what later
            // tells the two kinds of entry apart.
            messageSearchCountBean.setAvatar(groupMessageSearchCountBean.getAvatar());
            messageSearchCountBean.setGroup(true);
            messageSearchCountBean.setMessageDBId(groupMessageSearchCountBean.getMessageDBId());
            messageSearchCountBean.setMessageCount(groupMessageSearchCountBean.getMessageCount());
            messageSearchCountBean.setName(groupMessageSearchCountBean.getName());
            messageSearchCountBean.setRoomId(groupMessageSearchCountBean.getRoomId());
            // Group entries end up after all user entries: two users and three groups give five
            // entries, and the last three have the group flag set. The user list must accept
            // additions.
            users.add(messageSearchCountBean);
        }

        return users;
    }
}

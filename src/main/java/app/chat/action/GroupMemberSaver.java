/*
 * Stores a group's member list from the server. Each member yields a user row and a group-member
 * row tied to this group and the login user; both tables are written in bulk, and the time of the
 * sync is kept for the group.
 */
package app.chat.action;

import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

import app.chat.GroupMemberResponse;
import app.api.result.DeleteCommentResult;
import role.GroupRole;
import app.track.UserSession;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class GroupMemberSaver implements Function {

    public final long groupId;

    public GroupMemberSaver(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public Object apply(Object response) throws Exception {
        DeleteCommentResult result = (DeleteCommentResult) response;

        // Read once, so every row in this batch gets the same login id.
        final var loginId = UserSession.getLoginId();

        List<UserEntity> userList = new ArrayList<>();
        List<GroupMemberEntity> memList = new ArrayList<>();

        // Both lists grow in the same order, one entry per member in the response.
        for(GroupMemberResponse info : (List<GroupMemberResponse>) result.get()) {
            UserEntity e1 = UserEntity.fromResponse(info);
            GroupMemberEntity e2 = GroupMemberEntity.GroupMemberEntityBuilder.aGroupMemberEntity()
                    .withGid(groupId)
                    .withGroupRole(GroupRole.getRoleEnum(info.getRole()))
                    .withForbidSpeak(info.getForbidSpeak() == 1)
                    .withUid(info.getUserId())
                    .withForbidSpeakEnd(info.getForbidSpeakEnd())
                    .withLevel(info.getLevel())
                    .withLoginId(loginId)
                    .build();

            userList.add(e1);
            memList.add(e2);
        }

        // User rows are written before the member rows.
        UserDaoImpl.insertUsers(userList);
        GroupMemberDaoImpl.insertGroupMembers(memList);

        // The key ends in the group id, so group 42 uses "last_time42", holding the current time
        // in milliseconds.
        MMKV.mmkvWithID("MMKV_GROUP_INFO").encode("last_time" + groupId, System.currentTimeMillis());

        // The data lives in the database; the empty string only signals the end of the work.
        return Observable.just("");
    }
}

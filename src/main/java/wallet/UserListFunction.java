/*
 * Maps the server's block list to local rows. Each user is inserted into the database and then
 * read back, so the rows carry the stored form.
 */
package wallet;

import java.util.ArrayList;
import java.util.List;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.imlib.db.inner.FriendExtra;

import app.chat.UserProfileResponse;
import io.reactivex.functions.Function;

/**
 * Stores the blocked users and returns them as the rows the block list shows.
 */
public final class UserListFunction implements Function<List<UserProfileResponse>, List<FriendExtra>> {
    @Override
    public List<FriendExtra> apply(List<UserProfileResponse> users) {
        List<FriendExtra> rows = new ArrayList<>();
        for (UserProfileResponse user : users) {
            UserDaoImpl.insertUser(UserEntity.fromResponse(user), 0);
            FriendExtra row = UserDaoImpl.getUser(user.getId());
            // A user that cannot be read back after the insert is left out of the list.
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }
}

/*
 * Refreshes one kind of profile data from the server and stores it locally. Each public method
 * builds a chain: an API call, then HttpResultTransformer to unwrap the reply, then
 * flatMapCompletable to write the rows through a DAO. run then executes the chain. A failure at
 * any step, whether network, unwrap or insert, ends the chain and reaches the observer's onError.
 * Success reaches onComplete only after every write has finished.
 */
package sync;

import androidx.appcompat.widget.ApiServiceFactory;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoRxImpl;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;
import app.chat.GroupInfo;
import app.chat.UserInfo;
import app.chat.UserProfileResponse;
import app.track.UserSession;
import chat.FriendTag;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches a profile from the server after a sync event said it changed, stores it in the local
 * database, and then tells the given observer (complete or error).
 */
public final class ProfileSync {

    private ProfileSync() {
    }

    /**
     * Each refresh asks the factory for the user service again rather than keeping a reference.
     */
    private static UserApi api() {
        return ApiServiceFactory.create(UserApi.class);
    }

    private static void run(Completable work, CompletableObserver observer) {
        // subscribeOn moves the network call and database writes onto the IO scheduler. observeOn
        // delivers the observer's callbacks on the main thread, so the observer may touch views.
        work.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** A friend's profile and the logged-in user's relation to the friend. */
    public static void refreshFriend(long friendId, CompletableObserver observer) {
        run(api().getUserProfile(friendId)
                .compose(HttpResultTransformer.<UserProfileResponse>handleResult())
                .flatMapCompletable(profile -> {
                    // The relation row is keyed by the logged-in user and the profile's id. top
                    // becomes true only for the value 1, so 1 gives true and 0 or 2 give false.
                    FriendRelationEntity relation = FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                            .withCreateTime(profile.getCreateTime()).withVersion(profile.getVersion())
                            .withFriendTagId(profile.getFriendTagId()).withRelation(profile.getRelation())
                            .withTop(profile.getTop() == 1).withTopTime(profile.getTopTime())
                            .withLoginId(UserSession.getLoginUid()).withAlias(profile.getAlias())
                            .withUid(profile.getId()).withaAiasDesc(profile.getLongAlias()).build();
                    // andThen starts the relation insert only after the user insert completes, and
                    // skips it if that insert fails.
                    return UserDaoRxImpl.insertUserRx(UserEntity.fromResponse((UserProfileResponse) profile))
                            .andThen(UserDaoRxImpl.insertFriendRelationRx(relation));
                }), observer);
    }

    /** A group's profile. */
    public static void refreshGroup(long groupId, CompletableObserver observer) {
        // The group row is rebuilt from the reply field by field. The reply's rejectQuitGroup is
        // stored as rejectMemberQuit.
        run(api().getGroupProfile(groupId)
                .compose(HttpResultTransformer.<GroupInfo>handleResult())
                .flatMapCompletable(groupInfo -> GroupDaoImpl.insertGroupRx(GroupEntity.GroupEntityBuilder.aGroupEntity()
                        .withGid(groupInfo.getGroupId())
                        .withAvatar(groupInfo.getAvatar())
                        .withName(groupInfo.getName())
                        .withAllowInviteFromNormalMember(groupInfo.getAllowInviteFromNormalMember())
                        .withForbidSpeak(groupInfo.getForbidSpeak())
                        .withAnnouncementTop(groupInfo.getAnnouncementTop())
                        .withAnnouncement(groupInfo.getAnnouncement())
                        .withCreateTime(groupInfo.getCreateTime())
                        .withVersion(groupInfo.getVersion())
                        .withForbidAddingFriends(groupInfo.getForbidAddingFriends())
                        .withHideGroupMemberList(groupInfo.getHideGroupMemberList())
                        .withHideGroupMemberListAll(groupInfo.getHideGroupMemberListAll())
                        .withHideMemberNameWithNumber(groupInfo.getHideMemberNameWithNumber())
                        .withAllowShowQRCode(groupInfo.getAllowShowQRCode())
                        .withVerifyJoinRequest(groupInfo.getVerifyJoinRequest())
                        .withRejectMemberQuit(groupInfo.getRejectQuitGroup())
                        .build())), observer);
    }

    /** The logged-in user's own profile. */
    public static void refreshMineProfile(CompletableObserver observer) {
        // The user's own profile is stored as an ordinary user row; no relation row is written.
        run(api().getUserProfileMine()
                .compose(HttpResultTransformer.<UserInfo>handleResult())
                .flatMapCompletable(info -> UserDaoRxImpl.insertUserRx(UserEntity.fromResponse((UserInfo) info))), observer);
    }

    /** The logged-in user's friend groups (tags). */
    public static void refreshFriendGroups(CompletableObserver observer) {
        run(api().getFriendTags()
                .compose(HttpResultTransformer.<List<FriendTag>>handleResult())
                .flatMapCompletable(tags -> {
                    List<FriendGroupEntity> groups = new ArrayList<>();
                    for (FriendTag tag : tags) {
                        // The local id is set to 0 and the server's tag id goes into nid; the rows
                        // are stamped with the current login id.
                        groups.add(FriendGroupEntity.FriendGroupEntityBuilder.aFriendGroupEntity()
                                .withId(0).withNid(tag.getId()).withName(tag.getName())
                                .withLoginId(UserSession.getLoginId()).build());
                    }
                    // Local groups missing from the fetched list are deleted first, then the full
                    // list is inserted, so the table ends up matching the server's tags.
                    return UserDaoImpl.deleteFriendGroupsNotInRx(groups).andThen(UserDaoImpl.insertAllFriendGroupsRx(groups));
                }), observer);
    }
}

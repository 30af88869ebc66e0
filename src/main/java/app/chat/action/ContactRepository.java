package app.chat.action;

import androidx.appcompat.widget.ApiServiceFactory;
import app.api.GroupApi;
import app.api.MessageApi;
import app.api.UserApi;
import app.api.request.AcceptJoinRequest;
import app.api.request.CollectEmotionRequest;
import app.api.request.ForbidSpeakRequest;
import app.api.request.FriendGroupCreateRequest;
import app.api.request.GroupProfileTopRequest;
import app.api.request.KickMemberRequest;
import app.api.request.SetupAdminRequest;
import app.api.request.UpdateMineProfileRequest;
import app.api.request.UserUpdateFriendTopRequest;
import app.chat.EmotionInfo;
import app.chat.FriendGroupInfo;
import app.chat.GroupInfo;
import app.chat.OnlineStatus;
import app.chat.UserInfo;
import app.chat.UserProfileResponse;
import app.api.result.DeleteCommentResult;
import role.GroupRole;
import app.track.UserSession;
import com.lanbevan.user.ui.activity.MineProfileActivity.ProfileUpdateObserver;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.CustomEmotionDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoRxImpl;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.entity.GroupRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import schedulers.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public final class ContactRepository {

    /**
     * Syncs the login user's own profile and caches its user type and hide-message flag.
     */
    public static void syncMineProfile(CompletableObserver observer) {
        // The request runs on the io scheduler and the observer is called back on the Android main
        // thread; the same wiring is used by every sync method here.
        Observable call = ApiServiceFactory.create(UserApi.class)
                .getUserProfileMine()
                .compose(HttpResultTransformer.handle_result());
        // Both MMKV writes finish before the user row is inserted, so the cached type and hide
        // flags can be read even if the database insert fails.
        Function mapper = o -> {
            DeleteCommentResult response = (DeleteCommentResult) o;
            // cache super-user/hide flags
            MMKV.mmkvWithID("MMKV_SUPER_USER").encode("type", ((UserInfo) response.get()).getType());
            MMKV.mmkvWithID("MMKV_HIDE_MESSAGE").encode("hide", ((UserInfo) response.get()).getHideMessage());
            return UserDaoImpl.insertUserRx(UserEntity.fromResponse((UserInfo) response.get()));
        };
        Completable completable = call.flatMapCompletable(mapper);
        completable.subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    // -----------------------------------------------------------------------
    // Group profile
    // -----------------------------------------------------------------------

    /**
     * Syncs a group's profile and the login user's relation to that group.
     */
    public static void syncGroupProfile(long groupId, CompletableObserver observer) {
        Observable call = ApiServiceFactory.create(UserApi.class)
                .getGroupProfile(groupId)
                .compose(HttpResultTransformer.handle_result());
        // The group row is written first and the relation row second, chained with andThen, so the
        // relation is never stored when the group insert fails.
        Function mapper = o -> {
            GroupInfo response = (GroupInfo) ((DeleteCommentResult) o).get();
            // Mute and top arrive as integers; only the value 1 counts as true, so 0, 2 or any
            // other value is stored as false.
            return buildGroupInsert(response)
                    .andThen(GroupRelationDaoImpl.insertGroupRelationRx(GroupRelationEntity.GroupRelationEntityBuilder.aGroupRelationEntity()
                            .withRole(response.getRole())
                            .withLoginId(UserSession.getLoginId())
                            .withMute(response.getMute() == 1)
                            .withTop(response.getTop() == 1)
                            .withGid(response.getGroupId())
                            .withTopTime(response.getTopTime())
                            .build()));
        };
        Completable completable = call.flatMapCompletable(mapper);
        completable.subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** The group's members from the server, stored with their names as the group profile does. */
    public static Observable syncGroupMembers(long groupId) {
        return ApiServiceFactory.create(UserApi.class).getGroupMembers(groupId)
                .compose(HttpResultTransformer.handle_result())
                .map(new GroupMemberSaver(groupId))
                .subscribeOn(RxSchedulers.io);
    }

    /**
     * Builds a Completable that upserts a GroupEntity from a GroupInfo API response.
     */
    public static Completable buildGroupInsert(GroupInfo responseBody) {
        // This is shared by other callers that hold a GroupInfo; the returned Completable does
        // nothing until it is subscribed.
        return GroupDaoImpl.insertGroupRx(GroupEntity.GroupEntityBuilder.aGroupEntity()
                .withGid(responseBody.getGroupId())
                .withAvatar(responseBody.getAvatar())
                .withName(responseBody.getName())
                .withAllowInviteFromNormalMember(responseBody.getAllowInviteFromNormalMember())
                .withForbidSpeak(responseBody.getForbidSpeak())
                .withAnnouncementTop(responseBody.getAnnouncementTop())
                .withAnnouncement(responseBody.getAnnouncement())
                .withCreateTime(responseBody.getCreateTime())
                .withVersion(responseBody.getVersion())
                .withForbidAddingFriends(responseBody.getForbidAddingFriends())
                .withHideGroupMemberList(responseBody.getHideGroupMemberList())
                .withHideGroupMemberListAll(responseBody.getHideGroupMemberListAll())
                .withHideMemberNameWithNumber(responseBody.getHideMemberNameWithNumber())
                .withAllowShowQRCode(responseBody.getAllowShowQRCode())
                .withVerifyJoinRequest(responseBody.getVerifyJoinRequest())
                .withRejectMemberQuit(responseBody.getRejectQuitGroup())
                .build());
    }

    // -----------------------------------------------------------------------
    // Friend / profile relations
    // -----------------------------------------------------------------------

    /**
     * Syncs a user's profile and creates/updates the FriendRelation record.
     */
    public static void syncUserProfile(long userId, CompletableObserver observer) {
        Observable call = ApiServiceFactory.create(UserApi.class)
                .getUserProfile(userId)
                .compose(HttpResultTransformer.handle_result());
        // maps the result to the profile it carries
        Observable profile = call.map((io.reactivex.functions.Function<Object, Object>) r -> ((app.api.result.DeleteCommentResult) r).get());
        Function mapper = o -> {
            UserProfileResponse response = (UserProfileResponse) o;
            var relationEntity = FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                    .withCreateTime(response.getCreateTime())
                    .withVersion(response.getVersion())
                    .withFriendTagId(response.getFriendTagId())
                    .withRelation(response.getRelation())
                    .withTop(response.getTop() == 1)
                    .withTopTime(response.getTopTime())
                    .withLoginId(UserSession.getLoginId())
                    .withMute(response.getMute() == 1)
                    .withAlias(response.getAlias())
                    .withaAiasDesc(response.getLongAlias())
                    .withUid(response.getId())
                    .build();
            // Only the last call's Completable is returned and subscribed, so the insertUserRx
            // result on the next line is never subscribed here.
            UserDaoImpl.insertUser(UserEntity.fromResponse(response), 2);
            UserDaoRxImpl.insertUserRx(UserEntity.fromResponse(response));
            return UserDaoRxImpl.insertFriendRelationRx(relationEntity);
        };
        Completable completable = profile.flatMapCompletable(mapper);
        completable.subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Syncs friend tag/group list and removes local groups that are no longer returned.
     */
    public static void syncFriendTags(CompletableObserver observer) {
        Observable call = ApiServiceFactory.create(UserApi.class)
                .getFriendTags()
                .compose(HttpResultTransformer.handleResult());
        // Each tag becomes an entity owned by the current login id; an empty list gives an empty
        // entity list.
        Function toEntities = friendGroups -> {
            var entities = new ArrayList<FriendGroupEntity>();
            for (FriendGroupInfo g : (List<FriendGroupInfo>) friendGroups) {
                entities.add(FriendGroupEntity.FriendGroupEntityBuilder.aFriendGroupEntity()
                        .withName(g.getName())
                        .withLoginId(UserSession.getLoginId())
                        .withNid(g.getId())
                        .build());
            }
            return entities;
        };
        Observable groups = call.map(toEntities);
        // Insert runs before delete, so tags returned by the server are stored before anything not
        // in the list is removed. With an empty list, every stored tag may be removed.
        Function save = o -> {
            List entities = (List) o;
            return UserDaoImpl.insertAllFriendGroupsRx(entities)
                    .andThen(UserDaoImpl.deleteFriendGroupsNotInRx(entities));
        };
        Completable completable = groups.flatMapCompletable(save);
        completable.subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    // -----------------------------------------------------------------------
    // Online status
    // -----------------------------------------------------------------------

    /**
     * Checks whether a user is currently online.
     *
     * <p>Failed requests are handled by {@link RetryOnError}.
     */
    public static void checkOnlineStatus(long userId, Observer<DeleteCommentResult<OnlineStatus>> observer) {
        Observable call = ApiServiceFactory.create(UserApi.class)
                .checkUserOnline(userId);
        // The retry wraps the raw call before the result handling, so only failures of the request
        // itself are retried, each after the delay that RetryOnError applies.
        call.retryWhen(new RetryOnError())
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    public static final class RetryOnError implements Function {
        /**
         * Each error from the source is flat-mapped through SixtySecondDelay; what it emits
         * decides whether and when the request is resubscribed.
         */
        @Override
        public Object apply(Object observable) throws Exception {
            return ((Observable) observable).flatMap(new SixtySecondDelay());
        }
    }

    public static final class ResumeOnError implements Function {
        /**
         * The same as RetryOnError, but each error goes through TwoSecondDelay instead.
         */
        @Override
        public Object apply(Object observable) throws Exception {
            return ((Observable) observable).flatMap(new TwoSecondDelay());
        }
    }


    /**
     * Accepts a pending group join request.
     *
     * <p>The response is forwarded to {@code observer}.
     *
     * @param request the accept-join payload ({@link AcceptJoinRequest})
     * @param observer receives the response
     */
    public static void acceptJoinRequest(AcceptJoinRequest request, Observer<DeleteCommentResult<String>> observer) {
        ApiServiceFactory.create(GroupApi.class)
                .acceptUserJoin(request)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Updates the signed-in user's age in the profile, re-uploading all other profile fields.
     *
     * <p>Because the update carries the full profile body, the other fields are taken from the
     * locally stored profile and sent unchanged. Only the age field is changed. The response is
     * passed on to {@link InsertUserRefreshAction}.
     *
     * @param age      new age value
     * @param observer observer notified of the update
     */
    public static void updateMineAge(int age, ProfileUpdateObserver observer) {
        // getMine is read on the calling thread with no null check, so calling this with no stored
        // own profile fails here.
        UserEntity mine = UserDaoImpl.getMine();
        Observable call = ApiServiceFactory.create(UserApi.class)
                .updateMineProfile(UpdateMineProfileRequest.UpdateMineProfileRequestBuilder.anApiUpdateMIneProfileRequest()
                        .withAvatar(mine.getAvatar())
                        .withAge(age)
                        .withName(mine.getName())
                        .withSignature(mine.getSignature())
                        .withSex(mine.getSex())
                        .build())
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new InsertUserRefreshAction());
        // The threading is applied after flatMap, so InsertUserRefreshAction also runs on io.
        call = call
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread());

        call.subscribe(observer);
    }

    /**
     * Updates the signed-in user's gender and persists the response locally.
     *
     * <p>Like {@link #updateMineAge}, the full existing profile is re-submitted with only the sex
     * field changed. Nothing happens when no own profile is stored.
     *
     * @param sex      gender value
     * @param observer receives an empty string on success
     */
    public static void updateMineSex(int sex, Observer<String> observer) {
        UserApi userApi = ApiServiceFactory.create(UserApi.class);
        // The early return means the observer is never notified when no own profile is stored.
        UserEntity entity = UserDaoImpl.getMine();
        if (entity == null) {
            return;
        }

        userApi.updateMineProfile(UpdateMineProfileRequest.UpdateMineProfileRequestBuilder.anApiUpdateMIneProfileRequest()
                        .withAvatar(entity.getAvatar())
                        .withAge(entity.getAge())
                        .withName(entity.getName())
                        .withSignature(entity.getSignature())
                        .withSex(sex)
                        .build())
                .compose(HttpResultTransformer.handle_result())
                .flatMap(response -> {
                    // The profile returned by the server replaces the local row, so fields the
                    // server changed are picked up as well.
                    UserDaoImpl.insertUser(UserEntity.fromResponse((UserInfo) ((DeleteCommentResult) response).get()), 5);
                    return Observable.just("");
                })
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Collects a custom emotion on the server, then saves the returned emotion locally.
     *
     * @param request the emotion to collect
     * @param observer observer notified on success or error of the round-trip
     */
    public static void syncCustomEmotions(CollectEmotionRequest request, CompletableObserver observer) {
        Observable call = ApiServiceFactory.create(MessageApi.class)
                .collectCustomEmotion(request)
                .compose(HttpResultTransformer.handle_result());
        // The emotion is saved with the id the server returned, not with anything from the
        // request.
        Completable completable = call.flatMapCompletable(new Function() {
            @Override
            public Object apply(Object response) throws Exception {
                EmotionInfo info = (EmotionInfo) ((DeleteCommentResult) response).get();
                return CustomEmotionDaoImpl.saveCustomEmotion(
                        CustomEmotionEntity.CustomEmotionEntityBuilder.aCustomEmotionEntity()
                                .withImagePath(info.getImagePath())
                                .withHeight(info.getHeight())
                                .withOriginal(info.getOriginal())
                                .withWidth(info.getWidth())
                                .withCustomEmotionId(info.getId())
                                .build());
            }
        });
        completable.subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Creates a new friend-group on the server and persists it to the local database.
     *
     * @param request payload containing the desired group name
     * @param observer completable to observe the outcome
     */
    public static void createFriendGroup2(FriendGroupCreateRequest request, CompletableObserver observer) {
        Observable call = ApiServiceFactory.create(UserApi.class)
                .createFriendGroup(request)
                .compose(HttpResultTransformer.handle_result());
        // The entity holds the id and name given by the server, so the local row matches the
        // server record.
        Observable groupEntity = call.map(new Function() {
            @Override
            public Object apply(Object response) throws Exception {
                FriendGroupInfo rs = (FriendGroupInfo) ((DeleteCommentResult) response).get();
                return FriendGroupEntity.FriendGroupEntityBuilder.aFriendGroupEntity()
                        .withLoginId(UserSession.getLoginId())
                        .withName(rs.getName())
                        .withNid(rs.getId())
                        .build();
            }
        });
        Completable completable = groupEntity.flatMapCompletable(new Function() {
            @Override
            public Object apply(Object entity) throws Exception {
                return UserDaoImpl.insertFriendGroupRx((FriendGroupEntity) entity);
            }
        });
        completable.subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Toggles whether a friend appears pinned to the top of the contacts list.
     *
     * @param request update payload (user ID + change flag)
     * @param observer receives an empty string on success
     */
    public static void updateUserTop2(UserUpdateFriendTopRequest request, Observer<String> observer) {
        ApiServiceFactory.create(UserApi.class)
                .updateUserTop(request)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(response -> {
                    // The local flag is written only after the server accepts the change; change
                    // == 1 means pinned.
                    UserDaoImpl.updateUserTop(request.getUserId(), request.getChange() == 1);
                    return Observable.just("");
                })
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Toggles whether a group is pinned to the top, writing the result to the local group-relation row.
     *
     * @param request update payload (group ID + change flag)
     * @param observer receives an empty string on success
     */
    public static void updateGroupTop2(GroupProfileTopRequest request, Observer<String> observer) {
        ApiServiceFactory.create(UserApi.class)
                .updateGroupTop(request)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(response -> {
                    // As with users, only change == 1 pins the group, and the write happens after
                    // the server succeeds.
                    GroupRelationDaoImpl.updateGroupProfileTop(request.getGroupId(), request.getChange() == 1);
                    return Observable.just("");
                })
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Kicks one or more members from a group and immediately deletes them from the local
     * group-member table.
     *
     * @param request payload containing the group ID and the list of member user IDs to remove
     * @param observer receives an empty string on success
     */
    public static void kickGroupMembers2(KickMemberRequest request, Observer<String> observer) {
        ApiServiceFactory.create(UserApi.class)
                .kickGroupMembers(request)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(response -> {
                    // Rows are deleted one at a time, so an error partway through leaves earlier
                    // members already removed.
                    for (Long id : request.getRemoteIds()) {
                        GroupMemberDaoImpl.deleteGroupMember(request.getGroupId(), id);
                    }
                    return Observable.just("");
                })
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Assigns or revokes the administrator role for a single group member and mirrors the
     * change in the local group-member table.
     *
     * @param request payload containing the group ID, user ID, and whether to set the admin role
     * @param observer receives an empty string on success
     */
    public static void setupGroupAdmin2(SetupAdminRequest request, Observer<String> observer) {
        ApiServiceFactory.create(UserApi.class)
                .setupGroupAdmin(request)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(response -> {
                    // set true stores Admin and false stores Member, whatever role the member held
                    // before.
                    GroupMemberDaoImpl.updateGroupMemberRole(request.getGroupId(), request.getRemoteId(), request.getSet() ? GroupRole.Admin : GroupRole.Member);
                    return Observable.just("");
                })
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Silences or un-silences a group member and persists the mute state and time to the local
     * group-member row.
     *
     * @param request payload with group ID, user ID, mute flag and mute time
     * @param observer receives an empty string on success
     */
    public static void forbidGroupSpeak(ForbidSpeakRequest request, Observer<String> observer) {
        ApiServiceFactory.create(UserApi.class)
                .forbidSpeakMember(request)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(response -> {
                    // Only forbid == 1 mutes the member; the row keeps the mute's end, as the
                    // server's member rows do (a length above 0 ends from now).
                    GroupMemberDaoImpl.forbidGroupMember(request.getGroupId(), request.getRemoteId(), request.getForbid() == 1,
                            request.getForbidTime() > 0 ? System.currentTimeMillis() + request.getForbidTime() : request.getForbidTime());
                    return Observable.just("");
                })
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}

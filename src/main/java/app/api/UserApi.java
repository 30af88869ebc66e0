/*
 * Declares user and friend endpoints along with several group-membership ones. These cover
 * profiles, friend requests and deletion, friend tags, top, mute and alias settings, security
 * questions, password changes, group invites, kicks, admins, speaking bans and online checks. No
 * state is held here. Numeric ids are bound into the URL as long path values, and request objects
 * become the serialized body.
 */
package app.api;

import com.selmetix.imlib.api.response.ApiSafetyQuestionResponse;

import app.api.request.AddFriendRequest;
import request.ChangePasswordRequest;
import app.api.request.ChangeSecurityAnswerRequest;
import app.api.request.FriendGroupCreateRequest;
import app.api.request.FriendGroupRenameRequest;
import app.api.request.FriendGroupUpdateRequest;
import app.api.request.FriendLongAliasForm;
import app.api.request.FriendProfileUpdateRequest;
import app.api.request.FriendsRequest;
import app.api.request.ForbidSpeakRequest;
import app.api.request.GroupProfileMuteRequest;
import app.api.request.GroupProfileTopRequest;
import app.api.request.GroupProfileUpdateRequest;
import app.api.request.InviteFriendsRequest;
import app.api.request.KickMemberRequest;
import request.SafetyVerifyRequest;
import app.api.request.SetupAdminRequest;
import app.api.request.UpdateMineProfileRequest;
import app.api.request.UserUpdateFriendAliasRequest;
import request.UserUpdateFriendMuteRequest;
import app.api.request.UserUpdateFriendTopRequest;

import response.FriendRequestResponse;
import app.chat.ApiResponse;
import chat.FriendTag;
import app.chat.FriendSyncResponse;
import app.chat.GroupInfo;
import app.chat.GroupMemberResponse;
import app.chat.OnlineStatus;
import app.chat.UserInfo;
import app.chat.UserProfileResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.DELETE;
import retrofit2.http.Body;
import retrofit2.http.Path;

import io.reactivex.Observable;

public interface UserApi {
    /**
     * Invite and kick both return a list of longs in the envelope rather than a message string.
     */
    @POST("/api/group/invite")
    Observable<ApiResponse<List<Long>>> inviteFriend2Group(@Body InviteFriendsRequest request);

    @POST("/api/group/kick")
    Observable<ApiResponse<List<Long>>> kickGroupMembers(@Body KickMemberRequest request);

    /**
     * Looks a profile up by numeric id. getUserProfileByAccount returns the same response type
     * when given an account string.
     */
    @GET("/api/user/profile/{remoteId}")
    Observable<ApiResponse<UserProfileResponse>> getUserProfile(@Path("remoteId") long remoteId);

    @GET("/api/user/mine")
    Observable<ApiResponse<UserInfo>> getUserProfileMine();

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. The same holds for getAddFriends, getFriends and getFriendTags.
     */
    @GET("api/user/profileByAccount/{account}")
    Observable<ApiResponse<UserProfileResponse>> getUserProfileByAccount(@Path("account") String account);

    @PUT("/api/user/profile")
    Observable<ApiResponse<String>> updateUserProfile(@Body FriendProfileUpdateRequest request);

    @PUT("/api/user/updateFriendTagName")
    Observable<ApiResponse<String>> updateFriendGroupName(@Body FriendGroupRenameRequest request);

    /**
     * The method names say friend group while the paths say friend tag. Renaming and updating tags
     * use the two PUT endpoints beside this one.
     */
    @DELETE("/api/user/deleteFriendTag/{friendTagId}")
    Observable<ApiResponse<String>> deleteUserFriendGroup(@Path("friendTagId") long friendTagId);

    @PUT("/api/user/updateFriendTag")
    Observable<ApiResponse<String>> updateFriendGroup(@Body FriendGroupUpdateRequest req);

    @PUT("/api/user/updateFriendTop")
    Observable<ApiResponse<String>> updateUserTop(@Body UserUpdateFriendTopRequest req);

    @PUT("/api/user/updateFriendMute")
    Observable<ApiResponse<String>> updateUserMute(@Body UserUpdateFriendMuteRequest req);

    @PUT("/api/user/updateFriendAlias")
    Observable<ApiResponse<String>> updateFriendAlias(@Body UserUpdateFriendAliasRequest req);

    @PUT("/api/user/updateFriendLongAlias")
    Observable<ApiResponse<String>> updateFriendAliasDesc(@Body FriendLongAliasForm req);

    @POST("/api/user/updateSecretProtection")
    Observable<ApiResponse<String>> updateUserSafetyQuestion(@Body ChangeSecurityAnswerRequest changeSecurityAnswerRequest);

    /**
     * Shares the user/add path with getAddFriends, which reads with GET instead. The two paths
     * also differ in the leading slash.
     */
    @POST("/api/user/add")
    Observable<ApiResponse<String>> addFriend(@Body AddFriendRequest userAddFriendRequest);

    @GET("api/user/add")
    Observable<ApiResponse<List<FriendRequestResponse>>> getAddFriends();

    /**
     * A POST with the id in the path and no body.
     */
    @POST("/api/user/agree/{remoteId}")
    Observable<ApiResponse<String>> acceptFriend(@Path("remoteId") long remoteId);

    @DELETE("/api/user/friend/{remoteId}")
    Observable<ApiResponse<String>> deleteFriend(@Path("remoteId") long remoteId);

    @GET("/api/group/profile/{groupId}")
    Observable<ApiResponse<GroupInfo>> getGroupProfile(@Path("groupId") long groupId);

    /**
     * Returns the updated GroupInfo, the same type getGroupProfile reads.
     */
    @PUT("/api/group/profile")
    Observable<ApiResponse<GroupInfo>> updateGroupProfile(@Body GroupProfileUpdateRequest request);

    @PUT("/api/group/updateGroupShipTop")
    Observable<ApiResponse<String>> updateGroupTop(@Body GroupProfileTopRequest req);

    @PUT("/api/group/updateGroupShipMute")
    Observable<ApiResponse<String>> updateGroupMute(@Body GroupProfileMuteRequest req);

    @GET("/api/group/members/{groupId}")
    Observable<ApiResponse<List<GroupMemberResponse>>> getGroupMembers(@Path("groupId") long groupId);

    /**
     * Quit and dismiss are both DELETE calls with the group id in the path and differ only in the
     * path segment.
     */
    @DELETE("/api/group/quit/{groupId}")
    Observable<ApiResponse<String>> quitGroup(@Path("groupId") long groupId);

    @DELETE("/api/group/dismiss/{groupId}")
    Observable<ApiResponse<String>> dismissGroup(@Path("groupId") long groupId);

    /**
     * Fetches data by POST so that the FriendsRequest can travel as a body, and returns a
     * FriendSyncResponse.
     */
    @POST("api/user/friends")
    Observable<ApiResponse<FriendSyncResponse>> getFriends(@Body FriendsRequest friendsRequest);

    @GET("api/user/friendTags")
    Observable<ApiResponse<List<FriendTag>>> getFriendTags();

    @POST("/api/user/friendTag")
    Observable<ApiResponse<FriendTag>> createFriendGroup(@Body FriendGroupCreateRequest request);

    /**
     * The request type comes from the request package rather than app.api.request.
     */
    @PUT("/api/user/updatePassword")
    Observable<ApiResponse<String>> changePassword(@Body ChangePasswordRequest request);

    /**
     * Returns the question data as ApiSafetyQuestionResponse. Answers are checked through
     * safetyVerify under the exclude prefix.
     */
    @GET("/api/user/secretProtection")
    Observable<ApiResponse<ApiSafetyQuestionResponse>> getSafetyQuestion();

    @POST("/api/exclude/secretProtectionVerify")
    Observable<ApiResponse<String>> safetyVerify(@Body SafetyVerifyRequest request);

    /**
     * Shares the user/mine path with getUserProfileMine. PUT sends the update and returns the
     * resulting UserInfo.
     */
    @PUT("/api/user/mine")
    Observable<ApiResponse<UserInfo>> updateMineProfile(@Body UpdateMineProfileRequest request);

    @PUT("/api/group/setupAdmin")
    Observable<ApiResponse<String>> setupGroupAdmin(@Body SetupAdminRequest req);

    /**
     * Unlike updateGroupManagerForbidSpeak in GroupApi, this targets forbidSpeakMember and returns
     * a plain string.
     */
    @PUT("/api/group/forbidSpeakMember")
    Observable<ApiResponse<String>> forbidSpeakMember(@Body ForbidSpeakRequest req);

    /**
     * Returns an OnlineStatus for one user id, taken from the confirmSurvival path.
     */
    @GET("/api/user/confirmSurvival/{userId}")
    Observable<ApiResponse<OnlineStatus>> checkUserOnline(@Path("userId") long userId);

}

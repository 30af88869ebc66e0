/*
 * Declares the group-management endpoints: creating and listing groups, fetching QR codes and
 * joining by them, reviewing join requests, and switches for group settings such as speaking bans,
 * member-list visibility, invitations and owner setup. The interface holds no state and needs no
 * call order. Each method maps one HTTP verb and path, and binds either a request object as the
 * serialized body or a group id into the URL. Setting changes all go through PUT with a request
 * body, while creating, joining and accepting use POST.
 */
package app.api;

import app.api.request.AcceptJoinRequest;
import app.api.request.GroupAnnouncementUpdateRequest;
import app.api.request.GroupCreateRequest;
import app.api.request.GroupForbidSpeakRequest;
import app.api.request.GroupInviteFriendRequest;
import app.api.request.GroupJoinByScanQRCodeRequest;
import app.api.request.GroupJoinRequest;
import app.api.request.GroupJoinRuleRequest;
import app.api.request.GroupRejectMemberQuitRequest;
import request.GroupSetupOwnerRequest;
import app.api.request.GroupShowMemberListRequest;
import app.api.request.GroupNumberNameRequest;
import app.api.request.GroupQrCodeRequest;
import app.api.request.GroupSwitchRequest;

import app.chat.FriendRequest;
import app.chat.ApiResponse;
import app.chat.GroupDetailResponse;
import app.chat.GroupInfo;
import app.chat.GroupVerify;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.Path;

import io.reactivex.Observable;

/**
 * Retrofit service for group endpoints. Every call returns an Observable wrapping ApiResponse, so callers
 * read the server's envelope rather than the raw body; nothing is sent until the returned
 * Observable is subscribed to.
 */
public interface GroupApi {

    /**
     * The response carries full group details rather than a bare id or message string.
     */
    @POST("/api/group/create")
    Observable<ApiResponse<GroupDetailResponse>> createGroup(@Body GroupCreateRequest groupCreateRequest);

    /**
     * Shares its path with acceptUserJoin, so only the verb tells them apart: GET lists the
     * requests as FriendRequest entries, and POST answers one.
     */
    @GET("/api/group/verify")
    Observable<ApiResponse<List<FriendRequest>>> getGroupMemberRequest();

    /**
     * Differs from refreshGroupQRCode only in the getGroupQrCode path segment. Both put the string
     * groupId into the URL and return the code as a string.
     */
    @GET("/api/group/getGroupQrCode/{groupId}")
    Observable<ApiResponse<String>> getGroupQRCode(@Path("groupId") String groupId);

    @GET("/api/group/groups")
    Observable<ApiResponse<List<GroupDetailResponse>>> getGroups();

    /**
     * The result is a GroupVerify rather than the plain string that joinGroupCommit returns.
     */
    @POST("/api/group/groupQrCodeV2")
    Observable<ApiResponse<GroupVerify>> joinGroupByScanQRCode(@Body GroupJoinByScanQRCodeRequest addGroupByQRCodeRequest);

    @POST("/api/group/verify")
    Observable<ApiResponse<String>> acceptUserJoin(@Body AcceptJoinRequest acceptJoinRequest);

    /**
     * Submits under verify/add, a separate path from the verify endpoint that lists and accepts
     * requests.
     */
    @POST("/api/group/verify/add")
    Observable<ApiResponse<String>> joinGroupCommit(@Body GroupJoinRequest addGroupRequestCommit);

    @GET("/api/group/groupQrCode/{groupId}")
    Observable<ApiResponse<String>> refreshGroupQRCode(@Path("groupId") String groupId);

    @PUT("/api/group/updateRejectQuitGroup")
    Observable<ApiResponse<String>> updateGroupRejectMemberQuit(@Body GroupRejectMemberQuitRequest req);

    /**
     * Takes the same request type as updateGroupManagerShowMemberList but targets the All
     * endpoint. Passing the object to the wrong method still compiles, yet it changes a different
     * setting.
     */
    @PUT("/api/group/updateHideGroupMemberListAll")
    Observable<ApiResponse<GroupInfo>> updateGroupManagerShowMemberListAll(@Body GroupShowMemberListRequest req);

    @PUT("/api/group/updateGroupAnnouncement")
    Observable<ApiResponse<GroupInfo>> updateGroupAnnouncement(@Body GroupAnnouncementUpdateRequest req);

    @PUT("/api/group/updateAllowShowQRCode")
    Observable<ApiResponse<String>> updateGroupManagerShowQRCode(@Body GroupQrCodeRequest req);

    @PUT("/api/group/updateAllowInviteFromNormalMember")
    Observable<ApiResponse<String>> updateGroupManagerInviteFriend(@Body GroupInviteFriendRequest req);

    @PUT("/api/group/updateHideMemberNameWithNumber")
    Observable<ApiResponse<String>> updateGroupManagerShowNumberName(@Body GroupNumberNameRequest req);

    @PUT("/api/group/updateForbidSpeak")
    Observable<ApiResponse<GroupInfo>> updateGroupManagerForbidSpeck(@Body GroupForbidSpeakRequest req);

    @PUT("/api/group/updateHideGroupMemberList")
    Observable<ApiResponse<GroupInfo>> updateGroupManagerShowMemberList(@Body GroupShowMemberListRequest req);

    @PUT("/api/group/updateForbidAddingFriends")
    Observable<ApiResponse<GroupInfo>> updateForbidAddingFriends(@Body GroupSwitchRequest req);

    @PUT("/api/group/updateVerifyJoinRequest")
    Observable<ApiResponse<String>> updateGroupManagerJoinRule(@Body GroupJoinRuleRequest req);

    /**
     * Sent as a PUT to setupOwner. Its request type comes from the request package rather than
     * app.api.request.
     */
    @PUT("/api/group/setupOwner")
    Observable<ApiResponse<String>> translateGroupOwner(@Body GroupSetupOwnerRequest req);
}

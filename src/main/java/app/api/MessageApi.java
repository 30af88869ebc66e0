/*
 * Declares messaging endpoints: pulling messages with sync and confirming them with ack, and
 * sending direct and group messages singly or in batches. It also covers withdrawing and
 * read-marking messages, fetching merged-forward content, and a paged custom emoticon collection.
 * No state is kept here. Request objects become the serialized body, and ids or paging values go
 * into the URL.
 */
package app.api;

import app.api.request.AckRequest;
import app.api.request.GroupMessageAddForm;
import app.api.request.GroupMessageAddRequest;
import app.api.request.GroupMessageWithdrawRequest;
import request.MessageIdsRequest;
import app.api.request.MessageIdListRequest;
import app.api.request.CollectEmotionRequest;
import app.api.request.RemindGroupMessageRequest;
import app.api.request.SendMessageRequest;
import app.api.request.UserMessageAddForm;
import app.api.request.UserMessageAddRequest;
import app.api.request.UserMessageWithdrawRequest;
import request.EachOtherMessageWithdrawRequest;

import app.chat.ChatMessage;
import app.chat.ApiResponse;
import app.chat.ImageList;
import app.chat.SyncResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.DELETE;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface MessageApi {

    @GET("/api/receiveMessage/sync")
    Observable<ApiResponse<SyncResponse>> sync();

    /**
     * The reply data is typed only as Object, so callers can check the envelope but get no
     * structured payload.
     */
    @POST("/api/receiveMessage/ack")
    Observable<ApiResponse<Object>> ack(@Body AckRequest ack);

    /**
     * The singular send path takes one UserMessageAddForm, while the plural sends path takes a
     * UserMessageAddRequest. The two group methods follow the same split.
     */
    @POST("/api/user/message/send")
    Observable<ApiResponse<String>> sendMessage(@Body UserMessageAddForm msg);

    @POST("/api/user/message/sends")
    Observable<ApiResponse<String>> sendMessages(@Body UserMessageAddRequest msgs);

    @POST("/api/group/message/sends")
    Observable<ApiResponse<String>> sendGMessages(@Body GroupMessageAddRequest msgs);

    @POST("/api/group/message/send")
    Observable<ApiResponse<String>> sendGMessage(@Body GroupMessageAddForm msg);

    @POST("/api/group/message/withdrawalMessage")
    Observable<ApiResponse<String>> withdrawGroupMessage(@Body GroupMessageWithdrawRequest req);

    @POST("/api/user/message/withdrawalMessage")
    Observable<ApiResponse<String>> withdrawUserMessage(@Body UserMessageWithdrawRequest req);

    /**
     * A separate path under withdrawalMessage/eachOther with its own request type, distinct from
     * withdrawUserMessage.
     */
    @POST("/api/user/message/withdrawalMessage/eachOther")
    Observable<ApiResponse<String>> withdrawEachotherMessage(@Body EachOtherMessageWithdrawRequest req);

    @POST("/api/group/message/strongAwake")
    Observable<ApiResponse<String>> remindGroupMessage(@Body RemindGroupMessageRequest req);

    @POST("/api/user/message/massFriend")
    Observable<ApiResponse<String>> sendMassMessage(@Body SendMessageRequest req);

    @POST("/api/user/message/messageRead")
    Observable<ApiResponse<String>> userMessageRead(@Body MessageIdListRequest req);

    /**
     * Posts the ids as a body and returns the full ChatMessage list in the envelope.
     */
    @POST("/api/user/message/getMergeForward")
    Observable<ApiResponse<List<ChatMessage>>> getUserMergeForward(@Body MessageIdsRequest req);

    /**
     * Both values are primitive ints, so they are always appended as query parameters. For
     * example, page 1 and size 20 produce ?page=1&size=20.
     */
    @GET("/api/customEmoticon/customEmoticon")
    Observable<ApiResponse<ImageList>> getCustomEmotion(@Query("page") int page, @Query("size") int size);

    /**
     * Same path as the GET listing. POST adds an entry and returns its EmotionInfo, and the DELETE
     * below removes one by its id.
     */
    @POST("/api/customEmoticon/customEmoticon")
    Observable<ApiResponse<app.chat.EmotionInfo>> collectCustomEmotion(@Body CollectEmotionRequest req);

    @DELETE("/api/customEmoticon/customEmoticon/{id}")
    Observable<ApiResponse<String>> deleteCustomEmotion(@Path("id") long id);
}

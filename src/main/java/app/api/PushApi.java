/*
 * Declares one endpoint that posts a push token binding request and returns the server envelope.
 */
package app.api;

import app.api.request.PushAuthRequest;

import app.chat.ApiResponse;

import retrofit2.http.POST;

import retrofit2.http.Body;

import io.reactivex.Observable;

public interface PushApi {
    @POST("api/push/BindPushToken")
    Observable<ApiResponse<String>> apiPushAuth(@Body PushAuthRequest pushAuthRequest);
}

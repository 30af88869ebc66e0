/*
 * Declares the Retrofit endpoints for moments and the profile background. Each returns an
 * Observable of ApiResponse, with ids bound into path segments or a query parameter and request
 * objects sent as the body.
 */
package app.moment;

import app.chat.ApiResponse;
import app.chat.UserProfileResponse;
import io.reactivex.Observable;
import moment.model.Moment;
import moment.request.BackgroundRequest;
import moment.request.MomentCommentRequest;
import moment.request.MomentCreateRequest;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface MomentApi {
    @DELETE("/api/moment/comment/{momentCommentId}")
    Observable<ApiResponse<String>> deleteComment(@Path("momentCommentId") long id);

    @POST("/api/moment/create")
    Observable<ApiResponse<Moment.MomentInfo>> createMoment(@Body MomentCreateRequest request);

    @POST("/api/moment/comment")
    Observable<ApiResponse<String>> postComment(@Body MomentCommentRequest body);

    @GET("/api/moment/moments/{momentId}")
    Observable<ApiResponse<Moment>> getMoment(@Path("momentId") long id);

    /**
     * Unlike getMoment, the id goes in the query string, e.g. id 42 gives
     * /api/moment/moments?momentId=42.
     */
    @GET("/api/moment/moments")
    Observable<ApiResponse<List<Moment>>> getMoments(@Query("momentId") long id);

    @POST("/api/moment/like/{momentId}")
    Observable<ApiResponse<String>> likeMoment(@Path("momentId") long id);

    /**
     * Returns the updated profile, which BackgroundUpdater saves to the local database.
     */
    @PUT("/api/user/background")
    Observable<ApiResponse<UserProfileResponse>> updateBackground(@Body BackgroundRequest body);

    @DELETE("/api/moment/{momentId}")
    Observable<ApiResponse<String>> deleteMoment(@Path("momentId") long id);
}

/*
 * Declares app-wide endpoints for version checks, network error reports, site announcements,
 * discover websites and QR-code login. Announcements and discover lists each have an original path
 * and a V2 path, and the two return different response types.
 */
package app.api;

import app.api.request.LoginByQrCodeRequest;
import app.api.request.NetworkErrorReport;

import app.chat.ApiResponse;
import chat.SiteAnnouncementResponse;
import chat.VersionUpdateResponse;
import app.chat.DiscoverItem;
import app.chat.DiscoverConfig;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;

import io.reactivex.Observable;

public interface SystemApi {

    @GET("/api/exclude/versionUpdate")
    Observable<ApiResponse<VersionUpdateResponse>> checkUpdate();

    /**
     * The whole list is sent in one request as a single array body, not as one call per report.
     */
    @POST("/api/exclude/network_error/report")
    Observable<ApiResponse<String>> sendDNSResult(@Body List<NetworkErrorReport> reports);

    /**
     * The data is untyped Object here, while getSitePostV2 returns SiteAnnouncementResponse.
     */
    @GET("/api/siteAnnouncement")
    Observable<ApiResponse<Object>> getSitePost();

    @GET("/api/siteAnnouncementV2")
    Observable<ApiResponse<SiteAnnouncementResponse>> getSitePostV2();

    @GET("/api/discoverWebsite/discoverWebsite")
    Observable<ApiResponse<List<DiscoverItem>>> getDiscoverWebs();

    @GET("/api/discoverWebsite/discoverWebsiteV2")
    Observable<ApiResponse<DiscoverConfig>> getDiscoverWebsV2();

    @POST("/api/user/checkQrCode")
    Observable<ApiResponse<String>> loginByQrCode(@Body LoginByQrCodeRequest request);
}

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

import ri.j_2;

/**
 * Retrofit service for app-wide data that does not belong to users or groups.
 */
public interface SystemApi {

    @GET("/api/exclude/versionUpdate")
    j_2<ApiResponse<VersionUpdateResponse>> checkUpdate();

    /**
     * Sends a list of reports in one body; an empty list is still posted.
     */
    @POST("/api/exclude/network_error/report")
    j_2<ApiResponse<String>> sendDNSResult(@Body List<NetworkErrorReport> reports);

    /**
     * V1 and V2 variants return different shapes; V1 is untyped Object.
     */
    @GET("/api/siteAnnouncement")
    j_2<ApiResponse<Object>> getSitePost();

    @GET("/api/siteAnnouncementV2")
    j_2<ApiResponse<SiteAnnouncementResponse>> getSitePostV2();

    @GET("/api/discoverWebsite/discoverWebsite")
    j_2<ApiResponse<List<DiscoverItem>>> getDiscoverWebs();

    @GET("/api/discoverWebsite/discoverWebsiteV2")
    j_2<ApiResponse<DiscoverConfig>> getDiscoverWebsV2();

    @POST("/api/user/checkQrCode")
    j_2<ApiResponse<String>> loginByQrCode(@Body LoginByQrCodeRequest request);
}

package api;

import app.chat.ApiResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import app.redpack.GroupRedPackInfo;
import app.redpack.RedPackRecord;

/**
 * Red packets: the details of a group red packet (the packet and who received how much).
 * Sending and opening red packets go through app.wallet.WalletApi.
 */
public interface RedPackApi {

    /**
     * The id is a long path segment. A packet sent to one friend uses the separate user endpoint
     * below.
     */
    @GET("/api/wallet/redPack/group/{redPackId}")
    Observable<ApiResponse<GroupRedPackInfo>> getRedPackDetail(@Path("redPackId") long redPackId);

    /** A red packet sent to one friend (/message/user/red/pack): money, comment, status, times. */
    @GET("/api/wallet/redPack/user/{redPackId}")
    Observable<ApiResponse<RedPackRecord>> getUserRedPackDetail(@Path("redPackId") long redPackId);
}

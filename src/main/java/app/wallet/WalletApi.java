package app.wallet;

import java.util.List;

import app.chat.ApiResponse;
import app.chat.UserProfileResponse;
import app.wallet.model.PayRequest;
import app.wallet2.BillListResult;
import app.wallet2.CashWithdrawalSettings;
import bill.BillQuery;
import io.reactivex.Observable;
import payment.PaymentResponse;
import redpack.GroupRedPackRequest;
import redpack.UserRedPackRequest;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import walletrequest.PasswordRequest;
import walletrequest.TransferRequest;
import walletrequest.WithdrawalRequest;

/**
 * Wallet endpoints: balance, pay password, orders (transfer, red packets, withdrawal) that are then
 * paid with the pay password, bills, and the block list. Amounts are in cents.
 */
public interface WalletApi {

    @GET("/api/wallet/balance")
    Observable<ApiResponse<Long>> getBalance();

    /** Whether a pay password has been set. */
    @GET("/api/wallet/payPassword")
    Observable<ApiResponse<Boolean>> hasPayPassword();

    /** Sets the first pay password. */
    @POST("/api/wallet/payPassword")
    Observable<ApiResponse<Object>> setPayPassword(@Body PasswordRequest request);

    /** Replaces the pay password; oldPassword must be the current one. */
    @PUT("/api/wallet/payPassword")
    Observable<ApiResponse<Object>> changePayPassword(@Body PasswordRequest request);

    /** True when the password is the current pay password. */
    @POST("/api/wallet/checkPassword")
    Observable<ApiResponse<Boolean>> checkPassword(@Body PasswordRequest request);

    @GET("/api/wallet/cashWithdrawalConfig")
    Observable<ApiResponse<CashWithdrawalSettings>> getCashWithdrawalConfig();

    @POST("/api/wallet/transfer")
    Observable<ApiResponse<PaymentResponse>> transfer(@Body TransferRequest request);

    @POST("/api/wallet/redPack/user")
    Observable<ApiResponse<PaymentResponse>> sendUserRedPack(@Body UserRedPackRequest request);

    @POST("/api/wallet/redPack/group")
    Observable<ApiResponse<PaymentResponse>> sendGroupRedPack(@Body GroupRedPackRequest request);

    @POST("/api/wallet/withdraw")
    Observable<ApiResponse<PaymentResponse>> withdraw(@Body WithdrawalRequest request);

    /** Pays an order created above; refused with a wrong pay password. */
    @POST("/api/wallet/pay")
    Observable<ApiResponse<Object>> pay(@Body PayRequest request);

    @POST("/api/wallet/bills")
    Observable<ApiResponse<BillListResult>> getBills(@Body BillQuery query);

    /** Puts a user on my block list. */
    @POST("/api/user/blackList/{userId}")
    Observable<ApiResponse<Object>> addBlackList(@Path("userId") long userId);

    /** Takes a user off my block list. */
    @DELETE("/api/user/blackList/{userId}")
    Observable<ApiResponse<Object>> removeBlackList(@Path("userId") long userId);

    /** The users I have blocked. */
    @GET("/api/user/blackList")
    Observable<ApiResponse<List<UserProfileResponse>>> getBlackList();
}

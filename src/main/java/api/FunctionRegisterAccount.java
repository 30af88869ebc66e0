package api;

import app.chat.ApiResponse;
import app.chat.AvailabilityResponse;
import app.chat.RegisterConfig;
import io.reactivex.functions.BiFunction;

/**
 * Joins the account-availability reply and the register settings into one AvailabilityResponse.
 */
public final class FunctionRegisterAccount implements BiFunction<ApiResponse<Boolean>, ApiResponse<RegisterConfig>, AvailabilityResponse> {

    /**
     * Keeps the whole availability envelope (code and message included), but takes only the data
     * of the settings reply; that reply's own code and message are dropped.
     */
    @Override
    public AvailabilityResponse apply(ApiResponse<Boolean> available, ApiResponse<RegisterConfig> config) {
        AvailabilityResponse response = new AvailabilityResponse();
        response.setAvailable(available);
        response.setResponse(config.getData());
        return response;
    }
}

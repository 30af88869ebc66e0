/*
 * Holds two results side by side: a Boolean wrapped in ApiResponse and a RegisterConfig. Both stay
 * null until their setters run.
 */
package app.chat;

public final class AvailabilityResponse {
    private ApiResponse<Boolean> available;
    private RegisterConfig response;

    public AvailabilityResponse() {
    }

    public ApiResponse<Boolean> getAvailable() {
        return this.available;
    }

    public RegisterConfig getResponse() {
        return this.response;
    }

    public void setAvailable(ApiResponse<Boolean> apiResponse) {
        this.available = apiResponse;
    }

    public void setResponse(RegisterConfig registerConfig) {
        this.response = registerConfig;
    }
}

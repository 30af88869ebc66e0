package server;

/**
 * Stand-in chat server: the push part's endpoint. The app binds its vendor push token to the
 * logged-in account (PushApi.apiPushAuth, body PushAuthRequest {pushToken, pushType}); the
 * server keeps it in the user's props "pushToken" and "pushType".
 */
public final class PushEndpoints {
    private PushEndpoints() {
    }

    public static void install(ChatServer s) {
        s.register("POST", "/api/push/BindPushToken", call -> {
            State.User user = call.user();
            String token = call.str("pushToken");
            if (token == null || token.isEmpty()) {
                throw new ApiError(400, "缺少参数：pushToken");
            }
            user.props.put("pushToken", token);
            user.props.put("pushType", (int) call.num("pushType", 0));
            return null;
        });
    }
}

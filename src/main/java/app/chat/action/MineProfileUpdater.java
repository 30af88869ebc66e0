/*
 * Sends the profile-update request it receives to the given UserApi and returns that call, so a
 * built request can be chained into the network call.
 */
package app.chat.action;

import app.api.UserApi;
import app.api.request.UpdateMineProfileRequest;
import io.reactivex.functions.Function;

public final class MineProfileUpdater implements Function {

    public final UserApi api;

    public MineProfileUpdater(UserApi api){
        this.api = api;
    }

    @Override
    public Object apply(Object request) throws Exception {
        UpdateMineProfileRequest updateMineProfileRequest = (UpdateMineProfileRequest) request;
        return api.updateMineProfile(updateMineProfileRequest);
    }
}

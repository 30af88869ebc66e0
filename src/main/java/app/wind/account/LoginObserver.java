/*
 * Handles two kinds of login result arriving on one Object stream. A WeChatLoginResult fills a
 * register-request builder with its user info (openid, head image URL, nickname, sex), and the
 * RegisterConfig bundled with it chooses the next registration screen. A LoginResponse
 * authenticates the client's connections and opens home. Any other type does nothing, while each
 * acting branch and every error closes this screen.
 */
package app.wind.account;

import android.view.View;

import com.lanbevan.wind.vm.LoginViewModel;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;

import wechat.WeChatLoginResult;

import response.ApiWeChatUserInfoResponse;
import response.LoginResponse;
import app.chat.RegisterConfig;

import exception.ApiException;

import router.ARouterHelper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class LoginObserver implements Observer<Object> {
    public final LoginViewModel viewModel;

    public LoginObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(Object source) {
        if (source instanceof WeChatLoginResult) {
            WeChatLoginResult result = (WeChatLoginResult) source;
            ApiWeChatUserInfoResponse item = result.getApiWeChatUserInfoResponse();
            RegisterConfig configResponse = result.getConfigResponse();

            ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder = ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder.anApiRegisterAccountRequest()
                    .withOpenid(item.getOpenid())
                    .withAvatar(item.getHeadimgurl())
                    .withName(item.getNickname())
                    .withSex(item.getSex());

            // Routing order: if invite codes are enabled, the invite screen opens; otherwise, if
            // the phone check is enabled, the phone screen opens with an empty invite code;
            // otherwise the user-info screen opens. The builder travels as a Parcelable in each
            // case.
            if (configResponse.getEnableInviteCode() == 1) {
                // On the invite screen, ignore is View.GONE when getEnableCheckInviteCode()
                // returns 1 and View.VISIBLE otherwise, and phone is true when
                // getEnableCheckPhone() returns 1.
                ARouterHelper.getInstance().build("/wind/kit/register/invite")
                        .withParcelable("builder", builder)
                        .withBoolean("phone", configResponse.getEnableCheckPhone() == 1)
                        .withInt("ignore", configResponse.getEnableCheckInviteCode() == 1 ? View.GONE : View.VISIBLE)
                        .navigation();
                viewModel.closeScreen();

            } else if (configResponse.getEnableCheckPhone() == 1) {
                ARouterHelper.getInstance().build("/wind/kit/register/phone")
                        .withParcelable("builder", builder)
                        .withString("inviteCode", "")
                        .navigation();
                viewModel.closeScreen();

            } else {
                ARouterHelper.getInstance().build("/wind/kit/register/user/info")
                        .withParcelable("builder", builder)
                        .navigation();
                viewModel.closeScreen();
            }

        } else if (source instanceof LoginResponse) {
            WindClient.getInstance().authConnections((LoginResponse) source);
            ARouterHelper.getInstance().build("/home/kit/").navigation();
            viewModel.closeScreen();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e instanceof ApiException) {
            viewModel.showToast(((ApiException) e).getDisplayMessage());
        }
        // The screen closes after any error, with a toast shown only for an ApiException.
        viewModel.closeScreen();
    }

    @Override
    public final void onComplete() {

    }
}

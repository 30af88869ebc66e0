/*
 * Handles the availability check for a new account and password. A loading state is shown on
 * subscribe and hidden on complete or error. If the availability code is not 200, its message is
 * shown as a toast. Otherwise the account name is saved to the WIND_IM_LIB MMKV store, and a
 * register-request builder holding the account and password goes to the next registration screen,
 * chosen from the returned config. This screen stays open.
 */
package app.wind.account;

import android.view.View;

import com.lanbevan.wind.vm.RegisterAccountViewModel;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;

import app.chat.AvailabilityResponse;

import exception.ApiException;

import router.ARouterHelper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class RegisterAccountObserver implements Observer<AvailabilityResponse> {
    public final RegisterAccountViewModel viewModel;

    public RegisterAccountObserver(RegisterAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        viewModel.showLoading();
    }

    @Override
    public final void onNext(AvailabilityResponse source) {
        // Any code other than 200 only shows the server message; nothing is saved and no screen
        // opens.
        if (source.getAvailable().getCode() != 200) {
            viewModel.showToast(source.getAvailable().getMsg());
        } else {
            String userName = viewModel.account.get();
            MMKV.mmkvWithID("WIND_IM_LIB").encode("userName", userName);

            ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder = ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder.anApiRegisterAccountRequest()
                    .withAccount(viewModel.account.get())
                    .withPassword(viewModel.password.get());

            // The routing order matches LoginObserver: invite screen first, then phone screen,
            // then user-info screen. Here ignore is View.GONE when getEnableCheckInviteCode() is
            // not 1, so 0 gives GONE and 1 gives VISIBLE.
            if (source.getResponse().getEnableInviteCode() == 1) {
                ARouterHelper.getInstance().build("/wind/kit/register/invite")
                        .withParcelable("builder", builder)
                        .withBoolean("phone", source.getResponse().getEnableCheckPhone() == 1)
                        .withInt("ignore", source.getResponse().getEnableCheckInviteCode() != 1 ? View.GONE : View.VISIBLE)
                        .navigation();

            } else if (source.getResponse().getEnableCheckPhone() == 1) {
                ARouterHelper.getInstance().build("/wind/kit/register/phone")
                        .withParcelable("builder", builder)
                        .withString("inviteCode", "")
                        .navigation();

            } else {
                // Only the user-info screen also receives the account and password as separate
                // string extras.
                ARouterHelper.getInstance().build("/wind/kit/register/user/info")
                        .withParcelable("builder", builder)
                        .withString("account", viewModel.account.get())
                        .withString("password", viewModel.password.get())
                        .navigation();
            }

        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e instanceof ApiException) {
            viewModel.showToast(((ApiException) e).getDisplayMessage());
        }
        viewModel.hideLoading();
    }

    @Override
    public final void onComplete() {
        viewModel.hideLoading();
    }
}

/*
 * Finishes a login by account. On success it saves the entered account name in the WIND_IM_LIB
 * MMKV store under userName and hides the loading state. It then authenticates the client's
 * connections with the login response, opens the home screen and closes this one.
 */
package app.wind.account;

import com.lanbevan.wind.vm.LoginByAccountViewModel;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.WindClient;

import response.LoginResponse;

import exception.ApiException;

import router.ARouterHelper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class LoginByAccountObserver implements Observer<LoginResponse> {
    public final LoginByAccountViewModel viewModel;

    public LoginByAccountObserver(LoginByAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(LoginResponse result) {
        String userName = viewModel.account.get();
        // RegisterAccountObserver writes the same store and key, so both flows leave the last used
        // account name there.
        MMKV.mmkvWithID("WIND_IM_LIB").encode("userName", userName);
        viewModel.hideLoading();

        WindClient.getInstance().authConnections(result);

        ARouterHelper.getInstance().build("/home/kit/").navigation();
        viewModel.closeScreen();
    }

    @Override
    public final void onError(Throwable e) {
        // Loading is hidden before the error type is checked, so it is cleared for every error.
        viewModel.hideLoading();
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            viewModel.showToast(exception.getDisplayMessage());
        }
    }

    @Override
    public final void onComplete() {
    }
}

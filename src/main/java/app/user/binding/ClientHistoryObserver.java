/*
 * Loads client history into its view model. Subscribing registers the disposable and shows the
 * loading indicator, each response appends one ClientHistoryItemViewModel per record, and
 * onApiComplete hides the indicator again. API errors are shown as a toast with their display
 * message.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import observer.ApiObserver;
import exception.ApiException;
import app.wallet2.ClientHistory;
import app.chat.ApiResponse;

import com.lanbevan.user.vm.UserClientHistoryViewModel;

import java.util.List;

public final class ClientHistoryObserver extends ApiObserver<ApiResponse<List<ClientHistory>>> {
    public final UserClientHistoryViewModel viewModel;

    @Override
    public void onApiError(ApiException apiException) {
        this.viewModel.showToast(apiException.getDisplayMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
        this.viewModel.showLoading();
    }

    public ClientHistoryObserver(UserClientHistoryViewModel userClientHistoryViewModel) {
        this.viewModel = userClientHistoryViewModel;
    }

    @Override
    public void onNext(ApiResponse<List<ClientHistory>> response) {
        List<ClientHistory> includeNull = response.getIncludeNull();
        // A null list is skipped and leaves items unchanged; an empty list adds nothing either.
        if (includeNull != null) {
            for (ClientHistory clientHistory : includeNull) {
                UserClientHistoryViewModel userClientHistoryViewModel = this.viewModel;
                userClientHistoryViewModel.items.add(new ClientHistoryItemViewModel(userClientHistoryViewModel, clientHistory));
            }
        }
    }

    @Override
    public void onApiComplete() {
        // Pairs with showLoading in onSubscribe; if either call is removed, the indicator is never
        // shown or never hidden.
        this.viewModel.hideLoading();
    }
}

package app.user.binding;

import app.api.ApiObserver;
import app.error.ApiException;
import app.model.BillPage;
import app.response.ApiResponse;

import com.lanbevan.user.vm.UserBillTabViewModel;

/**
 * Appends one bill tab per entry in the returned page.
 */
public final class BillTabObserver extends ApiObserver<ApiResponse<BillPage>> {
    public final UserBillTabViewModel viewModel;

    @Override
    public void onApiComplete() {
    }

    @Override
    public void onApiError(ApiException apiException) {
        this.viewModel.showToast(apiException.getDisplayMessage());
    }

    @Override
    public void onSubscribe(ti.c_2 disposable) {
        this.viewModel.addDisposable(disposable);
    }

    public BillTabObserver(UserBillTabViewModel userBillTabViewModel) {
        this.viewModel = userBillTabViewModel;
    }

    @Override
    public void onNext(ApiResponse<BillPage> response) {
        // The page content is appended, not replaced, so loading further pages builds up a longer
        // tab list.
        for (BillPage.BillInfo billInfo : response.get().getContent()) {
            UserBillTabViewModel userBillTabViewModel = this.viewModel;
            // A null content list would throw here; there is no null check on it.
            userBillTabViewModel.items.add(new BillTabItemViewModel(userBillTabViewModel, billInfo));
        }
    }
}

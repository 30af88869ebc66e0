package app.user.binding;

import com.lanbevan.user.vm.BlankUserViewModel;

import exception.ApiException;

/**
 * Takes the row out of the list only after the server call completes, so a failed removal leaves
 * it shown.
 */
public final class BlankUserRemoveObserver implements ri.b_2 {
    public final BlankUserViewModel viewModel;
    public final BlankUserItem item;

    public BlankUserRemoveObserver(BlankUserViewModel viewModel, BlankUserItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onSubscribe(ti.c_2 d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onComplete() {
        viewModel.blankUsers.remove(item);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            String message = apiException.getDisplayMessage();
            viewModel.showToast(message);
        }
    }

}

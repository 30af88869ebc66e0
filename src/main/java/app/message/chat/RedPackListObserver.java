/*
 * Turns the API response carrying one red-packet record into the list rows of
 * UserRedPackViewModel. On an API error the exception's display message is shown as a toast.
 * Completion hides the loading indicator.
 */
package app.message.chat;

import com.lanbevan.message.vm.UserRedPackViewModel;

import exception.ApiException;
import observer.ApiObserver;
import app.redpack.RedPackRecord;
import app.api.result.DeleteCommentResult;

import java.util.List;

public final class RedPackListObserver extends ApiObserver {
    public final UserRedPackViewModel viewModel;

    public RedPackListObserver(UserRedPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onApiError(ApiException e) {
        this.viewModel.showToast(e.getDisplayMessage());
    }

    @Override
    public final void onApiComplete() {
        this.viewModel.hideLoading();
    }

    @Override
    public final void onNext(Object o) {
        // The emitted result wraps the record, which is also published to the view model's redPack
        // field.
        RedPackRecord redPackRecord = (RedPackRecord) ((DeleteCommentResult) o).get();
        UserRedPackViewModel userRedPackViewModel = this.viewModel;
        userRedPackViewModel.redPack.set(redPackRecord);
        RedPackItemViewModel redPackItemViewModel = new RedPackItemViewModel(userRedPackViewModel, 1, redPackRecord);
        RedPackItemViewModel redPackItemViewModel2 = new RedPackItemViewModel(userRedPackViewModel, 2, redPackRecord);
        List<RedPackItemViewModel> list = userRedPackViewModel.items;
        list.add(redPackItemViewModel);
        list.add(redPackItemViewModel2);
        // The first summary amount is the full money when status is 2 and zero otherwise. With
        // money 500, status 2 gives 500/500 and any other status gives 0/500, each value passed
        // through formatAmount.
        long j = 0;
        if (redPackRecord.getStatus() == 2) {
            j = redPackRecord.getMoney();
        }
        redPackItemViewModel2.summary.set(String.format("1个红包 ，共%s/%s元", userRedPackViewModel.formatAmount(j), userRedPackViewModel.formatAmount(redPackRecord.getMoney())));
        if (redPackRecord.getStatus() == 2) {
            list.add(new RedPackItemViewModel(userRedPackViewModel, 3, redPackRecord));
        }
    }
}

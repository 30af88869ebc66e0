/*
 * RxJava API observer that fills the fixed group red pack screen. On subscribe it shows loading
 * and registers the subscription with the view model. A result becomes list rows, tip text and the
 * summary line. An API error shows its display message as a toast, and completion hides loading.
 */
package app.message.chat;

import androidx.databinding.ObservableField;

import observer.ApiObserver;
import app.redpack.GroupRedPackInfo;
import app.redpack.GroupRedPackInfo.GroupRedPackReceive;
import app.track.UserSession;
import com.lanbevan.message.vm.GroupRedPackFixedViewModel;
import exception.ApiException;
import app.api.result.DeleteCommentResult;

import java.util.List;

public final class GroupRedPackLoadObserver extends ApiObserver {

    public final GroupRedPackFixedViewModel viewModel;

    public GroupRedPackLoadObserver(GroupRedPackFixedViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onNext(Object o) {
        // The result wrapper's get() holds the GroupRedPackInfo. The first two rows are the pack
        // row (kind 1) and the summary row (kind 2), followed by one kind 3 row per receive.
        GroupRedPackInfo info = (GroupRedPackInfo) ((DeleteCommentResult) o).get();
        RedPackItemViewModel2 packItem = new RedPackItemViewModel2(viewModel, 1, info.getGroupRedPack(), null);
        RedPackItemViewModel2 summaryItem = new RedPackItemViewModel2(viewModel, 2, info.getGroupRedPack(), null);
        List items = viewModel.items;
        items.add(packItem);
        items.add(summaryItem);
        int status = info.getGroupRedPack().getStatus();
        ObservableField<String> tips = viewModel.tips;
        // Status 2 and status 3 each set their own tip; other statuses leave tips as they were.
        if (status == 2) {
            tips.set("\u4f60\u6765\u665a\u4e86\uff0c\u7ea2\u5305\u5df2\u7ecf\u88ab\u62a2\u5149\u4e86");
        }
        if (info.getGroupRedPack().getStatus() == 3) {
            tips.set("\u7ea2\u5305\u5df2\u8fc7\u671f");
        }
        if (info.getGroupRedPackReceives() != null) {
            // Example: receives of 300 and 200 give a total of 500. The summary then shows the
            // pack count, formatMoney(500) and the formatted pack money. When receives is null,
            // the summary keeps its empty initial text.
            long total = 0L;
            for (GroupRedPackReceive receive : info.getGroupRedPackReceives()) {
                total += (long) receive.getMoney();
                // The receive whose user id matches the logged-in user is stored as myReceive.
                if (UserSession.getLoginUserId() == receive.getUserId()) {
                    viewModel.myReceive.set(receive);
                }
                items.add(new RedPackItemViewModel2(viewModel, 3, info.getGroupRedPack(), receive));
            }
            log.Logger.log("%s\u4e2a\u7ea2\u5305 \uff0c\u51719.90/15.00\u5143", info.getGroupRedPack().getCount());
            summaryItem.summary.set(String.format("%s\u4e2a\u7ea2\u5305 \uff0c\u5171%s/%s\u5143",
                    info.getGroupRedPack().getCount(), viewModel.formatMoney(total),
                    viewModel.formatMoney(info.getGroupRedPack().getMoney())));
        }
    }

    @Override
    public void onApiError(ApiException e) {
        viewModel.showToast(e.getDisplayMessage());
    }

    @Override
    public void onApiComplete() {
        viewModel.hideLoading();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.showLoading();
        viewModel.addDisposable(d);
    }
}

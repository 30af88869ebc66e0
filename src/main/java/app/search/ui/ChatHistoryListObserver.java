/*
 * Receives per-chat message-search counts and rebuilds the view model's item list as a header
 * followed by one item per count bean, in result order. The subscription is registered with the
 * view model so the view model can dispose of it.
 */
package app.search.ui;

import com.lanbevan.common.vm.SearchMoreItemViewModel;
import com.lanbevan.common.vm.SearchMoreViewModel;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class ChatHistoryListObserver implements SingleObserver<List<UserMessageSearchCountBean>> {

    public final SearchMoreViewModel viewModel;

    public ChatHistoryListObserver(SearchMoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public void onSuccess(List<UserMessageSearchCountBean> list) {
        ArrayList<SearchMoreItemViewModel> searchHistoryItemViewModels = new ArrayList<>();
        for (UserMessageSearchCountBean userMessageSearchCountBean : list) {
            searchHistoryItemViewModels.add(new SearchMoreItemViewModel(this.viewModel, userMessageSearchCountBean));
        }
        // The list is cleared only after all items are built, then the fixed title header is
        // added; an empty result still shows the header alone. On error the list is left
        // unchanged.
        this.viewModel.items.clear();
        this.viewModel.items.add(new SearchMoreItemViewModel(this.viewModel, "聊天记录"));
        this.viewModel.items.addAll(searchHistoryItemViewModels);
    }

    @Override
    public void onError(Throwable e) {

    }
}

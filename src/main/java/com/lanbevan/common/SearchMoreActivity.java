/*
 * Lists every result of one search kind. initData reads the kind from the intent, watches the view
 * model's keyword, and then sets the keyword from the intent, which starts the first search
 * through that watcher. search cancels any query in flight and picks the friend, group or
 * message-count query by kind. It runs the query on an IO thread and delivers the result to an
 * observer that fills the view model on the main thread.
 */
package com.lanbevan.common;

import app.main.res.R;

import app.databinding.SearchMoreBaseBinding;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.ui.ChatHistoryListObserver;
import app.search.ui.FriendListObserver;
import app.search.ui.GroupListObserver;
import app.search.ui.SearchCountMergeCopy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.common.vm.SearchItemViewModel;
import com.lanbevan.common.vm.SearchMoreViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoRxImpl;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * All results of one kind ("type": friends, groups or chat histories) for the keyword.
 */
@Route(path = "/common/search/more")
public class SearchMoreActivity extends BaseActivity<SearchMoreBaseBinding, SearchMoreViewModel> {

    /**
     * The subscription of the query in flight, stored by trackSearch when each query subscribes.
     * It is null when no query has started or after it was cancelled.
     */
    private Disposable searchDisposable;

    /**
     * Passed to doOnSubscribe in every branch, so each new query becomes the one the next search
     * call cancels.
     */
    private final Consumer<Disposable> trackSearch = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) {
            searchDisposable = disposable;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_search_more;
    }

    @Override
    public int getVariableId() {
        return 89;
    }

    @Override
    public SearchMoreViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchMoreViewModel.class);
    }

    @Override
    public void initView() {
        initToolbar(binding.toolbar, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.clearButton.setOnClickListener(viewModel.clearKeywordListener);
    }

    @Override
    public void initData() {
        // The kind may be missing from the intent, and search then only clears the list.
        viewModel.type = (SearchItemViewModel.ItemType) getIntent().getSerializableExtra("type");
        addUntilDestroy(viewModel.keyword, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                search(viewModel.keyword.get());
            }
        });
        String keyword = getIntent().getStringExtra("keyword");
        // ObservableField.set only notifies when the value changes. If the field already holds
        // this keyword, no search runs here.
        viewModel.keyword.set(keyword == null ? "" : keyword);
    }

    public void search(String keyword) {
        // Cancels the previous query first, so an older, slower result cannot reach its observer
        // after a newer search has started.
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
        // An empty keyword or a missing kind empties the list instead of querying.
        if (TextUtils.isEmpty(keyword) || viewModel.type == null) {
            viewModel.items.clear();
            return;
        }
        switch (viewModel.type) {
            case FriendMore:
                UserDaoRxImpl.getFriendRxByKeyWord(keyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(trackSearch)
                        .subscribe(new FriendListObserver(viewModel));
                break;
            case GroupMore:
                GroupDaoImpl.getGroupRxByKeyWord(keyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(trackSearch)
                        .subscribe(new GroupListObserver(viewModel));
                break;
            case MessageHistoryMore:
                // Two counting queries run. zip waits for both and merges them with
                // SearchCountMergeCopy into the single value the observer receives. If either
                // query fails, the zipped result fails.
                Single.zip(MessageDaoRxImpl.searchGroupMessageCount(keyword), MessageDaoRxImpl.searchUserMessageCount(keyword),
                        new SearchCountMergeCopy())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(trackSearch)
                        .subscribe(new ChatHistoryListObserver(viewModel));
                break;
            // Any other kind runs no query and leaves the current list as it is.
            default:
                break;
        }
    }
}

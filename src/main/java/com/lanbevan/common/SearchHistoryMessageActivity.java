/*
 * Searches the messages of one chat. initData stores the room id and group flag from the intent in
 * the view model. It loads that chat's group or friend record on an IO thread and hands it to an
 * observer on the main thread. It then runs searchMessages with the intent's keyword, and again on
 * each keyword change.
 */
package com.lanbevan.common;

import app.main.res.R;

import app.databinding.SearchHistoryMessageBinding;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.ui.FriendExtraObserver;
import app.search.ui.GroupExtraObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.common.vm.SearchHistoryMessageViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches the messages of one chat ("roomId", "isGroup") for "keyword".
 */
@Route(path = "/common/search/message/history")
public class SearchHistoryMessageActivity extends BaseActivity<SearchHistoryMessageBinding, SearchHistoryMessageViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_search_history_message;
    }

    @Override
    public int getVariableId() {
        return 85;
    }

    @Override
    public SearchHistoryMessageViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchHistoryMessageViewModel.class);
    }

    @Override
    public void initView() {
        initToolbar(binding.toolbar, true);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.clearImage.setOnClickListener(viewModel.clearKeywordListener);
    }

    @Override
    public void initData() {
        // Missing extras give room 0 and a one-to-one chat.
        long roomId = getIntent().getLongExtra("roomId", 0L);
        boolean isGroup = getIntent().getBooleanExtra("isGroup", false);
        viewModel.roomId.set(roomId);
        viewModel.isGroup.set(isGroup);
        // The flag picks which DAO the chat's record is read from. Each observer receives the view
        // model so it can fill it in.
        if (isGroup) {
            GroupDaoImpl.getGroupEntityRx(roomId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GroupExtraObserver(viewModel));
        } else {
            UserDaoImpl.getFriendRx(roomId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FriendExtraObserver(viewModel));
        }
        // Each change to the keyword property reruns the message search with the new value.
        addUntilDestroy(viewModel.keyword, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.searchMessages(viewModel.keyword.get());
            }
        });
        String keyword = getIntent().getStringExtra("keyword");
        // The first search runs directly with the intent's keyword, or an empty string when none
        // was passed, and does not go through the keyword property.
        viewModel.searchMessages(keyword == null ? "" : keyword);
    }
}

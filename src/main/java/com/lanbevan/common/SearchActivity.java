/*
 * Search screen that only sets up its views. The search itself and its state live in
 * SearchViewModel, which the layout is bound to. initView puts in the toolbar and a vertical list,
 * and wires the clear button.
 */
package com.lanbevan.common;

import app.main.res.R;

import app.databinding.SearchActivityBinding;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.common.vm.SearchViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.utils.KeyboardUtil;

/**
 * 搜索: friends, groups and chat messages in the local database, as the user types.
 */
@Route(path = "/common/search")
public class SearchActivity extends BaseActivity<SearchActivityBinding, SearchViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_search;
    }

    @Override
    public int getVariableId() {
        return 90;
    }

    @Override
    public SearchViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    @Override
    public void initView() {
        initToolbar(binding.toolbar, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The clear handler comes from the view model, so clearing goes through the view model's
        // state rather than the text view.
        binding.clearButton.setOnClickListener(viewModel.clearQueryListener);
        // The search field takes focus before the soft keyboard is shown, so the keyboard opens
        // for that field.
        binding.searchInput.requestFocus();
        KeyboardUtil.showSoftInput(binding.searchInput);
    }
}

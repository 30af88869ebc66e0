/*
 * Discover tab that switches between a site list and an embedded web page. The list uses
 * MessageListAdapter rows with dividers. The showList, showWeb and title fields on the view model
 * track which part is active. The fragment registers itself as the view model's callback so a
 * chosen site can be loaded here. The scan icon tears the web page down and returns to the list,
 * while the more and search icons reload or go back in the current page.
 */
package com.lanbevan.home.ui.fragment;

import app.main.res.R;

import app.databinding.DiscoverBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbevan.home.vm.DiscoverViewModel;

import decoration.DividerItemDecoration;

import adapter.MessageListAdapter;

import statusbar.StatusBarConfig;

/**
 * Tab-发现
 */
public class DiscoverFragment extends WebViewFragment<DiscoverBinding, DiscoverViewModel> implements DiscoverViewModel.DiscoverHost {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initView() {
        super.initView();
        if (StatusBarConfig.isSupported()) {
            StatusBarConfig statusBar = StatusBarConfig.with(this);
            statusBar.statusBarDarkFont(true);
            statusBar.params.color = -1;
            statusBar.keyboardEnable(true);
            statusBar.titleBar(binding.toolbar).init();
        }

        // The view model casts this callback back to DiscoverFragment when a site is picked, so it
        // must be set before any selection can arrive.
        viewModel.callback = this;

        binding.discoverList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.discoverList.addItemDecoration(new DividerItemDecoration(getActivity()));
        binding.discoverList.setAdapter(new MessageListAdapter<>());

        // Returning to the list destroys the web lifecycle and nulls agentWeb, which turns the
        // reload and back handlers into no-ops. The container is also emptied so no old web view
        // stays attached.
        binding.scanIcon.setOnClickListener(v -> {
            viewModel.title.set("发现");
            viewModel.showWeb.set(false);
            viewModel.showList.set(true);
            if (agentWeb != null) {
                agentWeb.getWebLifeCycle().onDestroy();
                agentWeb = null;
            }
            getWebContainer().removeAllViews();
        });
        binding.moreIcon.setOnClickListener(v -> {
            if (agentWeb != null) {
                agentWeb.getUrlLoader().reload();
            }
        });
        binding.searchIcon.setOnClickListener(v -> {
            if (agentWeb != null) {
                agentWeb.back();
            }
        });

        // The add icon opens the sign-in route.
        binding.addIcon.setOnClickListener(new SignInClickListener());
    }

    @Override
    public int getVariableId() {
        return 13;
    }

    @Override
    public LinearLayout getWebContainer() {
        return binding.contentLayout;
    }

}

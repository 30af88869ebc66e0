/*
 * Shows a screen for forwarding messages to a group chat. onCreate injects the message ids, title
 * and forward mode from the route before super.onCreate, then sets up the toolbar. initData gives
 * the message list a vertical layout and a MessageListAdapter, and registers the activity as
 * ForwardGroupMessageViewModel's view.
 */
package com.lanbevan.message.ui;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import app.databinding.ForwardGroupMessageBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.message.vm.ForwardGroupMessageViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import java.util.ArrayList;

import adapter.MessageListAdapter;

import forward.ForwardMode;

import router.ARouterHelper;

/**
 * 转发给群聊
 */
@Route(path = "/v16/group/forward/message")
public class ForwardGroupMessageActivity extends BaseActivity implements ForwardGroupMessageViewModel.ForwardGroupView {

    @Autowired
    public ArrayList<String> messageIds;

    @Autowired
    public String title;

    @Autowired(name = "type")
    public ForwardMode forwardType;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forward_group_message;
    }

    @Override
    public final void initData() {

        ((ForwardGroupMessageBinding) binding).messageList.setLayoutManager(new LinearLayoutManager(this));

        MessageListAdapter adapter = new MessageListAdapter();
        ((ForwardGroupMessageBinding) binding).messageList.setAdapter(adapter);
        ((ForwardGroupMessageViewModel) viewModel).view = this;
    }

    @Override
    public final int getVariableId() {
        return 24;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ForwardGroupMessageViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ARouterHelper.getInstance();
        // Runs before super.onCreate, so the route values are already in the fields when the base
        // class starts.
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        // The toolbar is set up after super.onCreate because it reads binding, which is held by
        // the base class.
        initToolbar(((ForwardGroupMessageBinding) binding).toolbar, true);
    }

}

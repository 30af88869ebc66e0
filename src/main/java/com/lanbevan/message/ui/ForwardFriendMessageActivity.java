/*
 * Lets the user pick a friend to forward messages to, filtering the list as the search box
 * changes. onCreate injects the message ids, title and forward mode from the route. initData wires
 * up the recycler view, the divider decoration and the text listener, and hands the activity to
 * ForwardFriendMessageViewModel as its view. The view model's allFriends holds every friend, while
 * friends holds what is shown; onTextChanged rebuilds friends from allFriends on each change.
 */
package com.lanbevan.message.ui;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import app.message.chat.ForwardFriendItem;

import app.databinding.ForwardMessageBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.message.vm.ForwardFriendMessageViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import adapter.MessageListAdapter;

import app.decor.ContactDividerDecoration;

import forward.ForwardMode;

import router.ARouterHelper;

/**
 * 转发给朋友
 */
@Route(path = "/v15/friend/forward/message")
public class ForwardFriendMessageActivity extends BaseActivity implements ForwardFriendMessageViewModel.ForwardFriendView, TextWatcher {

    @Autowired
    public ArrayList<String> messageIds;

    @Autowired
    public String title;

    @Autowired(name = "type")
    public ForwardMode forwardType;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forward_friend_message;
    }

    @Override
    public final void initData() {
        ((ForwardMessageBinding) binding).recyclerView.setLayoutManager(new KitLinearLayoutManager(this));

        ((ForwardMessageBinding) binding).recyclerView.addItemDecoration(new ContactDividerDecoration(this, ((ForwardFriendMessageViewModel) viewModel).friends));

        MessageListAdapter adapter = new MessageListAdapter();
        ((ForwardMessageBinding) binding).recyclerView.setAdapter(adapter);

        ((ForwardMessageBinding) binding).input.addTextChangedListener(this);
        ((ForwardFriendMessageViewModel) viewModel).view = this;
    }

    @Override
    public final int getVariableId() {
        return 22;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ForwardFriendMessageViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ARouterHelper.getInstance();
        // Injection comes before super.onCreate, so the route values are in the fields before the
        // base class starts.
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((ForwardMessageBinding) binding).toolbar, true);
    }


    //region TextWatcher

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ForwardFriendMessageViewModel viewModel = (ForwardFriendMessageViewModel) this.viewModel;
        String keyword = s.toString();
        boolean empty = TextUtils.isEmpty(keyword);
        ArrayList allFriends = viewModel.allFriends;
        List friends = viewModel.friends;
        // An empty box restores the full list by copying allFriends back into friends.
        if (empty) {
            // friends is cleared in place rather than replaced, so everything holding this list
            // reference sees the change.
            friends.clear();
            friends.addAll(allFriends);
        } else {
            // 按名称、拼音或备注筛选好友
            friends.clear();
            for (ForwardFriendItem item : (ArrayList<ForwardFriendItem>) allFriends) {
                FriendExtra extra = item.friendExtra.get();
                // Name and latin text are matched case-insensitively, but the alias is matched
                // exactly as typed. For example, the keyword "li" matches the name "Lily" but not
                // the alias "Li". Items whose friendExtra holds null are skipped.
                if (extra != null && (extra.getName().toLowerCase().contains(keyword.toLowerCase())
                        || extra.getLatin().toLowerCase().contains(keyword.toLowerCase()) || extra.getAliasDesc().contains(keyword))) {
                    friends.add(item);
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
    //endregion
}

/*
 * Represents one row on the "more" results screen, which SearchMoreLayoutMapper shows and
 * SearchMoreViewModel holds. Four constructors make a Head, FriendItem, GroupItem or
 * MessageHistoryItem row, and each sets type and enabled. For friend and group rows, the avatar
 * and name are copied into a new UserMessageSearchCountBean, so every non-head row has
 * messageCount filled. This matters because the mapper gives those rows the same message layout.
 * Taps open a chat or a room's message history.
 */
package com.lanbevan.common.vm;

import router.ArouterUtils;

import android.view.View;

import androidx.databinding.ObservableField;

import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import base.BaseItemViewModel;

public final class SearchMoreItemViewModel extends BaseItemViewModel<SearchMoreViewModel> {

    public final SearchItemViewModel.ItemType type;
    //好友与群组条目也用该对象承载头像与名称
    public final ObservableField<UserMessageSearchCountBean> messageCount = new ObservableField<>();
    public final ObservableField<String> keyword = new ObservableField<>();
    public final ObservableField<FriendExtra> friend = new ObservableField<>();
    /**
     * TRUE for head and message-history rows and FALSE for friend and group rows; it is set once,
     * in each constructor.
     */
    public final ObservableField<Boolean> enabled;
    public final ObservableField<GroupExtra> group = new ObservableField<>();

    /**
     * Builds the heading row; query becomes its keyword text.
     */
    public SearchMoreItemViewModel(SearchMoreViewModel parentViewModel, String query) {
        super(parentViewModel);
        enabled = new ObservableField<>(Boolean.TRUE);
        keyword.set(query);
        type = SearchItemViewModel.ItemType.Head;
    }

    /**
     * The displayed name comes from getShowAliasOrName, while the tap target still uses the
     * friend's uid.
     */
    public SearchMoreItemViewModel(SearchMoreViewModel parentViewModel, FriendExtra friend) {
        super(parentViewModel);
        enabled = new ObservableField<>(Boolean.FALSE);
        UserMessageSearchCountBean messageCount = new UserMessageSearchCountBean();
        messageCount.setAvatar(friend.getAvatar());
        messageCount.setName(friend.getShowAliasOrName());
        this.messageCount.set(messageCount);
        this.friend.set(friend);
        this.type = SearchItemViewModel.ItemType.FriendItem;
    }

    /**
     * Same as the friend case, but the name is the group's own name.
     */
    public SearchMoreItemViewModel(SearchMoreViewModel parentViewModel, GroupExtra group) {
        super(parentViewModel);
        enabled = new ObservableField<>(Boolean.FALSE);
        UserMessageSearchCountBean messageCount = new UserMessageSearchCountBean();
        messageCount.setAvatar(group.getAvatar());
        messageCount.setName(group.getName());
        this.messageCount.set(messageCount);
        this.group.set(group);
        this.type = SearchItemViewModel.ItemType.GroupItem;
    }

    /**
     * The given bean is kept as is, so the room id and group flag the click listener needs come
     * straight from it.
     */
    public SearchMoreItemViewModel(SearchMoreViewModel parentViewModel, UserMessageSearchCountBean messageCount) {
        super(parentViewModel);
        enabled = new ObservableField<>(Boolean.TRUE);
        this.messageCount.set(messageCount);
        this.type = SearchItemViewModel.ItemType.MessageHistoryItem;
    }

    /**
     * Head rows match no branch, so tapping them does nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (type == SearchItemViewModel.ItemType.MessageHistoryItem) {
                // The keyword sent on is the parent screen's current keyword, not the row's own.
                ArouterUtils.build("/common/search/message/history")
                        .withLong("roomId", messageCount.get().getRoomId())
                        .withBoolean("isGroup", messageCount.get().isGroup())
                        .withString("keyword", viewModel.keyword.get())
                        .navigation();
            } else if (type == SearchItemViewModel.ItemType.FriendItem) {
                ArouterUtils.build("/message/user/")
                        .withLong("roomId", friend.get().getUid())
                        .navigation();
            } else if (type == SearchItemViewModel.ItemType.GroupItem) {
                ArouterUtils.build("/message/group/")
                        .withLong("roomId", group.get().getGid())
                        .navigation();
            }
        }
    };
}

/*
 * Represents one row of SearchViewModel's result list. The row's type is fixed at construction and
 * drives two things: the layout, which SearchLayoutMapper picks, and what a tap does in
 * clickListener. Each payload constructor fills exactly one of friend, group or messageCount. The
 * label constructor fills keyword instead, for heading and "more" rows. Taps open a chat, a room's
 * message history, or the "more" screen, passing the parent's current search text.
 */
package com.lanbevan.common.vm;

import router.ArouterUtils;

import android.view.View;

import androidx.databinding.ObservableField;

import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import base.BaseItemViewModel;

public final class SearchItemViewModel extends BaseItemViewModel<SearchViewModel> {
    /**
     * Each value is mapped to a layout in SearchLayoutMapper and checked in clickListener; a new
     * value needs handling in both.
     */
    public enum ItemType {
        Empty,

        Head,

        Blank,

        FriendItem,

        FriendMore,

        GroupItem,

        GroupMore,

        MessageHistoryHead,

        MessageHistoryItem,

        MessageHistoryMore,
    }

    public final ItemType type;

    /**
     * For Head and More rows this holds the row's label, not the search text, which lives in the
     * parent's keyword.
     */
    public final ObservableField<String> keyword = new ObservableField<>();

    public final ObservableField<FriendExtra> friend = new ObservableField<>();

    public final ObservableField<GroupExtra> group = new ObservableField<>();

    public final ObservableField<UserMessageSearchCountBean> messageCount = new ObservableField<>();

    /**
     * Used for rows without a payload, such as Empty and Blank.
     */
    public SearchItemViewModel(SearchViewModel parentViewModel, ItemType type) {
        super(parentViewModel);
        this.type = type;
    }

    public SearchItemViewModel(SearchViewModel parentViewModel, String keyword, ItemType type) {
        super(parentViewModel);
        this.keyword.set(keyword);
        this.type = type;
    }

    public SearchItemViewModel(SearchViewModel parentViewModel, FriendExtra friend) {
        super(parentViewModel);
        this.friend.set(friend);
        this.type = ItemType.FriendItem;
    }

    public SearchItemViewModel(SearchViewModel parentViewModel, GroupExtra group) {
        super(parentViewModel);
        this.group.set(group);
        this.type = ItemType.GroupItem;
    }

    public SearchItemViewModel(SearchViewModel parentViewModel, UserMessageSearchCountBean messageCount) {
        super(parentViewModel);
        this.messageCount.set(messageCount);
        this.type = ItemType.MessageHistoryItem;
    }

    /**
     * Reads messageCount, so it only works on MessageHistoryItem rows; on other rows messageCount
     * is null and the get calls throw. The keyword passed on is the parent's search text, not this
     * row's label.
     */
    public final void openMessageHistory() {
        ArouterUtils.build("/common/search/message/history")
                .withLong("roomId", messageCount.get().getRoomId())
                .withBoolean("isGroup", messageCount.get().isGroup())
                .withString("keyword", viewModel.keyword.get())
                .navigation();
    }

    /**
     * Empty, Blank, Head and MessageHistoryHead rows fall through every branch and ignore taps.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (type == ItemType.FriendItem) {
                ArouterUtils.build("/message/user/")
                        .withLong("roomId", friend.get().getUid())
                        .navigation();
            } else if (type == ItemType.GroupItem) {
                ArouterUtils.build("/message/group/")
                        .withLong("roomId", group.get().getGid())
                        .navigation();
            } else if (type == ItemType.MessageHistoryItem) {
                openMessageHistory();
            } else if (type == ItemType.MessageHistoryMore || type == ItemType.FriendMore || type == ItemType.GroupMore) {
                ArouterUtils.build("/common/search/more")
                        .withSerializable("type", type)
                        .withString("keyword", viewModel.keyword.get())
                        .navigation();
            }
        }
    };
}

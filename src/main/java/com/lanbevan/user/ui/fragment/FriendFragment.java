/*
 * Friend list with a side letter bar. Rows come from the view model's friendItems, with an
 * IndexSideDecoration drawn over them, and touching a letter scrolls to the first row with that
 * section key. The view model calls back through FriendsView, and refreshFriendList redraws the
 * list and hands the decoration its items. LiveEventBus delete, insert and update events for
 * friend ids are passed to the view model; an update is a remove followed by an add.
 */
package com.lanbevan.user.ui.fragment;

import app.main.res.R;

import app.databinding.FriendsListBinding;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbevan.user.vm.FriendsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.WindFragment;

import java.util.ArrayList;

import adapter.MessageListAdapter;

import app.user.binding.FriendItem;

import app.decor.IndexSideDecoration;

public class FriendFragment extends WindFragment implements FriendsViewModel.FriendsView {

  public IndexSideDecoration itemDecoration;

  public MessageListAdapter adapter;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_friends;
  }


  @Override
  public final void initView() {
    ((FriendsListBinding) binding).rvFriends.setLayoutManager(new LinearLayoutManager(getContext()));
    // The decoration starts with the full friendItems list; refreshFriendList later gives it a
    // sublist instead.
    itemDecoration = new IndexSideDecoration(getContext(), ((FriendsViewModel) viewModel).friendItems);
    ((FriendsListBinding) binding).rvFriends.addItemDecoration(itemDecoration);
    adapter = new MessageListAdapter<>();
    ((FriendsListBinding) binding).rvFriends.setAdapter(adapter);

    ((FriendsViewModel) viewModel).view = this;

    ((FriendsListBinding) binding).sideBarView.setOnTouchLetterChangeListener(letter -> {
      int position = getPositionForSection(letter);
      // -1 means no row has that letter, or the list or the letter is empty; the list then stays
      // where it is.
      if (position == -1) {
        return;
      }
      LinearLayoutManager mLayoutManager =
          (LinearLayoutManager) ((FriendsListBinding) binding).rvFriends.getLayoutManager();
      // An offset of 0 puts the matched row at the top of the list, not just somewhere on screen.
      mLayoutManager.scrollToPositionWithOffset(position, 0);
    });
  }

  public final void refreshFriendList() {
    // The list binding sets its own adapter on the RecyclerView in place of this.adapter.
    ((FriendsListBinding) binding).rvFriends.getAdapter().notifyDataSetChanged();
    ArrayList friendItems = ((FriendsViewModel) viewModel).friendItems;
    // The view model keeps its newFriendsItem placeholder as the last item, so the list is never
    // empty and the decoration gets every item but that placeholder.
    itemDecoration.items = friendItems.subList(0, friendItems.size() - 1);
  }

  @Override
  public final int getVariableId() {
    return 34;
  }

  @Override
  public final BaseViewModel createViewModel() {
    return ViewModelProviders.of(this).get(FriendsViewModel.class);
  }

  @Override
  public final void initData() {
    LiveEventBus.get("friend_delete", Long.class).observe(this, new Observer<Long>() {
      @Override
      public void onChanged(Long aLong) {
        ((FriendsViewModel) viewModel).removeFriend(aLong);
      }
    });

    LiveEventBus.get("friend_insert", Long.class).observe(this, new Observer<Long>() {
      @Override
      public void onChanged(Long aLong) {
        ((FriendsViewModel) viewModel).addFriendIfAbsent(aLong);
      }
    });

    LiveEventBus.get("friend_update", Long.class).observe(this, new Observer<Long>() {
      @Override
      public void onChanged(Long aLong) {
        FriendsViewModel friendsViewModel = (FriendsViewModel) viewModel;
        // The Long is unboxed once here and reused for both calls; a null payload would throw at
        // this line.
        long friendId = aLong;
        friendsViewModel.removeFriend(friendId);
        friendsViewModel.addFriendIfAbsent(friendId);
      }
    });
  }

  /**
   * Linear scan that returns the index of the first item whose section key equals the letter.
   * Example: keys A, A, B with letter B gives 2, and letter C gives -1.
   */
  private int getPositionForSection(String letter) {
    ArrayList friendItems = ((FriendsViewModel) viewModel).friendItems;
    if (friendItems == null || friendItems.isEmpty() || TextUtils.isEmpty(letter)) {
      return -1;
    }

    for (int i = 0; i < friendItems.size(); i++) {
      FriendItem item = (FriendItem) friendItems.get(i);
      if (letter.equals(item.getSectionKey())) {
        return i;
      }
    }
    return -1;
  }
}

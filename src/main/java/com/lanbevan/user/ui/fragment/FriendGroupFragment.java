/*
 * Friend-group list. initView gives a RecyclerView a vertical layout, divider lines and a new
 * adapter, then registers the fragment as the view model's GroupView so the view model can call
 * back into it. The layout, view model class and binding variable id come from the overrides the
 * base fragment reads.
 */
package com.lanbevan.user.ui.fragment;

import app.main.res.R;

import app.databinding.FriendGroupListBinding;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbevan.user.vm.FriendGroupViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.WindFragment;

import decoration.DividerItemDecoration;

import adapter.MessageListAdapter;

public class FriendGroupFragment extends WindFragment implements FriendGroupViewModel.GroupView {

  /** Unused marker read by the dialog callbacks. */
  public static final int defaultIndex = 0;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_friend_groups;
  }

  @Override
  public final void initView() {
    MessageListAdapter adapter = new MessageListAdapter<>();
    // Stable ids let the RecyclerView keep each row's identity across data changes. They must be
    // enabled before the adapter is attached, as here.
    adapter.setHasStableIds(true);
    ((FriendGroupListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    ((FriendGroupListBinding) binding).recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    ((FriendGroupListBinding) binding).recyclerView.setAdapter(adapter);

    ((FriendGroupViewModel) viewModel).view = this;
  }

  @Override
  public final int getVariableId() {
    return 30;
  }

  @Override
  public final BaseViewModel createViewModel() {
    return ViewModelProviders.of(this).get(FriendGroupViewModel.class);
  }

}

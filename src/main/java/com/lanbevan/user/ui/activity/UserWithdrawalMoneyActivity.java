/*
 * Screen routed at /user/wallet/withdrawal/money that shows a vertical list with divider lines and
 * registers itself as its view model's withdrawal callback. The layout id, view model and binding
 * variable id are supplied by the overrides the base activity reads. The toolbar is set up in
 * onCreate, and the callback and list in initData.
 */
package com.lanbevan.user.ui.activity;

import app.main.res.R;

import app.databinding.UserWithdrawalMoneyBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import decoration.DividerItemDecoration;

import adapter.MessageListAdapter;

/**
 * 余额提现
 */
@Route(path = "/user/wallet/withdrawal/money")
public class UserWithdrawalMoneyActivity extends BaseActivity
    implements UserWithdrawalMoneyViewModel.WithdrawalCallback {

    /** Unused marker read by listeners. */
    public static final int defaultIndex = 0;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_user_withdrawal_money;
  }

  /**
   * The callback is wired before the list is built, so calls the view model makes later reach this
   * screen. The list gets a linear layout, dividers and a new adapter.
   */
  @Override
  public final void initData() {
    ((UserWithdrawalMoneyViewModel) viewModel).callback = this;
    ((UserWithdrawalMoneyBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    ((UserWithdrawalMoneyBinding) binding).recyclerView.addItemDecoration(new DividerItemDecoration(this));
    MessageListAdapter adapter = new MessageListAdapter<>();
    ((UserWithdrawalMoneyBinding) binding).recyclerView.setAdapter(adapter);
  }

  @Override
  public final int getVariableId() {
    return 113;
  }

  @Override
  public final BaseViewModel createViewModel() {
    return ViewModelProviders.of(this).get(UserWithdrawalMoneyViewModel.class);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The toolbar is set up only after super.onCreate, from the binding the base class has
    // prepared by then.
    super.onCreate(savedInstanceState);
    initToolbar(((UserWithdrawalMoneyBinding) binding).toolbar, true);
  }
}

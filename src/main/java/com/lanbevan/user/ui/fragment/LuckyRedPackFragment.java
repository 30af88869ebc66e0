/*
 * Form for a lucky red pack in a group. The group id arrives by ARouter injection and is copied
 * into the view model. The group's member count is then loaded off the main thread and handed to
 * the view model through RedPackCountObserver. The description and amount inputs get length and
 * amount watchers, and lucky_red_pack_input_error events overwrite the view model's amount text.
 */
package com.lanbevan.user.ui.fragment;

import app.main.res.R;

import app.databinding.LuckyRedPackBindingBase;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.LuckyRedPackViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoRxImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.WindFragment;

import watcher.AmountTextWatcher;
import watcher.MaxLengthTextWatcher;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import schedulers.RxSchedulers;

import router.ARouterHelper;

import app.user.binding.RedPackCountObserver;

@Route(path = "/user/red/pack/lucky")
public class LuckyRedPackFragment extends WindFragment implements LuckyRedPackViewModel.RedPackView {

  /** Unused marker read by the dialog callbacks. */
  public static final int defaultIndex = 0;

  @Autowired
  public long groupId;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_lucky_red_pack;
  }

  @Override
  public final void initView() {
    LuckyRedPackViewModel luckyViewModel = (LuckyRedPackViewModel) viewModel;
    // Load the group's member count into the view model
    Observable<Integer> groupMemberCountRx = GroupMemberDaoRxImpl.getGroupMemberCountRx(luckyViewModel.groupId = groupId);
    Scheduler io = RxSchedulers.io;
    // The query runs on the io scheduler, and its result is delivered on the main thread, where
    // the observer updates the view model.
    groupMemberCountRx.subscribeOn(io).unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(new RedPackCountObserver(luckyViewModel));
    ((LuckyRedPackViewModel) viewModel).view = this;
    EditText descriptionInput = ((LuckyRedPackBindingBase) binding).messageInput;
    // Limits the message input to 40000 through MaxLengthTextWatcher.
    descriptionInput.addTextChangedListener(new MaxLengthTextWatcher(descriptionInput, 40000L));
    EditText amountInput = ((LuckyRedPackBindingBase) binding).amountInput;
    amountInput.addTextChangedListener(new AmountTextWatcher(amountInput));
  }

  @Override
  public final int getVariableId() {
    return 64;
  }

  @Override
  public final BaseViewModel createViewModel() {
    return ViewModelProviders.of(this).get(LuckyRedPackViewModel.class);
  }

  @Override
  public final void initData() {
    // Each error string replaces the text held in the view model's amount field.
    LiveEventBus.get("lucky_red_pack_input_error", String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(String s) {
        ((LuckyRedPackViewModel) viewModel).amount.set(s);
      }
    });
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so groupId is filled from the arguments before any
    // base-class setup runs.
    ARouterHelper.getInstance().inject(this);
    super.onCreate(savedInstanceState);
  }
}

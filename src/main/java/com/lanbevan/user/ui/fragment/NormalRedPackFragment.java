/*
 * Form for a normal red pack in a group. The injected group id is copied into the view model, and
 * the group's member count is loaded on the io scheduler and handed to the view model on the main
 * thread through RedPackAmountObserver. The amount and count inputs get their watchers.
 * normal_red_pack_input_error events write their text into the view model's placeholder field.
 */
package com.lanbevan.user.ui.fragment;

import app.main.res.R;

import app.databinding.NormalRedPackBinding;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.NormalRedPackViewModel;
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

import app.user.binding.RedPackAmountObserver;

@Route(path = "/user/red/pack/normal")
public class NormalRedPackFragment extends WindFragment implements NormalRedPackViewModel.NormalRedPackCallback {

  /** Unused marker read by the dialog callbacks. */
  public static final int defaultIndex = 0;

  @Autowired
  public long groupId;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_normal_red_pack;
  }

  @Override
  public final void initView() {
    NormalRedPackViewModel normalViewModel = (NormalRedPackViewModel) viewModel;
    // Load the group's member count into the view model
    Observable<Integer> groupMemberCountRx = GroupMemberDaoRxImpl.getGroupMemberCountRx(normalViewModel.groupId = groupId);
    Scheduler io = RxSchedulers.io;
    // The subscription is started here and not stored, so nothing in this class refers to it after
    // this line.
    groupMemberCountRx.subscribeOn(io).unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(new RedPackAmountObserver(normalViewModel));
    ((NormalRedPackViewModel) viewModel).callback = this;

    EditText amountInput = ((NormalRedPackBinding) binding).amountInput;
    // The amount field has the amount watcher, and the count field (descriptionInput, bound to
    // count) is capped at 200.
    amountInput.addTextChangedListener(new AmountTextWatcher(amountInput));
    EditText descriptionInput = ((NormalRedPackBinding) binding).descriptionInput;
    // The watcher is given the limit as a long, 200L.
    descriptionInput.addTextChangedListener(new MaxLengthTextWatcher(descriptionInput, 200L));
  }

  @Override
  public final int getVariableId() {
    return 77;
  }

  @Override
  public final BaseViewModel createViewModel() {
    return ViewModelProviders.of(this).get(NormalRedPackViewModel.class);
  }

  @Override
  public final void initData() {
    // Error text goes into the view model's placeholder field, not into the amount as in the lucky
    // form.
    LiveEventBus.get("normal_red_pack_input_error", String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(String s) {
        ((NormalRedPackViewModel) viewModel).placeholder.set(s);
      }
    });
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes after super.onCreate here, so groupId keeps its default 0 until this line
    // runs.
    ARouterHelper.getInstance().inject(this);
  }
}

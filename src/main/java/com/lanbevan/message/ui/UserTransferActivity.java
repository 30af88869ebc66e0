/*
 * Parses the "data" extra with Gson into a TransferBody for the view model and sets the transfer
 * time. It works out which user id to store, then loads the friend entity for "userId" from the
 * local database into friendExtra on the main thread.
 */
package com.lanbevan.message.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lanbevan.R;
import com.lanbevan.message.vm.UserTransferViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.kit.common.BaseActivity;

import app.databinding.TransferInfoBaseBinding;
import app.message.TransferBody;
import app.track.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A transfer message opened from the chat (/message/user/transfer/info): amount, remark, time and
 * the friend, from the extras "data" (the message body), "time", "userId" and "fromId" (the sender).
 */
@Route(path = "/message/user/transfer/info")
public class UserTransferActivity extends BaseActivity<TransferInfoBaseBinding, UserTransferViewModel> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_transfer_info;
    }

    @Override
    public final int getVariableId() {
        return 111;
    }

    @Override
    public final UserTransferViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserTransferViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }

    @Override
    public final void initData() {
        String data = getIntent().getStringExtra("data");
        // A missing extra, or JSON that parses to null, leaves transferInfo unchanged.
        TransferBody body = data == null ? null : new Gson().fromJson(data, TransferBody.class);
        if (body != null) {
            viewModel.transferInfo.set(body);
        }
        viewModel.transferTime.set(getIntent().getLongExtra("time", 0L));
        // Example: when fromId equals userId the friend sent the transfer, so the signed-in user's
        // id is stored; otherwise userId itself is stored.
        long userId = getIntent().getLongExtra("userId", 0L);
        // the binding tells the two sides apart by the receiver's id in this field
        viewModel.transferAmount.set(getIntent().getLongExtra("fromId", 0L) == userId ? UserSession.getUserId() : userId);
        // Errors are only printed, and friendExtra then keeps its previous value.
        viewModel.addDisposable(UserDaoImpl.getFriendRx(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.friendExtra::set, Throwable::printStackTrace));
    }
}

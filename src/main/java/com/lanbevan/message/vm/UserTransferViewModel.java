/*
 * Holds observable state for a transfer view: the transfer body, amount, time and friend record.
 * It has no logic of its own, so other code must fill these fields.
 */
package com.lanbevan.message.vm;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import app.message.TransferBody;

import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class UserTransferViewModel extends BaseViewModel {
    public final ObservableField<TransferBody> transferInfo = new ObservableField<>();
    /**
     * Both long values start at 0 until they are set.
     */
    public final ObservableLong transferAmount = new ObservableLong();
    public final ObservableLong transferTime = new ObservableLong();
    public final ObservableField<FriendExtra> friendExtra = new ObservableField<>();


    public UserTransferViewModel(Application application) {
        super(application);
    }
}

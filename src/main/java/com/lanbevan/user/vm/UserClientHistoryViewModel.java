/*
 * Exposes the client history list for data binding. items holds ClientHistoryItemViewModel rows
 * and itemBinding ties them to adapter_user_client_history_item. Changes to items reach the bound
 * list because ObservableArrayList notifies its listeners.
 */
package com.lanbevan.user.vm;

import recycler.ObservableValue;
import app.main.res.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;


import app.user.binding.ClientHistoryItemViewModel;

/**
 * 我的客户端
 */
public class UserClientHistoryViewModel extends BaseViewModel {

    public final ObservableArrayList<ClientHistoryItemViewModel> items = new ObservableArrayList<>();
    public final ObservableValue<ClientHistoryItemViewModel> itemBinding = ObservableValue.of(7, R.layout.adapter_user_client_history_item);

    public UserClientHistoryViewModel(Application application) {
        super(application);
    }
}

/*
 * Holds the bill tab list for data binding. items is the observable list of BillTabItemViewModel
 * rows, itemBinding draws each one with adapter_user_bill_tab_item, and callback holds the host as
 * the method-less UserBillTabCallback.
 */
package com.lanbevan.user.vm;

import recycler.ObservableValue;
import app.main.res.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;


import app.user.binding.BillTabItemViewModel;

public class UserBillTabViewModel extends BaseViewModel {
    public UserBillTabCallback callback;

    public final ObservableArrayList<BillTabItemViewModel> items = new ObservableArrayList<>();
    public final ObservableValue<BillTabItemViewModel> itemBinding = ObservableValue.of(94, R.layout.adapter_user_bill_tab_item);

    public UserBillTabViewModel(Application application) {
        super(application);
    }

    public interface UserBillTabCallback {
    }
}

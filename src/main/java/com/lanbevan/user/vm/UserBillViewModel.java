package com.lanbevan.user.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * The bills screen: only hosts the tabs (all / transfers / red packets); each tab loads its bills.
 */
public class UserBillViewModel extends BaseViewModel {
    /**
     * Holds no state; each tab loads and keeps its own bills.
     */
    public UserBillViewModel(@NonNull Application application) {
        super(application);
    }
}

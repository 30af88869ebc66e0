/*
 * Holds nothing but a callback field, typed as an interface that declares no methods, on top of
 * BaseViewModel.
 */
package com.lanbevan.user.vm;

import android.app.Application;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class RedPackViewModel extends BaseViewModel {

    public RedPackCallback callback;

    public RedPackViewModel(Application application) {
        super(application);
    }

    public interface RedPackCallback {
    }
}

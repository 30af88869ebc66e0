/*
 * A view model with no state or actions of its own, only a callback field whose interface declares
 * no methods.
 */
package com.lanbevan.user.vm;

import android.app.Application;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class PayPasswordSetViewModel extends BaseViewModel {

    public PayPasswordSetCallback callback;

    public PayPasswordSetViewModel(Application application) {
        super(application);
    }


    public interface PayPasswordSetCallback {
    }
}

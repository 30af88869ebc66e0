/*
 * A view model that keeps only a callback field, typed as UserSafetyChangePayPasswordCallback, an
 * interface that declares no methods.
 */
package com.lanbevan.user.vm;

import android.app.Application;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class UserSafetyChangePayPasswordViewModel extends BaseViewModel {
    public UserSafetyChangePayPasswordCallback callback;

    public UserSafetyChangePayPasswordViewModel(Application application) {
        super(application);
    }


    public interface UserSafetyChangePayPasswordCallback {
    }
}

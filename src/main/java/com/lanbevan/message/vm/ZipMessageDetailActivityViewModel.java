package com.lanbevan.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * The merged-forward record screen itself; the record's list lives in its fragment.
 */
public class ZipMessageDetailActivityViewModel extends BaseViewModel {
    /**
     * There is no state here; the record list and its loading live in the fragment.
     */
    public ZipMessageDetailActivityViewModel(@NonNull Application application) {
        super(application);
    }
}

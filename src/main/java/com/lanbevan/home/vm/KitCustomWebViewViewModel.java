/*
 * Holds two bindable strings for a web view screen: content, which starts null, and a title preset
 * to "签到".
 */
package com.lanbevan.home.vm;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class KitCustomWebViewViewModel extends BaseViewModel {

    public final ObservableField<String> content = new ObservableField<>();

    public final ObservableField<String> title = new ObservableField<>("签到");

    public KitCustomWebViewViewModel(Application application) {
        super(application);
    }
}

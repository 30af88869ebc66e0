/*
 * Abstract base for web-page view models that gives each subclass a bindable content string, which
 * starts null.
 */
package com.lanbevan.home.vm;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * 包含web 的View模板
 */
public abstract class WebViewViewModel extends BaseViewModel {

    public final ObservableField<String> content = new ObservableField<>();

    public WebViewViewModel(Application application) {
        super(application);
    }

}

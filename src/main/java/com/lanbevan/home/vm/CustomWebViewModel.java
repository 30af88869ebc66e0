/*
 * View model for the custom web screen that adds only a host reference, which the fragment sets to
 * itself.
 */
package com.lanbevan.home.vm;

import android.app.Application;

/**
 * 自定义web页面实现
 */
public class CustomWebViewModel extends WebViewViewModel {

    public CustomWebHost host;

    public interface CustomWebHost {
    }

    public CustomWebViewModel(Application application) {
        super(application);
    }

}

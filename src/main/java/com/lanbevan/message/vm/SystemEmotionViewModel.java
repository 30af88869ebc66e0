package com.lanbevan.message.vm;

import android.app.Application;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * View model of the system emoji page (KitMessageSystemEmotionFragment); its binding takes this model without reading any field.
 */
public class SystemEmotionViewModel extends BaseViewModel {

    /**
     * This model holds no state; the binding only needs an instance of it.
     */
    public SystemEmotionViewModel(Application application) {
        super(application);
    }
}

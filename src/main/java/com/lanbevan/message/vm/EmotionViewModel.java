package com.lanbevan.message.vm;

import android.app.Application;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * View model of the sticker panel (KitMessageEmotionFragment): the panel only hosts its pages, and its binding takes this model without reading any field.
 */
public class EmotionViewModel extends BaseViewModel {

    /**
     * Nothing is loaded or kept; the binding only needs an instance.
     */
    public EmotionViewModel(Application application) {
        super(application);
    }
}

package com.lanbevan.message.vm;

import android.app.Application;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * View model of the hold-to-talk panel (KitMessageAudioRecordFragment): the panel keeps its
 * recording state itself, and its binding takes this model without reading any field.
 */
public class MessageAudioRecordViewModel extends BaseViewModel {

    /**
     * This model holds no state; it exists only so the binding has a model of this type.
     */
    public MessageAudioRecordViewModel(Application application) {
        super(application);
    }
}

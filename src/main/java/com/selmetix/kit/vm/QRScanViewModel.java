package com.selmetix.kit.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * QR scan screen: only the torch state, which the flashlight button shows and toggles.
 */
public class QRScanViewModel extends BaseViewModel {
    /**
     * False at start, so the screen opens with the torch off.
     */
    public final ObservableBoolean flashlightOn = new ObservableBoolean(false);

    public QRScanViewModel(@NonNull Application application) {
        super(application);
    }
}

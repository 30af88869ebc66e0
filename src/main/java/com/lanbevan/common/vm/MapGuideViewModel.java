/*
 * Gives the map guide screen a view model that keeps no observable state of its own; the
 * constructor's only lasting effect is handing the application to BaseViewModel.
 */
package com.lanbevan.common.vm;

import android.app.Application;

import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class MapGuideViewModel extends BaseViewModel {
    public MapGuideViewModel(Application application) {
        super(application);
        // created here but not kept
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableDouble();
        new ObservableDouble();
    }


}

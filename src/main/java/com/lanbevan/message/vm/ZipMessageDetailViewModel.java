/*
 * Holds the observable item list for a packed message detail screen, together with the
 * ZipItemBinder that picks a layout for each item.
 */
package com.lanbevan.message.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class ZipMessageDetailViewModel extends BaseViewModel {
    public final ObservableArrayList items = new ObservableArrayList();
    public final ZipItemBinder itemBinder = new ZipItemBinder();

    public ZipMessageDetailViewModel(Application application) {
        super(application);
    }
}

/*
 * Holds one moment and rebuilds a flat list of detail items each time that moment is set. The
 * moment itself comes first, followed by one item per comment in the order the moment returns
 * them.
 */
package com.lanbevan.moment.vm;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.moment.item.MomentInfoItem;

import moment.model.Moment;

public class MomentInfoViewModel extends BaseViewModel {

    public final ObservableField<Moment> moment = new ObservableField<>();
    public final ObservableArrayList comments = new ObservableArrayList<>();

    public MomentInfoViewModel(Application application) {
        super(application);

        moment.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clearing first makes each set replace the list rather than add to it; setting a
                // moment with two comments yields three items.
                comments.clear();
                comments.add(new MomentInfoItem(MomentInfoViewModel.this, moment.get()));
                for (Moment.MomentComment comment : moment.get().getMomentComments()) {
                    comments.add(new MomentInfoItem(MomentInfoViewModel.this, comment));
                }
            }
        });
    }
}

package com.lanbevan.common.vm;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * Starts with one Empty item, so the list is never blank before the first search.
 */
public class SearchViewModel extends BaseViewModel {
    public final ObservableArrayList<SearchItemViewModel> items = new ObservableArrayList<>();

    public final SearchLayoutMapper layoutMapper = new SearchLayoutMapper();

    public final ObservableField<String> keyword = new ObservableField<>("");

    public final ObservableField<String> query = new ObservableField<>("");

    public SearchViewModel(Application application) {
        super(application);
        keyword.set("");
        items.clear();
        items.add(new SearchItemViewModel(this, SearchItemViewModel.ItemType.Empty));
    }

    public final View.OnClickListener clearQueryListener = (View.OnClickListener) view -> {
        query.set("");
    };
}

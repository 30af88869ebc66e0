/*
 * Holds the state of the "more" results screen: which kind of result it lists, the rows it shows,
 * the layout mapper for those rows and the keyword text. Nothing here fills items; another part of
 * the program must add them.
 */
package com.lanbevan.common.vm;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class SearchMoreViewModel extends BaseViewModel {
    /**
     * Not final and not observable, so it is set after construction and changes are not pushed to
     * bindings.
     */
    public SearchItemViewModel.ItemType type;
    public final ObservableArrayList<SearchMoreItemViewModel> items = new ObservableArrayList<>();

    public final SearchMoreLayoutMapper layoutMapper = new SearchMoreLayoutMapper();

    public final ObservableField<String> keyword = new ObservableField<>("");

    public SearchMoreViewModel(Application application) {
        super(application);
    }

    /**
     * 清除关键字按键
     */
    public final View.OnClickListener clearKeywordListener = (View.OnClickListener) view -> {
        // Only clears the text; items keeps its rows.
        keyword.set("");
    };

}

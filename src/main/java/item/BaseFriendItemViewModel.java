package item;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import base.BaseItemViewModel;

/**
 * A row of an index-sorted list (friends, bills): its section key is the letter (or date) header
 * it sits under; rows whose key differs from the previous row's start a new section.
 */
public class BaseFriendItemViewModel<VM extends BaseViewModel> extends BaseItemViewModel<VM> {

    public BaseFriendItemViewModel(VM viewModel) {
        super(viewModel);
    }

    public String getSectionKey() {
        return "";
    }
}

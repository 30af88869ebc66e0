package base;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * A list row's view model; it keeps the screen's view model it belongs to.
 */
public class BaseItemViewModel<VM extends BaseViewModel> {

    /**
     * The screen's view model as passed in; it is public and can be reassigned, and null is not
     * checked.
     */
    public VM viewModel;

    public BaseItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}

/*
 * Wraps one bill entry as a list item of the bill tab screen, using the entry's formatted time as
 * the tab title.
 */
package app.user.binding;

import androidx.databinding.ObservableField;

import item.BaseFriendItemViewModel;
import app.wallet2.BillListResult;

import com.lanbevan.user.vm.UserBillTabViewModel;

public final class BillTabItemViewModel extends BaseFriendItemViewModel<UserBillTabViewModel> {
    public final ObservableField<BillListResult.BillInfo> tabItem = new ObservableField<>();

    @Override
    public String getTitle() {
        // Relies on tabItem being set in the constructor; a null entry passed there makes this
        // call throw.
        return this.tabItem.get().getFormatTimeTab();
    }

    public BillTabItemViewModel(UserBillTabViewModel userBillTabViewModel, BillListResult.BillInfo billInfo) {
        super(userBillTabViewModel);
        this.tabItem.set(billInfo);
    }
}

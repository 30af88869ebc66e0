/*
 * Holds one client history record in an observable field, so a row of the client history list can
 * bind to it.
 */
package app.user.binding;

import androidx.databinding.ObservableField;

import base.BaseItemViewModel;
import app.wallet2.ClientHistory;

import com.lanbevan.user.vm.UserClientHistoryViewModel;

public final class ClientHistoryItemViewModel extends BaseItemViewModel {
    public final ObservableField<ClientHistory> history = new ObservableField<>();

    public ClientHistoryItemViewModel(UserClientHistoryViewModel userClientHistoryViewModel, ClientHistory clientHistory) {
        super(userClientHistoryViewModel);
        this.history.set(clientHistory);
    }
}

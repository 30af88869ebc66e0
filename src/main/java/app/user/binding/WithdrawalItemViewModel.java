/*
 * Backs both kinds of row on the withdrawal screen, told apart by viewType. The three-argument
 * constructor makes a field row (viewType 1) that keeps its FieldInfo in selectedConfig and starts
 * with that field's default content. The two-argument constructor makes the balance row (viewType
 * 2), which has no FieldInfo and starts a balance query whose observer fills withdrawAmount and
 * balanceText. Both constructors keep the whole settings object in config.
 */
package app.user.binding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import base.BaseItemViewModel;
import app.wallet2.CashWithdrawalSettings;
import app.wallet.WalletRequests;

import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;

public final class WithdrawalItemViewModel extends BaseItemViewModel {
    public final ObservableField<SpannableStringBuilder> balanceText;
    public final ObservableField<String> content;
    public final ObservableField<CashWithdrawalSettings> config;
    public final View.OnClickListener clickListener;
    public final ObservableField<CashWithdrawalSettings.FieldInfo> selectedConfig;
    public final int viewType;
    /**
     * Raw balance as received, 0 until the query answers; it is divided by 100 wherever it is
     * shown or written to content.
     */
    public final ObservableLong withdrawAmount;

    public WithdrawalItemViewModel(UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel, CashWithdrawalSettings.FieldInfo fieldInfo, CashWithdrawalSettings withdrawalConfig) {
        super(userWithdrawalMoneyViewModel);
        this.content = new ObservableField<>("");
        this.balanceText = new ObservableField<>();
        this.withdrawAmount = new ObservableLong(0L);
        this.selectedConfig = new ObservableField<>();
        this.config = new ObservableField<>();
        // Field rows get WithdrawAllClickListener, whose click calls submitWithdrawal on the
        // parent view model.
        this.clickListener = new WithdrawAllClickListener(this);
        this.viewType = 1;
        this.selectedConfig.set(fieldInfo);
        this.config.set(withdrawalConfig);
        this.content.set(fieldInfo.getDefaultContent());
    }

    public WithdrawalItemViewModel(UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel, CashWithdrawalSettings withdrawalConfig) {
        super(userWithdrawalMoneyViewModel);
        this.content = new ObservableField<>("");
        this.balanceText = new ObservableField<>();
        this.withdrawAmount = new ObservableLong(0L);
        this.selectedConfig = new ObservableField<>();
        this.config = new ObservableField<>();
        this.clickListener = new WithdrawClickListener(this);
        this.viewType = 2;
        // config is set before the balance query starts, so the WithdrawAllSpan built from the
        // reply can read getCashMax.
        this.config.set(withdrawalConfig);
        WalletRequests.queryBalance(new WithdrawalBalanceObserver(this, userWithdrawalMoneyViewModel));
    }
}

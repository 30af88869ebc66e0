/*
 * Holds the observable red pack record and item list for a red pack screen. RedPackItemBinder
 * picks the item layouts, and WalletClickListener opens the wallet.
 */
package com.lanbevan.message.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.redpack.RedPackRecord;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.text.NumberFormat;

public class UserRedPackViewModel extends BaseViewModel {
    public final ObservableField<RedPackRecord> redPack = new ObservableField<>();
    public final ObservableArrayList items = new ObservableArrayList();
    public final RedPackItemBinder itemBinder = new RedPackItemBinder();
    public final WalletClickListener walletClickListener = new WalletClickListener();

    public UserRedPackViewModel(Application application) {
        super(application);
    }

    // Formats an amount given in hundredths with two decimal places.
    public final String formatAmount(long amount) {
        // A new format is built on each call with the default locale. For example, 123456 gives
        // 1,234.56 in English and 5 gives 0.05, and the integer part always has at least one
        // digit.
        NumberFormat numInstance = NumberFormat.getInstance();
        numInstance.setMinimumFractionDigits(2);
        numInstance.setMaximumFractionDigits(2);
        numInstance.setMaximumIntegerDigits(100);
        numInstance.setMinimumIntegerDigits(1);
        return numInstance.format(((double) amount) / 100.0d);
    }
}

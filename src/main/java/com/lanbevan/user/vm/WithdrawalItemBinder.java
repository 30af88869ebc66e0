/*
 * Chooses the row layout for withdrawal items by viewType. Type 2 gets the bottom amount layout
 * and type 1 the extra-field layout, both binding variable id 112.
 */
package com.lanbevan.user.vm;

import androidx.annotation.NonNull;

import app.user.binding.WithdrawalItemViewModel;

import binding.ItemBinder;

import recycler.ObservableValue;

import SUG.app.res.R;

public final class WithdrawalItemBinder implements ItemBinder<WithdrawalItemViewModel> {
    @Override
    public void bind(@NonNull ObservableValue itemBinding, WithdrawalItemViewModel item) {
        if(item.viewType == 2){
            itemBinding.variableId = 112;
            itemBinding.layoutId = R.layout.adapter_user_withdrawal_money_item_bottom;
        }else if(item.viewType == 1){
            itemBinding.variableId = 112;
            itemBinding.layoutId = R.layout.adapter_user_withdrawal_money_item_extra;
        }
    }
}

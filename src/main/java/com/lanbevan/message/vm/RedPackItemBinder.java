/*
 * Chooses the list item layout for a red pack row from its role: 1 is the head, 2 the info and 3
 * the detail, each bound under variable id 105.
 */
package com.lanbevan.message.vm;

import app.base.res.R;

import app.message.chat.RedPackItemViewModel;

import androidx.annotation.NonNull;

import binding.ItemBinder;
import recycler.ObservableValue;

public final class RedPackItemBinder implements ItemBinder<RedPackItemViewModel> {
    @Override
    public final void bind(@NonNull ObservableValue observableValue, RedPackItemViewModel redPackItemViewModel) {
        // Any other role sets nothing, so the holder keeps whatever layout and variable id it
        // already had.
        int i = redPackItemViewModel.role;
        if (i == 1) {
            observableValue.variableId = 105;
            observableValue.layoutId = R.layout.adapter_item_user_red_pack_head;
        } else if (i == 2) {
            observableValue.variableId = 105;
            observableValue.layoutId = R.layout.adapter_item_user_red_pack_info;
        } else if (i == 3) {
            observableValue.variableId = 105;
            observableValue.layoutId = R.layout.adapter_item_user_red_pack_detail;
        }
    }
}

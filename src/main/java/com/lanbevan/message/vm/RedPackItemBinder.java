package com.lanbevan.message.vm;

import app.base.res.R;

import app.message.chat.RedPackItemViewModel;

import androidx.annotation.NonNull;

import kk.f_2;
import kk.g_2;

/**
 * Picks a layout for each red-pack row from its role.
 */
public final class RedPackItemBinder implements g_2<RedPackItemViewModel> {
    @Override
    public final void a(@NonNull f_2 observableValue, RedPackItemViewModel redPackItemViewModel) {
        int i = redPackItemViewModel.role;
        // Roles 1, 2 and 3 map to the head, info and detail layouts. Any other role leaves the
        // target untouched, so no layout is set for that row.
        if (i == 1) {
            observableValue.b = 105;
            observableValue.c = R.layout.adapter_item_user_red_pack_head;
        } else if (i == 2) {
            observableValue.b = 105;
            observableValue.c = R.layout.adapter_item_user_red_pack_info;
        } else if (i == 3) {
            observableValue.b = 105;
            observableValue.c = R.layout.adapter_item_user_red_pack_detail;
        }
    }
}

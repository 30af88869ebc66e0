package com.lanbevan.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.text.NumberFormat;

import app.message.chat.RedPackItemViewModel2;
import app.redpack.GroupRedPackInfo;
import binding.ItemBinder;

/**
 * Group red packet detail: the packet (header and summary rows), one row per receiver, this
 * user's own share and the tip when it is gone or expired.
 */
public class GroupRedPackFixedViewModel extends BaseViewModel {
    public final ObservableArrayList<RedPackItemViewModel2> items = new ObservableArrayList<>();
    public final ObservableField<GroupRedPackInfo.GroupRedPackReceive> myReceive = new ObservableField<>();
    /** The same field under the name the screen's binding reads. */
    public final ObservableField<GroupRedPackInfo.GroupRedPackReceive> receive = myReceive;
    public final ObservableField<String> tips = new ObservableField<>("");
    public final WalletClickListener walletClickListener = new WalletClickListener();
    /** Kind 1 head, 2 summary, 3 one receiver. */
    public final ItemBinder<RedPackItemViewModel2> itemBinder = (value, item) -> {
        value.variableId = 55;
        // Kinds other than 1 and 2 all get the receiver row layout.
        value.layoutId = item.kind == 1 ? com.lanbevan.R.layout.adapter_item_group_red_pack_head
                : item.kind == 2 ? com.lanbevan.R.layout.adapter_item_group_red_pack_info
                : com.lanbevan.R.layout.adapter_item_group_red_pack_detail;
    };

    public GroupRedPackFixedViewModel(@NonNull Application application) {
        super(application);
    }

    /** An amount in cents with two decimals, e.g. 990 -> "9.90". */
    public final String formatMoney(long cents) {
        // The formatter follows the default locale, so in locales with a decimal comma 990 gives
        // "9,90".
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        // Grouping is off, so 123456 gives "1234.56" rather than "1,234.56".
        format.setGroupingUsed(false);
        return format.format(cents / 100.0);
    }
}

/*
 * Holds state for the chat's extra-actions panel: items holds ExtraViewItem rows bound through
 * adapter, and OnExtraItemClickListener passes the chosen row's view type to the panel.
 */
package com.lanbevan.message.vm;

import com.lanbevan.R;

import recycler.ObservableValue;
import app.message.chat.ExtraViewItem;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

public class MessageExtraViewModel extends BaseViewModel {
    public final ObservableArrayList items = new ObservableArrayList();
    public final ObservableValue<ExtraViewItem> adapter = ObservableValue.of(124, R.layout.adapter_item_message_extra);
    public Callback callback;
    /** The panel, told which action was chosen. */
    public OnExtraItemClickListener listener;

    public interface OnExtraItemClickListener {
        void onExtraItemClick(int viewType);
    }

    public interface Callback {
    }

    public MessageExtraViewModel(Application application) {
        super(application);
    }
}

/*
 * Backs a picker of mobile contact cards. confirmListener collects the checked cards and returns
 * them to the calling screen as an activity result, or shows a toast when no card is checked.
 */
package com.lanbevan.message.vm;

import com.lanbevan.R;

import recycler.ObservableValue;
import app.message.chat.MobileContactCardItem;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.lanbevan.message.bean.MobileContactCard;
import com.lanbevan.message.ui.MessageMobileContactCardActivity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageMobileContactCardViewModel extends BaseViewModel {
    public final ObservableArrayList items = new ObservableArrayList();
    public final ObservableValue<MobileContactCardItem> adapter = ObservableValue.of(70, R.layout.adapter_message_mobile_contact_card_item);
    public final View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // Cards are collected in list order; for example, checking rows 1 and 3 gives a
            // two-card list in that order.
            ArrayList arrayList = new ArrayList();
            MessageMobileContactCardViewModel messageMobileContactCardViewModel = MessageMobileContactCardViewModel.this;
            Iterator it = messageMobileContactCardViewModel.items.iterator();
            while (it.hasNext()) {
                MobileContactCardItem mobileContactCardItem = (MobileContactCardItem) it.next();
                if (mobileContactCardItem.checked.get()) {
                    arrayList.add((MobileContactCard) mobileContactCardItem.card.get());
                }
            }
            // If cards are chosen but no callback is set, the click does nothing, because it
            // returns before reaching the toast.
            if (!arrayList.isEmpty()) {
                Callback callback = messageMobileContactCardViewModel.callback;
                if (callback != null) {
                    // The callback must be a MessageMobileContactCardActivity; any other Callback
                    // fails this cast.
                    Activity activity = (MessageMobileContactCardActivity) callback;
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("data", arrayList);
                    // The chosen cards travel under the "data" key.
                    activity.setResult(Activity.RESULT_OK, intent);
                    // The result is set to RESULT_OK and the screen finishes only when at least
                    // one card is checked.
                    activity.finish();
                }
                return;
            }
            // Reached only when no row is checked.
            messageMobileContactCardViewModel.showToast("请选择联系人");
        }
    };
    public Callback callback;

    public interface Callback {
    }

    public MessageMobileContactCardViewModel(Application application) {
        super(application);
    }
}

/*
 * Selectable phone contact row in the contact card picker. A click toggles checked. Sorting groups
 * rows by a section letter taken from the first character of the contact name.
 */
package app.message.chat;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lanbevan.message.bean.MobileContactCard;
import com.lanbevan.message.vm.MessageMobileContactCardViewModel;

import item.BaseFriendItemViewModel;
import storage.AppStorage;

public final class MobileContactCardItem extends BaseFriendItemViewModel<MessageMobileContactCardViewModel> implements Comparable {
    public final ObservableField<MobileContactCard> card = new ObservableField<>();
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobileContactCardItem.this.checked.set(!MobileContactCardItem.this.checked.get());
        }
    };
    public final ObservableBoolean checked = new ObservableBoolean();

    public MobileContactCardItem(MessageMobileContactCardViewModel viewModel, MobileContactCard card) {
        super(viewModel);
        this.card.set(card);
    }

    @Override
    public final String getSectionLetter() {
        // Lowercases the name's first character, converts it with AppStorage.toPinyin and keeps
        // the first char of the result. An empty name makes substring throw.
        String pinyin = ((MobileContactCard) this.card.get()).contactName.toLowerCase().substring(0, 1);
        char ch = AppStorage.toPinyin(pinyin).charAt(0);
        // Only uppercase A to Z count as a section letter. Any other char, lowercase included,
        // maps to #: a result of 'z' lands in #, while 'Z' gives Z.
        boolean flag = ch < 'A' || ch > 'Z';
        if (!flag) {
            pinyin = String.valueOf(ch);
        } else {
            pinyin = "#";
        }
        return pinyin;
    }

    @Override
    public final int compareTo(Object obj) {
        MobileContactCardItem o = (MobileContactCardItem) obj;
        // Rows are ordered by section letter only, with # after every letter. Two rows in the same
        // section compare as equal, so their relative order is left to the sort.
        if (getSectionLetter().equals(o.getSectionLetter())) {
            return 0;
        }
        if (getSectionLetter().equals("#")) {
            return 1;
        }
        if (o.getSectionLetter().equals("#")) {
            return -1;
        }
        return getSectionLetter().compareTo(o.getSectionLetter());
    }
}

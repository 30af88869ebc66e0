package app.message.chat;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import items.BaseItemViewModel;

/**
 * Base list item for a message with its extra data, selection flag, type and time.
 */
public class MessageExtraItem<VM extends BaseViewModel> extends BaseItemViewModel<VM> {
    public final ObservableField<MessageExtra> extra = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableInt type = new ObservableInt(0);
    public final ObservableLong time = new ObservableLong(0);

    public MessageExtraItem(VM viewModel, MessageExtra extra, long time) {
        super(viewModel);
        this.time.set(time);
        this.extra.set(extra);
    }

    /**
     * May return null if the extra was set to null.
     */
    public final MessageExtra getExtra() {
        return (MessageExtra) this.extra.get();
    }
}

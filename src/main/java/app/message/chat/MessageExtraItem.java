/*
 * Base item model for one message row. It holds the message record, a selection flag, an int value
 * and a time, each as an observable the row layout can bind to. The alias fields point at the very
 * same observable objects, so setting a value under any name updates every binding that reads one
 * of the other names.
 */
package app.message.chat;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import base.BaseItemViewModel;

public class MessageExtraItem<VM extends BaseViewModel> extends BaseItemViewModel<VM> {
    public final ObservableField<MessageExtra> extra = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableInt type = new ObservableInt(0);
    public final ObservableLong time = new ObservableLong(0);
    /** The same fields under the names the row bindings read. */
    public final ObservableField<MessageExtra> messageExtra = extra;
    public final ObservableBoolean checked = selected;
    public final ObservableInt progress = type;
    public final ObservableLong messageTime = time;
    public final ObservableField<MessageExtra> message = extra;
    public final ObservableField<MessageExtra> messageField = extra;
    public final ObservableBoolean checkedField = selected;
    public final ObservableBoolean checkedState = selected;
    public final ObservableLong timestamp = time;
    public final ObservableLong timeField = time;
    public final ObservableLong timeMillis = time;
    public final ObservableLong headerTime = time;
    public final ObservableLong bottomTime = time;
    public final ObservableInt uploadProgress = type;
    /** True when the row shows its time header. */
    public final ObservableBoolean timeVisible = new ObservableBoolean(false);

    public MessageExtraItem(VM viewModel, MessageExtra extra, long time) {
        super(viewModel);
        // A time of 0 means the row has no time header. Any non-zero time makes timeVisible true
        // at construction.
        this.time.set(time);
        this.extra.set(extra);
        this.timeVisible.set(time != 0);
    }

    public ObservableBoolean getTimeVisible() {
        return timeVisible;
    }

    /**
     * getMessageExtra and getExtra read the same field and return the same object.
     */
    public final MessageExtra getMessageExtra() {
        return this.extra.get();
    }

    public final MessageExtra getExtra() {
        return (MessageExtra) this.extra.get();
    }
}

/*
 * Binds a red-packet row's summary text: the item's summary observable is registered in slot 0 and
 * its value is written to the single text view. setVariable (new item, bit 0x2) and onFieldChange
 * (summary changed, bit 0x1) only set bits and request a rebind, and 0x4 marks a full rebind.
 * executeBindings takes the bits under the lock and writes the text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.message.chat.RedPackItemViewModel2;

public final class TitleItemBinding extends DataItemBinding {

    @NonNull
    public final TextView textView;
    // status bit flags
    public long dirtyFlags = -1L;

    public TitleItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root LinearLayout and the text view, both taken by position.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TitleItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted; any other id returns false and leaves dirtyFlags
        // unchanged.
        if (55 == variableId) {
            this.item = (RedPackItemViewModel2) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the summary observable, and only a change with field id 0 sets bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a summary change that lands mid-pass sets 0x1 again and
            // is handled next time.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field itemSummary
        ObservableField<String> itemSummary = null;
        // field item.summary
        String itemSummaryGet = null;
        // field item
        RedPackItemViewModel2 item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.summary
                    itemSummary = item.summary;
                }
            // Moves slot 0 onto the current summary observable so that later set calls reach
            // onFieldChange.
            updateRegistration(0, itemSummary);


                if (itemSummary != null) {
                    // read item.summary.get()
                    itemSummaryGet = itemSummary.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null item, summary observable or summary value passes null to setText.
            TextViewBindingAdapter.setText(this.textView, itemSummaryGet);
        }
    }
}

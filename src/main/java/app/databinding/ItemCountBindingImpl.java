/*
 * Binds one GroupMessageItem to a row made of a root ConstraintLayout and a single text view. The
 * item's time observable is formatted into the text by MessageBindingAdapters2.setMessageTime, and
 * its selectClick listener goes on the root. Changes are kept as bits in mDirtyFlags: 0x1 means
 * the time value changed, 0x2 means the item was replaced, and 0x4 means a full refresh.
 * setVariable and onFieldChange set these bits, and executeBindings consumes them, so a rebind
 * only touches what changed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;

public final class ItemCountBindingImpl extends SingleTextItemBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemCountBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings gathers the layout's tagged views into 2 slots: slot 0 holds the root layout
        // and slot 1 holds the text view that the superclass takes.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemCountBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]
            );
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Starting with a full refresh makes the first executeBindings fill both the text and the
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already passes both the 0x6 and
                // 0x7 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false, so the caller can tell
        // the value was not applied.
        if (36 == variableId) {
            this.item = (GroupMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the time observable registered in executeBindings. Only field id 0,
                // its whole-value change, sets 0x1, and returning true lets the base class
                // schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupMessageItem item = this.item;
        ObservableLong itemTime = null;
        View.OnClickListener itemSelectClick = null;
        long itemTimeValue;

        if ((dirtyFlags & 0x7L) != 0) {
                    // With a time-only change (dirty 0x1), 0x1 & 0x6 is 0, so the listener stays
                    // null here, and the 0x6 check below skips the setter, keeping the old one.
                    itemSelectClick = ((dirtyFlags & 0x6L) != 0 && item != null) ? item.selectClick : null;

                    if (item != null) {
                        itemTime = item.time;
                    }

            // Re-registering slot 0 moves the listener to the current item's time observable, or
            // drops it when the item or its time is null.
            this.updateRegistration(0, itemTime);

                    // A null item or a null time field shows as 0L.
                    itemTimeValue = (itemTime != null) ? itemTime.get() : 0L;
        }
        else {
            itemTimeValue = 0L;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(itemSelectClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            MessageBindingAdapters2.setMessageTime(this.textView, itemTimeValue);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a chat-item presenter to a clickable row. The presenter's observable time is formatted
 * into the hint text, and its double-tap listener becomes the row's click listener. setVariable,
 * onFieldChange and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed.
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
import app.message.chat.ChatItemPresenter;

public final class ItemClickableBinding extends HintTextBinding {

    /**
     * Bit meanings: 0x1 means the time observable changed, 0x2 means the view model was replaced,
     * and 0x4 means everything was invalidated. Starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemClickableBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Maps the root (index 0) and one tagged child (index 1) into a two-slot array; no extra
        // view ids are needed.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private ItemClickableBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags so they are not mistaken for other data later.
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);

        setRootTag(rootView);
        // Schedules the first full bind so the views get their values before any variable changes.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 100 is the data-binding id of the viewModel variable; any other id is reported as not
        // handled.
        if (100 == variableId) {
            this.viewModel = (ChatItemPresenter) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, which is the presenter's time observable.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 is what an observable reports for a whole-value change, such as
        // ObservableLong.set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ObservableLong time = null;
        android.view.View.OnClickListener doubleTapListener = null;
        ChatItemPresenter viewModel = this.viewModel;
        long time1 = 0;
        // 0x7 means the time text depends on the time field, the view model and a full invalidate.
        if ((dirty & 0x7L) != 0) {
            if (viewModel != null) {
                time = viewModel.time;
            }
            // Moves the slot-0 listener to the current time observable, or drops it when there is
            // none, so later set calls reach onFieldChange.
            updateRegistration(0, time);

            if (time != null) {
                // read time.get()
                time1 = time.get();
            }
        }
        // The listener depends only on the view model (0x2) or a full invalidate (0x4). For
        // example, if only time changed, dirty is 0x1, 0x1 & 0x6 is 0, and the listener is left
        // alone.
        if ((dirty & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.doubleTapListener
                doubleTapListener = viewModel.doubleTapListener;
            }
        }
        if ((dirty & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(doubleTapListener);
        }
        if ((dirty & 0x7L) != 0) {
            // time1 stays 0 when the view model or its time is null.
            MessageBindingAdapters2.setMessageTime(hintText, time1);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both the 0x7 and 0x6 masks, so the next pass rebinds every view.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            return dirtyFlags != 0x0;
        }
    }
}

/*
 * Binds an input screen's view model to an edit field, two text labels and an action view with a
 * dirty-bit mask: setVariable, onFieldChange and invalidateAll set bits and request a rebind, and
 * executeBindings clears the mask and refreshes only what changed. Four string observables feed
 * the field's text and hint and the two labels, while the action click listener is read straight
 * from the view model. inputTextAttrChanged carries typed text back into viewModel.input, so the
 * field is bound both ways.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmetix.kit.vm.KitCommInputViewModel;

public final class KitInputBinding extends KitCommInputBinding {
    /**
     * Bits: 0x1 input, 0x2 primary, 0x4 secondary, 0x8 hint, 0x10 view model replaced, 0x20 full
     * invalidation; guarded by this object's lock.
     */
    public long dirtyFlags;
    /**
     * Copies the edit field's current text into viewModel.input on every change, doing nothing if
     * the view model or that field is null.
     */
    public final InverseBindingListener inputTextAttrChanged;
    @NonNull
    public final TextView primaryTextView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView secondaryTextView;
    /**
     * Only the toolbar is found by resource id, landing in slot 5 of the six-slot array.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        (viewIds = new SparseIntArray()).put(R.id.toolbar, 5);
    }
    public KitInputBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 6, null, KitInputBinding.viewIds));
    }
    private KitInputBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
        // Slot 3 is the edit field and slot 5 the toolbar for the base class; slots 1, 2 and 4 are
        // kept here as the primary label, action view and secondary label, and slot 0 is the root.
        super(dataBindingComponent, view, (AppCompatEditText)mapBindings[3], (Toolbar)mapBindings[5]);
        this.dirtyFlags = -1L;
        this.inputTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(KitInputBinding.this.inputEdit);
                final KitCommInputViewModel viewModel = KitInputBinding.this.viewModel;
                boolean available = false;
                if (viewModel != null) {
                    available = true;
                }
                if (available) {
                    final ObservableField<String> input = viewModel.input;
                    available = (input != null);
                    if (available) {
                        input.set(textString);
                    }
                }
            }
        };
        this.inputEdit.setTag(null);
        this.primaryTextView = (TextView)mapBindings[1];
        this.primaryTextView.setTag(null);
        ((LinearLayout)mapBindings[0]).setTag(null);
        (this.actionView = (TextView)mapBindings[2]).setTag(null);
        this.secondaryTextView = (TextView)mapBindings[4];
        this.secondaryTextView.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 above with only 0x20 and schedules the first pass.
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the mask together under the lock keeps a bit set during the view
            // updates for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final KitCommInputViewModel viewModel = this.viewModel;
        View.OnClickListener actionClickListener = null;
        String input = null;
        String primary = null;
        String secondary = null;
        String hint = null;
        // Example: if only primary changes, onFieldChange sets 0x2; among the inner masks only
        // 0x32 matches, so just primaryTextView is updated. A new view model (0x10) matches every
        // mask and refreshes all four strings.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            // The listener is not observable, so it is re-read only on 0x10 or 0x20; in the else
            // branch it stays null, but the setter below is skipped then as well.
            if ((dirtyFlags & 0x30L) != 0x0L) {
                if (viewModel != null) {
                    actionClickListener = viewModel.actionClickListener;
                }
            }
            else {
                actionClickListener = null;
            }
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.input;
                }
                // Local id 0 ties later changes of input to case 0 of onFieldChange; ids 1 to 3
                // below do the same for primary, secondary and hint.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    input = observableField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.primary;
                }
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    primary = observableField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.secondary;
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    secondary = observableField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.hint;
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    hint = observableField.get();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.inputEdit.setHint(hint);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // Runs on bit 0x1, so text typed by the user, once stored in input through the inverse
            // listener and reported by onFieldChange, is written back here on the next pass.
            TextViewBindingAdapter.setText(this.inputEdit, input);
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            // Attached only on full invalidation; the listener looks up viewModel when text
            // changes, so swapping models through setVariable does not need a new watcher.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.inputTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.primaryTextView, primary);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            this.actionView.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondaryTextView, secondary);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.markHintDirty(n2);
            }
            case 2: {
                return this.markSecondaryDirty(n2);
            }
            case 1: {
                return this.markPrimaryDirty(n2);
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
    public final boolean markHintDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean markPrimaryDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean markSecondaryDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (8 != n) {
            b = false;
        }
        else {
            this.viewModel = (KitCommInputViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
        }
        return b;
    }
}

/*
 * Binds a list item's text view to the keyword string of a search item view model using a
 * three-bit dirty mask. setVariable sets 0x2, a keyword change reported through onFieldChange sets
 * 0x1, and invalidateAll sets 0x4; executeBindings clears the mask and, if any bit was set,
 * re-reads the keyword and sets the text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.common.vm.SearchMoreItemViewModel;

public final class TextItemBinding4 extends CommonItemBinding2 {
    @NonNull
    public final TextView textView;
    /**
     * Bits: 0x1 keyword changed, 0x2 view model replaced, 0x4 full invalidation; guarded by this
     * object's lock.
     */
    public long dirtyFlags;
    public TextItemBinding4(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // No resource-id map is passed, so both slots come from binding tags: slot 0 the root
        // layout, slot 1 the text view.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private TextItemBinding4(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1L;
        ((LinearLayout)mapBindings[0]).setTag(null);
        this.textView = (TextView)mapBindings[1];
        this.textView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchMoreItemViewModel viewModel = this.viewModel;
        String s = null;
        // All three bits fall under mask 0x7, so any change re-registers keyword under local id 0
        // and refreshes the text; with a null view model or keyword the text is set to null.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            ObservableField<String> observableField = null;
            if (viewModel != null) {
                observableField = viewModel.keyword;
            }
            this.updateRegistration(0, observableField);
            if (observableField != null) {
                s = observableField.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, s);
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
            // Replaces any pending bits, including the constructor's -1, with 0x4, which still
            // matches 0x7 so the next pass refreshes everything.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // Only local id 0 (keyword) with field id 0 marks the item dirty.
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
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 88 is accepted; it flags 0x2 and requests a rebind.
        if (88 != n) {
            b = false;
        }
        else {
            this.viewModel = (SearchMoreItemViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(88);
            super.requestRebind();
        }
        return b;
    }
}

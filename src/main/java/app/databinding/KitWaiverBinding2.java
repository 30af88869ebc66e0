/*
 * Binds a waiver screen's view model to one text view, whose text comes from the view model's
 * disclaimer observable. Replacing the view model, a disclaimer change or invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings clears the bits under the lock. When
 * any bit is set, it rereads the disclaimer, re-registers it in slot 0 and sets the text.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.home.vm.KitWaiverViewModel;

@SuppressWarnings("unchecked")
public final class KitWaiverBinding2 extends KitWaiverBinding  {

    /**
     * Only the toolbar is found by view id, in slot 2. Slots 0 and 1 hold the root layout and the
     * waiver text.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    /**
     * Bit 0x1 means the disclaimer observable changed, 0x2 that the view model was replaced, and
     * 0x4 a full invalidation. The -1 start value is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public KitWaiverBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private KitWaiverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (Toolbar) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.waiverText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Id 114 is the only accepted variable. It is stored in mViewModel and sets 0x2; any other
        // id returns false and leaves the binding untouched.
        if (114 == variableId) {
            this.mViewModel = (KitWaiverViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(114);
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
                // Only whole-object notifications from slot 0 count, and returning true asks the
                // base class for a rebind.
                if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.disclaimer.get()
        CharSequence viewModelDisclaimerGet = null;
        // viewModel
        KitWaiverViewModel viewModel = this.mViewModel;
        // viewModel.disclaimer
        ObservableField<CharSequence> viewModelDisclaimer1 = null;


        // All three bits fall within 0x7, so any pending change rereads the disclaimer. A null
        // view model or field leaves the text null and unregisters slot 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.disclaimer
                    viewModelDisclaimer1 = viewModel.disclaimer;
                }
                updateRegistration(0, viewModelDisclaimer1);

                if (viewModelDisclaimer1 != null) {
                    // read viewModel.disclaimer.get()
                    viewModelDisclaimerGet = viewModelDisclaimer1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read block, so the text is written only in a pass that
            // read it.
            TextViewBindingAdapter.setText(this.waiverText, viewModelDisclaimerGet);
        }
    }
}

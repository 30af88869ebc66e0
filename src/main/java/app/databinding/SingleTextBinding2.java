/*
 * Shows a SearchItemViewModel's keyword in one TextView inside a LinearLayout root. setVariable
 * (id 86) stores the view model and sets 0x2, a change of the keyword ObservableField sets 0x1
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings snapshots these bits; its
 * mask 0x7 covers all three, so any one of them re-reads the keyword and rewrites the text.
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

import com.lanbevan.common.vm.SearchItemViewModel;

public final class SingleTextBinding2 extends ViewModelBinding3 {

    // udpate flag
    public long mDirtyFlags = -1;
    @NonNull
    public final TextView mboundView1;

    public SingleTextBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, views(bindingComponent, root));
    }

    private SingleTextBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass gets no views; the mViewModel used below is a superclass field.
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] views(DataBindingComponent bindingComponent, View root) {
        // Two tagged slots: index 0 is the root LinearLayout and index 1 the keyword TextView.
        return ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the keyword field registered in executeBindings. Only fieldId 0 marks it
        // dirty, and any other slot is ignored.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (86 == variableId) {
            // A value that is not a SearchItemViewModel throws here; null is allowed and later
            // blanks the text.
            this.mViewModel = (SearchItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a later change survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchItemViewModel viewModel = mViewModel;
        java.lang.String viewModelKeywordGetValue = null;
        long keywordFlags = dirtyFlags & 0x7L;

        if (keywordFlags != 0) {
            ObservableField<String> viewModelKeyword;
            if (viewModel != null) {
                // read viewModel.keyword
                viewModelKeyword = viewModel.keyword;
            } else {
                viewModelKeyword = null;
            }
            // Re-registering slot 0 on each pass follows the current view model's keyword field.
            // With a null view model or field, the old registration is dropped.
            updateRegistration(0, viewModelKeyword);
            if (viewModelKeyword != null) {
                // read viewModel.keyword.get()
                viewModelKeywordGetValue = viewModelKeyword.get();
            }
        }
        // batch finished
        if (keywordFlags != 0) {
            // Example: setting the keyword to "abc" fires slot 0 with fieldId 0, giving 0x1; 0x1 &
            // 0x7 is nonzero, so the text becomes abc. A null keyword or view model sets the text
            // to null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelKeywordGetValue);
        }
    }
}

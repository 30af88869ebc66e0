/*
 * Binds a web-view screen's title TextView to the observable title of a KitCustomWebViewViewModel,
 * and hands the web container and toolbar, found by id, to CustomWebViewBinding. Dirty bits: 0x1
 * title changed, 0x2 viewModel replaced, 0x4 full refresh. Any of them makes executeBindings
 * re-read the title and set it.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.home.vm.KitCustomWebViewViewModel;

public final class KitCustomWebViewBinding extends CustomWebViewBinding   {

    @Nullable
    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // web_parent goes to slot 2 and toolbar to slot 3; both carry no expression and are
        // located by id.
        sViewsWithIds.put(R.id.web_parent, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * mapBindings fills four slots: the tagged root and title at 0 and 1, and the two id-mapped
     * views at 2 and 3.
     */
    public KitCustomWebViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are mapped before the superclass constructor runs
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private KitCustomWebViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // This superclass takes root first and the binding component last; the web container and
        // toolbar come from the id-mapped slots.
        super(root, (LinearLayout) bindings[2], (Toolbar) bindings[3], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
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
        // Only id 12 is accepted; other ids return false and leave the dirty bits alone.
        if (12 == variableId) {
            this.viewModel = (com.lanbevan.home.vm.KitCustomWebViewViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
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
                // title.set reports fieldId 0, which marks 0x1.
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

    /**
     * Example: title.set("News") sets 0x1; 0x1 & 0x7 is nonzero, so the title is read again and
     * shown.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        ObservableField<String> ViewModelTitle = null;
        KitCustomWebViewViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = viewModel.title;
                }
                // Keeps local id 0 attached to the current title field; with no view model the
                // registration is dropped and the title stays null.
                updateRegistration(0, ViewModelTitle);

                if ((dirtyFlags & 0x7L) != 0) {
                        if (ViewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitle = ViewModelTitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null title shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

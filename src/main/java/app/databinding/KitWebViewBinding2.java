/*
 * Shows a KitWebViewViewModel's content string in the title text view and keeps it current. A new
 * view model (bit 2), a change to viewModel.content (slot 0, bit 1) and a full rebind (bit 4) all
 * lead into the same branch of executeBindings. That branch rereads content, registers for its
 * changes and sets the text.
 */
package app.databinding;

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

import app.R;
import com.lanbevan.home.vm.KitWebViewViewModel;

public final class KitWebViewBinding2 extends KitWebViewBinding {

    /**
     * The toolbar and the web parent have no bindings and are placed at indices 2 and 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView titleText;
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.web_parent, 3);
    }

    public KitWebViewBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the base binding.
    private KitWebViewBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The web parent and the toolbar go to the base class. The root at index 0 and the title
        // text at index 1 are handled here.
        super(root, (LinearLayout) bindings[3], (Toolbar) bindings[2], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside the single mask 0x7, so the first pass always sets the title.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 116 is accepted as the view model; other ids return false.
        if (116 == variableId) {
            this.viewModel = (KitWebViewViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // fieldId 0 is the notice an observable field sends when its value is set. It
                // raises bit 1 so the title is reread.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String viewModelContentGet = null;
        ObservableField<String> viewModelContent = null;
        KitWebViewViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any kind of change rereads content.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.content;
            }
            // Moves the slot 0 listener to the current content field, or drops it when there is no
            // view model.
            updateRegistration(0, viewModelContent);

            if (viewModelContent != null) {
                // read viewModel.content.get()
                viewModelContentGet = viewModelContent.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or content field sets null text.
            TextViewBindingAdapter.setText(this.titleText, viewModelContentGet);
        }
    }
}

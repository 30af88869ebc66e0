/*
 * Binds one group row to a SearchItemViewModel: the observable group's avatar and name fill an
 * image view and a text view, and the view model's click listener is set on the row container. A
 * new view model (setVariable), a change to the observed group (onFieldChange) or invalidateAll
 * each set a bit in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those
 * bits and writes only the views tied to them. Every read or write of mDirtyFlags happens under
 * the binding's own lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.common.vm.SearchItemViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

import ui.binding.ImageBindings;

public final class GroupItemBinding extends GroupItemBindingBase  {

    /**
     * Bits: 0x1 means the observed group changed, 0x2 means a new viewModel was set and 0x4 means
     * a full refresh. The field starts at -1, with every bit set, but the constructor replaces it
     * through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public GroupItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings gathers the 3 bound views into an array by binding position: 0 is the row
        // container, 1 the avatar image and 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // the views are mapped before the base constructor runs
    private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        // Starting with only the full-refresh bit means the first executeBindings writes every
        // view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone falls inside both masks used in
                // executeBindings and so already causes a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGroupAvatar = null;
        String viewModelGroupName = null;
        SearchItemViewModel viewModel = this.viewModel;
        GroupExtra androidxDatabindingViewDataBindingIfViewModelGroupGet = null;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<GroupExtra> viewModelGroup = null;

                if (viewModel != null) {
                    // read viewModel.group
                    viewModelGroup = viewModel.group;
                }
            // Registering under local id 0 moves the change listener to the current viewModel's
            // group field, and a null field drops the old listener. Changes reported through
            // onFieldChange(0, ...) therefore always belong to the bound view model.
            updateRegistration(0, viewModelGroup);

            if (viewModelGroup != null) {
                androidxDatabindingViewDataBindingIfViewModelGroupGet = viewModelGroup.get();
            }

            // A null viewModel, field or group leaves name and avatar null, and those nulls are
            // passed on to the views.
            if (androidxDatabindingViewDataBindingIfViewModelGroupGet != null) {
                // read viewModel.group.name
                viewModelGroupName = androidxDatabindingViewDataBindingIfViewModelGroupGet.getName();
                // read viewModel.group.avatar
                viewModelGroupAvatar = androidxDatabindingViewDataBindingIfViewModelGroupGet.getAvatar();
            }

            // After setVariable the flags are 0x2, so both the group and the listener are read.
            // After a group change they are 0x1, and 0x1 & 0x6 is 0, so the listener already on
            // the row is kept.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindings.loadCircleAvatar(this.mboundView1, viewModelGroupAvatar);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGroupName);
        }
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
        switch(variableId) {
            // 86 selects viewModel. Any other id returns false, so the caller knows this layout
            // has no such variable.
            case 86 :
                viewModel = (SearchItemViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(86);
                super.requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0, the whole-value change that ObservableField.set reports, marks
                // the group dirty. Returning true lets the base class schedule the rebind.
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
}

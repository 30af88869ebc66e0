/*
 * Binds a search-result row for a group. The view model's group observable supplies the avatar and
 * name, and the view model's click listener goes on the row layout. setVariable and onFieldChange
 * only set dirty bits and request a rebind; executeBindings takes the bits under the lock and
 * writes to the views. The click listener is a plain field with no change notification, so it is
 * bound again only when the view model itself changes or a full rebind runs.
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

import com.lanbevan.common.vm.SearchMoreItemViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

import ui.binding.ImageBindings;

public final class GroupItemBinding2 extends CommonViewModelBinding2 {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameText;
    // status bit flags
    public long dirtyFlags = -1L;

    public GroupItemBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Three slots from mapBindings: the root LinearLayout, the avatar image and the name text,
        // taken by position.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private GroupItemBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces a full pass. setVariable adds 0x2 and onFieldChange adds 0x1, and
            // mask 0x7 covers all three.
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
        // Only variable id 88 is accepted; any other id returns false and changes nothing.
        if (88 == variableId) {
            this.viewModel = (SearchMoreItemViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(88);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the group observable registered in executeBindings, and only a change with
        // field id 0 sets bit 0x1.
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
            // Snapshotting and zeroing under the lock keeps a change that arrives mid-pass from
            // being lost, because it sets its bit again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field viewModelGroupExtraGetName
        String viewModelGroupExtraGetName = null;
        // field viewModelGroupExtraGetAvatar
        String viewModelGroupExtraGetAvatar = null;
        // field viewModel.groupExtra
        ObservableField<GroupExtra> viewModelGroupExtra = null;
        // field viewModel.clickListener
        View.OnClickListener viewModelClickListener = null;
        // field viewModel.groupExtra.get()
        GroupExtra viewModelGroupExtraGet = null;
        // field viewModel
        SearchMoreItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // The observable is read from viewModel.group. With no view model it stays null
                // and the registration below is dropped.
                if (viewModel != null) {
                    // read viewModel.groupExtra
                    viewModelGroupExtra = viewModel.group;
                }
            // Moves the slot-0 listener onto the current group observable so that replacing its
            // value calls onFieldChange.
            updateRegistration(0, viewModelGroupExtra);


                if (viewModelGroupExtra != null) {
                    // read viewModel.groupExtra.get()
                    viewModelGroupExtraGet = viewModelGroupExtra.get();
                }


                // With no group value, the avatar and name are passed to the views as null.
                if (viewModelGroupExtraGet != null) {
                    // read viewModel.groupExtra.get().getAvatar()
                    viewModelGroupExtraGetAvatar = viewModelGroupExtraGet.getAvatar();
                    // read viewModel.groupExtra.get().getName()
                    viewModelGroupExtraGetName = viewModelGroupExtraGet.getName();
                }
            // Mask 0x6 leaves out bit 0x1, so a group change alone does not re-read the listener.
            // For example, flags 0x1 gives 0x1 & 0x6 = 0, and only the avatar and name are
            // rewritten.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model sets a null click listener on the row.
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar string, or null, is handed to ImageBindings.loadCircleAvatar.
            ImageBindings.loadCircleAvatar(this.avatarView, viewModelGroupExtraGetAvatar);
            TextViewBindingAdapter.setText(this.nameText, viewModelGroupExtraGetName);
        }
    }
}

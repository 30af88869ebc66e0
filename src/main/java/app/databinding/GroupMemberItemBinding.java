/*
 * Binds one selectable member row to a KickUserItem: the member's avatar and name fill an image
 * view and a text view, the observable selected flag drives a WindCheckBox, and the item's click
 * listener goes on the row. Two observables are watched, member under local id 0 and selected
 * under local id 1, and each has its own dirty bit, so a change to one refreshes only the views it
 * feeds. setVariable marks everything that depends on the item and invalidateAll marks everything.
 * executeBindings reads and clears the bits under the lock before it writes any view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.group.action.KickUserItem;

import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.kit.ui.widget.WindCheckBox;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class GroupMemberItemBinding extends GroupMemberItemBindingBase  {

    /**
     * Bits: 0x1 means member changed, 0x2 selected changed, 0x4 a new viewModel and 0x8 a full
     * refresh. Each mask in executeBindings combines one field bit with 0xc, which is viewModel or
     * refresh.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final WindCheckBox windCheckBox;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public GroupMemberItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 4 slots: 0 is the row, 1 the checkbox, 2 the avatar and 3 the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // the views are mapped before the base constructor runs
    private GroupMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        windCheckBox = (WindCheckBox) bindings[1];
        windCheckBox.setTag(null);
        mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask used in executeBindings, so a full refresh writes
                // every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelClickListener = null;
        GroupMemberExtra viewModelMemberGet = null;
        boolean viewModelSelectedGet = false;
        ObservableBoolean viewModelSelected = null;
        String viewModelMemberAvatar = null;
        KickUserItem viewModel = mViewModel;
        ObservableField<GroupMemberExtra> viewModelMember = null;

        if ((dirtyFlags & 0xfL) != 0) {

                    // The click listener is a plain field that is not observed, so only a new
                    // viewModel or a full refresh reads it again.
                    if ((dirtyFlags & 0xcL) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.clickListener
                                    viewModelClickListener = viewModel.clickListener;
                                }
                    }

                // 0xd is the member bit plus 0xc. Toggling selection sets only 0x2, and 0x2 & 0xd
                // is 0, so the avatar is not reloaded.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.member
                            viewModelMember = viewModel.member;
                        }
                        // The registration follows the read, so the listener sits on the current
                        // item's member field. A null viewModel registers null and drops the old
                        // listener.
                        updateRegistration(0, viewModelMember);


                        if (viewModelMember != null) {
                            // read viewModel.member.get()
                            viewModelMemberGet = viewModelMember.get();
                        }


                        // A null member leaves the avatar null, while the name setter below
                        // receives the member object even when it is null.
                        if (viewModelMemberGet != null) {
                            // read viewModel.member.get().avatar
                            viewModelMemberAvatar = viewModelMemberGet.getAvatar();
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected = viewModel.selected;
                        }
                        // Local id 1 routes changes to selected into onChangeViewModelSelected,
                        // which sets 0x2.
                        updateRegistration(1, viewModelSelected);


                        // With no viewModel or no selected field the value stays false, so the box
                        // is shown unchecked.
                        if (viewModelSelected != null) {
                            // read viewModel.selected.get()
                            viewModelSelectedGet = viewModelSelected.get();
                        }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.windCheckBox.setChecked(viewModelSelectedGet);
        }
        // Avatar and name are written together, since both come from the same member value.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindings.loadCircleAvatar(this.mboundView2, viewModelMemberAvatar);
            NameBindings.setGroupMemberName(this.mboundView3, viewModelMemberGet);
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
            // 42 selects viewModel and sets 0x4, which falls inside all three masks. Any other id
            // returns false.
            case 42 :
                mViewModel = (KickUserItem) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(42);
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
            // A change to member with fieldId 0 sets 0x1 and returns true so the base class
            // schedules a rebind.
            case 0 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                return onChangeViewModelSelected(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSelected(int fieldId) {
        // Only fieldId 0 counts as a change of selected. Other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}

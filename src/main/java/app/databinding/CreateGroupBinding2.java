/*
 * Binds a create-group screen's view model to its views. The groupName observable drives the edit
 * field's text, and the view model's click listener goes on the submit text. Text typed into the
 * field is written back to the observable. Setting the view model, a change on the registered
 * observable, or invalidateAll each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set, attaching the text watcher only on a full invalidation.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.group.vm.CreateGroupViewModel;

@SuppressWarnings("unchecked")
public final class CreateGroupBinding2 extends CreateGroupBinding  {

    /**
     * Maps the toolbar's view id to binding slot 3. As the constructor's casts show, the other
     * slots are 0 for the root layout, 1 for the submit text and 2 for the edit field, and
     * mapBindings locates them through layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener textInverseListener = new InverseBindingListener() {
        // Runs after each edit in the name field. It reads the current text and stores it into
        // viewModel.groupName, and does nothing when the view model or its groupName field is
        // null. The store notifies the slot-0 registration, which can set bit 0x1. The following
        // setText pass then meets identical text, and the library adapter skips writing unchanged
        // text.
        @Override
        public final void onChange() {
            // Inverse of viewModel.groupName.get()
            //         is viewModel.groupName.set(text of the edit field)
            String rviewModelgroupNameGet = TextViewBindingAdapter.getTextString(nameEditText);
            // viewModel.groupName
            ObservableField<String> viewModelGroupName = null;
            // viewModel
            CreateGroupViewModel viewModel = CreateGroupBinding2.this.viewModel;



            if (viewModel != null) {



                viewModelGroupName = viewModel.groupName;

                if (viewModelGroupName != null) {




                    viewModelGroupName.set(rviewModelgroupNameGet);
                }
            }
        }
    };
    /**
     * Bit 0x1 means the groupName observable changed, 0x2 that the view model was replaced, and
     * 0x4 a full invalidation. The initial -1 is overwritten by the invalidateAll call that ends
     * the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatEditText nameEditText;

    public CreateGroupBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills an array of 4 slots, taking the toolbar's
        // slot from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CreateGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (Toolbar) bindings[3]
        );
        // The tags served only to locate bound views during mapping, so they are reset once each
        // view is held in a field. setRootTag then marks the root with this binding.
        this.submitText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameEditText = (AppCompatEditText) bindings[2];
        this.nameEditText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings reads every value and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone enters every branch: each mask
                // tested in executeBindings (0x7, 0x6, 0x4) includes it.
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
        // Only variable id 129 is accepted, and it is stored as the view model; any other id
        // returns false and changes nothing. Bit 0x2 makes the next pass reread the click listener
        // and groupName without reattaching the watcher.
        if (129 == variableId) {
            this.viewModel = (CreateGroupViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(129);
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
                // Local field 0 is the groupName observable registered in executeBindings. Only a
                // whole-object notification (BR._all) sets bit 0x1, and returning true tells the
                // base class to schedule a rebind.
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
            // The bits are copied and cleared together under the lock, so a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.createClickListener
        View.OnClickListener viewModelCreateClickListener = null;
        // viewModel.groupName.get()
        String viewModelGroupNameGet = null;
        // viewModel
        CreateGroupViewModel viewModel = this.viewModel;
        // viewModel.groupName
        ObservableField<String> viewModelGroupName = null;


        // Example: after only a groupName change the bits are 0x1. 0x1 & 0x7 is nonzero, so the
        // text is reread. 0x1 & 0x6 is 0, so the click listener is left as set. 0x1 & 0x4 is 0, so
        // the watcher is not installed again.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.createClickListener
                            viewModelCreateClickListener = viewModel.createClickListener;
                        }
                }

                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.groupName;
                }
                // Registers slot 0 against the current groupName field, or null when the view
                // model or field is missing. This keeps onFieldChange tied to whichever observable
                // the bound view model now holds.
                updateRegistration(0, viewModelGroupName);

                if (viewModelGroupName != null) {
                    // read viewModel.groupName.get()
                    viewModelGroupNameGet = viewModelGroupName.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.submitText.setOnClickListener(viewModelCreateClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.nameEditText, viewModelGroupNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on full invalidation. The before, on and after callbacks are all
            // null, so textInverseListener is the only reaction to edits.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
    }
}

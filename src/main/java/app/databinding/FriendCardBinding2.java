/*
 * Binds a search-result row of three views (a container, a circular avatar and a nickname) to the
 * SearchMoreItemViewModel held in viewModel. Each kind of change sets its own bit in mDirtyFlags:
 * onFieldChange sets 0x1 when the observed friend field fires, setVariable sets 0x2 when the model
 * is replaced, and invalidateAll sets 0x4. requestRebind then leads to executeBindings, which
 * takes and clears the bits under the lock and refreshes only the views those bits cover.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import com.lanbevan.common.vm.SearchMoreItemViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

public final class FriendCardBinding2 extends CommonItemBinding   {

    // views
    @NonNull
    public final android.widget.LinearLayout containerView;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView nicknameView;

    /**
     * mapBindings gathers the three tagged views of root into an array indexed 0 to 2, which the
     * private constructor reads into the final view fields.
     */
    public FriendCardBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are mapped before the superclass constructor runs
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FriendCardBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        this.containerView = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding marker mapBindings used to locate that view.
        this.containerView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        setRootTag(root);
        // Marks everything stale, so the first executeBindings fills all three views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks executeBindings tests (0x6 and 0x7), so a full
                // refresh reaches the listener as well as the avatar and name.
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
        // Only id 88 is accepted; any other id changes nothing and returns false, so the caller
        // can tell the variable is not part of this layout.
        if (88 == variableId) {
            this.viewModel = (SearchMoreItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            case 0 :
                // fieldId 0 is the whole-value change an ObservableField reports on set; it marks
                // only 0x1, the friend-driven views.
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
     * Example: after friend.set(f) only 0x1 is dirty; 0x1 & 0x6 is 0, so the click listener is
     * left as it was, while 0x1 & 0x7 is nonzero, so avatar and name reload from f.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock lets changes that arrive during this pass set fresh
            // bits for the next one instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFriendAvatar = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        FriendExtra viewModelFriend = null;
        SearchMoreItemViewModel viewModel = this.viewModel;
        ObservableField<FriendExtra> ViewModelFriend = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.friend
                    ViewModelFriend = viewModel.friend;
                }
                // Points local id 0 at the current friend field so its notifications reach
                // onFieldChange case 0; with no view model the field is null and the earlier
                // registration is dropped.
                updateRegistration(0, ViewModelFriend);

                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clickListener
                            viewModelClickListener = viewModel.clickListener;
                        }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                        if (ViewModelFriend != null) {
                            // read viewModel.friend.get()
                            viewModelFriend = ViewModelFriend.get();
                        }

                        if (viewModelFriend != null) {
                            // read viewModel.friend.get().avatar
                            viewModelFriendAvatar = viewModelFriend.getAvatar();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model leaves the container with a null listener.
            this.containerView.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, no friend field or an empty field, both adapters receive null.
            ImageBindings.loadCircleAvatar(this.avatarView, viewModelFriendAvatar);
            NameBindings.setFriendName(this.nicknameView, viewModelFriend);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

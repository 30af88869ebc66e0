/*
 * Binds a friend search result row, meaning a clickable root layout, a circular avatar and a name,
 * from a SearchFriendItem view model. setVariable and onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, reads only the view model parts
 * they cover, and pushes those values to the views. Each pass re-subscribes the friendExtra
 * ObservableField through registration slot 0, so later changes to it come back through
 * onFieldChange. The methods here read and write mDirtyFlags only inside synchronized (this).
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

import com.selmetix.imlib.db.inner.FriendExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import app.user.binding.SearchFriendItem;

public final class FriendItemBinding5 extends PlainDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    /**
     * Bit 0x1 marks a friendExtra change, 0x2 a new view model and 0x4 a full invalidation.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll replaces the value
     * with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FriendItemBinding5(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // the views are mapped once and handed on here
    private FriendItemBinding5(View root, DataBindingComponent bindingComponent, Object[] os) {

        super(bindingComponent, root);

        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        avatarView = (ImageView) os[1];
        avatarView.setTag(null);
        nameView = (TextView) os[2];
        nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 122 is accepted. Any other id returns false, so the caller can tell
        // that the variable is not bound by this layout.
        if (122 == variableId) {
            this.mViewModel = (SearchFriendItem) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(122);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // viewModel.friendExtra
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFriendExtraAvatar = null;
        android.view.View.OnClickListener viewModelProfileClick = null;
        FriendExtra viewModelFriendExtraGet = null;
        ObservableField<FriendExtra> viewModelFriendExtra = null;
        SearchFriendItem viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 covers a new view model or a full invalidation. For example, with flags 0x1
            // (friendExtra changed), 0x1 & 0x6 = 0, so the click listener is left alone and only
            // the avatar and name are rebound.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {

                    // read viewModel::profileClick
                    viewModelProfileClick = viewModel.profileClick;
            }
            if (((dirtyFlags & 0x7L) != 0)) {

                    // read viewModel::friendExtra
                    viewModelFriendExtra = (viewModel != null) ? viewModel.friendExtra : null;
                // This keeps slot 0 pointed at the current view model's field, so a field
                // belonging to a replaced view model no longer reaches onFieldChange.
                updateRegistration(0, viewModelFriendExtra);


                if (viewModelFriendExtra != null) {
                    // read viewModel.friendExtra.get()
                    viewModelFriendExtraGet = viewModelFriendExtra.get();
                }


                if (viewModelFriendExtraGet != null) {
                    // read viewModel.friendExtra.get().avatar
                    viewModelFriendExtraAvatar = viewModelFriendExtraGet.getAvatar();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rootLayout.setOnClickListener(viewModelProfileClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindings.loadCircleAvatar(this.avatarView, viewModelFriendExtraAvatar);
            NameBindings.setFriendName(this.nameView, viewModelFriendExtraGet);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns the value rather than ORing it in. Bit 0x4 on its own falls inside
            // every mask executeBindings tests, so this single bit forces a full rebind.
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
        }
        return false;
    }
}

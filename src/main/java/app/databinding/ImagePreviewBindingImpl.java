/*
 * Binds a RegisterAvatarItemViewModel to a single ImageView: its click listener comes from the
 * view model and its image is a circular avatar loaded from the avatar field's image path.
 * setVariable and onFieldChange only set bits in dirtyFlags and request a rebind; executeBindings
 * takes and clears the bits under the lock and updates just what they cover. The bits are 0x1
 * avatar field changed, 0x2 view model replaced and 0x4 full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.wind.account.RegisterAvatarItemViewModel;
import app.chat.SortableImage;
import ui.binding.ImageBindings;

public final class ImagePreviewBindingImpl extends ViewModelBinding4  {


    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x4, which matches both
     * masks 0x6 and 0x7.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ImageView imageView;

    public ImagePreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A one-slot bindings array with no id lookup table; slot 0 holds the ImageView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ImagePreviewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        this.imageView = ((ImageView) bindings[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so listener and avatar are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 128 is accepted; bit 0x2 lies in both 0x6 and 0x7, so a new view model
        // resets the listener and reloads the avatar. Other ids return false.
        if (128 == variableId) {
            this.viewModel = (RegisterAvatarItemViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(128);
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
                // field id 0 stands for any change of the observed field
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Copy and zero under the lock so changes during the bind are kept for the next pass.
            this.dirtyFlags = 0;
        }
        RegisterAvatarItemViewModel ViewModel = this.viewModel;
        View.OnClickListener ViewModelClickListener = null;
        SortableImage ViewModelAvatarGet = null;
        String ViewModelAvatarGetImagePath = null;
        ObservableField<SortableImage> ViewModelAvatar = null;

        // Example: flags 0x1 (avatar changed) give 0x1 & 0x6 = 0, so the click listener is not
        // touched, while 0x1 & 0x7 reloads the image.
        if ((dirtyFlags & 0x6L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.clickListener
                    ViewModelClickListener = ViewModel.clickListener;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.avatar
                    ViewModelAvatar = ViewModel.avatar;
                }
            // With no view model this passes null, which drops any earlier observation in slot 0.
            updateRegistration(0, ViewModelAvatar);


                if (ViewModelAvatar != null) {
                    // read ViewModel.avatar.get()
                    ViewModelAvatarGet = ViewModelAvatar.get();
                }


                // Any missing link in view model, field or image leaves the path null, and
                // loadCircleAvatar is still called with null.
                if (ViewModelAvatarGet != null) {
                    // read ViewModel.avatar.get().getImagePath()
                    ViewModelAvatarGetImagePath = ViewModelAvatarGet.getImagePath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setOnClickListener(ViewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindings.loadCircleAvatar(this.imageView, ViewModelAvatarGetImagePath);
        }
    }
}

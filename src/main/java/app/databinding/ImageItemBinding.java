/*
 * Binds one MomentPostItem to an image cell with two images, a frame and a delete icon. Setting
 * the item, a change in its observable imageFile, or invalidateAll each set a bit in mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits under the lock and moves
 * the observer to the current imageFile. It then applies the click listeners, visibility and a
 * square size, and shows either a placeholder or the chosen file.
 */
package app.databinding;

import app.kit.res.R;

import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.moment.item.MomentPostItem;
import app.track.UserSession;
import storage.AppStorage;
import com.bumptech.glide.Glide;

import java.io.File;

public final class ImageItemBinding extends ImageFrameBinding {

    @NonNull
    public final ImageView deleteIcon;
    /**
     * Bit 0x1 marks an imageFile change, 0x2 a new item and 0x4 a full invalidation; the starting
     * value of -1 has every bit set.
     */
    public long mDirtyFlags = -1L;

    public ImageItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings gathers the four tagged views of the layout into an array indexed by their
        // tag number.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ImageItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (FrameLayout) bindings[0]);
        // Clearing the tags that were used to locate the views leaves setRootTag as the only link
        // between the views and this binding.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.container.setTag(null);
        this.deleteIcon = (ImageView) bindings[3];
        this.deleteIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, the item's imageFile, is the only observable registered; fieldId 0 is how a
        // whole-field set() is reported.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 75 is handled; the cast throws ClassCastException for a value that is
        // not a MomentPostItem, while null is stored as is.
        if (75 == variableId) {
            this.mImageState = (MomentPostItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(75);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags inside the lock means a change that lands during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MomentPostItem imageState = this.mImageState;
        View.OnClickListener imageStateImageRemoveListener = null;
        long changedFlags = dirtyFlags & 0x7L;
        View.OnClickListener imageStateImagePickListener;
        File imageStateImageFile;
        int imageStateImageFileInt810Int0;

        if (changedFlags != 0) {
            // Listeners are read only for a new item or a full pass (0x6); an imageFile change
            // alone leaves the current listeners in place.
            if ((dirtyFlags & 0x6L) != 0 && imageState != null) {
                imageStateImageRemoveListener = imageState.imageRemoveListener;
                imageStateImagePickListener = imageState.imagePickListener;
            } else {
                imageStateImageRemoveListener = null;
                imageStateImagePickListener = null;
            }
            ObservableField<File> imageFileField;
            if (imageState != null) {
                imageFileField = imageState.imageFile;
            } else {
                imageFileField = null;
            }

            // Moves observer slot 0 to the current item's imageFile and drops the previous one; a
            // null field just unregisters the slot.
            updateRegistration(0, imageFileField);

            if (imageFileField != null) {
                imageStateImageFile = imageFileField.get();
            } else {
                imageStateImageFile = null;
            }

            boolean imageStateImageFileJavaIoFilePathBoolean =
                    AppStorage.notEmpty(imageStateImageFile != null ? imageStateImageFile.getPath() : null);

            if (changedFlags != 0) {
                if (imageStateImageFileJavaIoFilePathBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The delete icon is VISIBLE when AppStorage.notEmpty accepts the path and GONE
            // otherwise.
            imageStateImageFileInt810Int0 =
                    imageStateImageFileJavaIoFilePathBoolean ? View.VISIBLE : View.GONE;
        } else {
            imageStateImageFile = null;
            imageStateImagePickListener = null;
            imageStateImageFileInt810Int0 = View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The left image carries the remove listener and the right image carries the pick
            // listener.
            this.leftImage.setOnClickListener(imageStateImageRemoveListener);
            this.rightImage.setOnClickListener(imageStateImagePickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null file or an empty path counts as no image: the left image is hidden and the
            // right image shows the camera placeholder.
            boolean noImage = imageStateImageFile == null || TextUtils.isEmpty(imageStateImageFile.getPath());
            ImageView leftImage = this.leftImage;
            if (noImage) {
                leftImage.setVisibility(View.GONE);
            } else {
                leftImage.setVisibility(View.VISIBLE);
            }
            ImageView rightImage = this.rightImage;
            // Square cell sized to a third of the screen width
            Size screenSize = UserSession.getScreenSize(rightImage.getContext());
            ViewGroup.LayoutParams layoutParams = rightImage.getLayoutParams();
            // Uses integer division, so a screen 1080 px wide gives 1080 / 3 - 20 = 340 px for
            // both width and height.
            layoutParams.width = screenSize.getWidth() / 3 - 20;
            layoutParams.height = screenSize.getWidth() / 3 - 20;
            rightImage.setLayoutParams(layoutParams);
            if (noImage) {
                rightImage.setImageResource(R.mipmap.ic_moment_post_item_camera);
            } else {
                // Glide loads the chosen file into the right image in the background.
                Glide.with(rightImage).load(imageStateImageFile).into(rightImage);
            }
            this.deleteIcon.setVisibility(imageStateImageFileInt810Int0);
        }
    }

}

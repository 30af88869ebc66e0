/*
 * Binds one entry of a zip message detail list: from the item's observable messageExtra it sets a
 * file icon, file name, file size, a circular avatar, a sender name and a bottom time. setVariable
 * replaces the item and onFieldChange reports changes to messageExtra; both set a dirty bit and
 * request a rebind. Every view depends on that one value, so executeBindings uses a single mask
 * and any change rewrites all six views.
 */
package app.databinding;

import app.generated.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;
import com.selmetix.imlib.db.entity.MessageExtra;
import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class MessageZipDetailItemBinding2 extends AvatarTextItemBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The file parent has an id but no binding expression, so mapBindings places it in slot 7
        // by id; it is not passed on or kept here.
        sViewIds.put(R.id.message_zip_message_detail_item_file_parent, 7);
    }
    // views
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView fileSize;

    public MessageZipDetailItemBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: tagged views at 0 to 6 and the id-only parent at 7.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    // the views are mapped before the superclass constructor receives them
    private MessageZipDetailItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1, 2 and 6 become the inherited iconImage, titleText and subtitleText; slots 3 to
        // 5 are the file views kept by this class.
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fileIcon = (ImageView) bindings[3];
        this.fileIcon.setTag(null);
        this.fileName = (TextView) bindings[4];
        this.fileName.setTag(null);
        this.fileSize = (TextView) bindings[5];
        this.fileSize.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, the full-rebind bit.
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
        // 118 is this layout's id for viewModel; other ids return false. 0x2 marks the item
        // replaced.
        if (118 == variableId) {
            this.mViewModel = (ZipMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(118);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the messageExtra field, is registered, and only field id 0 sets its bit.
        switch (localFieldId) {
            case 0 :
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long viewModelMessageExtraGetTime = 0;
        String viewModelMessageExtraGetAvatar = null;
        ZipMessageItem viewModel = mViewModel;
        MessageExtra viewModelMessageExtraGet = null;
        ObservableField<MessageExtra> viewModelMessageExtra = null;

        // 0x7 covers messageExtra, the item and full rebind, which is every bit this class sets.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageExtra
                        viewModelMessageExtra = viewModel.messageExtra;
                    }
                    // Registration follows the current item's field; with a null item the old
                    // listener is dropped.
                    updateRegistration(0, viewModelMessageExtra);


                    if (viewModelMessageExtra != null) {
                        // read viewModel.messageExtra.get()
                        viewModelMessageExtraGet = viewModelMessageExtra.get();
                    }


                    // With no extra, time stays 0 and avatar stays null, and these defaults reach
                    // the adapters along with the null extra itself.
                    if (viewModelMessageExtraGet != null) {
                        // read viewModel.messageExtra.get().getTime()
                        viewModelMessageExtraGetTime = viewModelMessageExtraGet.getTime();
                        // read viewModel.messageExtra.get().getAvatar()
                        viewModelMessageExtraGetAvatar = viewModelMessageExtraGet.getAvatar();
                    }
        }
        // Each adapter gets the whole extra or a value read from it, so one messageExtra change
        // refreshes all six views together.
        if ((dirtyFlags & 0x7L) != 0) {

            MessageBindingAdapters.setFileMessageIcon(this.fileIcon, viewModelMessageExtraGet);
            MessageBindingAdapters2.setFileName(this.fileName, viewModelMessageExtraGet);
            MessageBindingAdapters2.setFileSize(this.fileSize, viewModelMessageExtraGet);
            ImageBindings.loadCircleAvatar(this.iconImage, viewModelMessageExtraGetAvatar);
            NameBindings.setMessageName(this.titleText, viewModelMessageExtraGet);
            MessageBindingAdapters2.setBottomTime(this.subtitleText, viewModelMessageExtraGetTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageExtra
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

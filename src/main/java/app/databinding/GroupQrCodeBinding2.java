/*
 * Binds a group QR code screen: group name, share text, QR bitmap and two action listeners, all
 * from one GroupQRCodeViewModel. Three observable fields, groupExtra, qrBitmap and shareText, are
 * registered as local fields 0 to 2 and raise dirty bits 0x1, 0x2 and 0x4. setVariable sets 0x8
 * and invalidateAll sets 0x10. executeBindings reads and re-registers each field only when its own
 * bit or one of the top two is set, then updates just the views that depend on it, so one field
 * changing leaves the others alone.
 */
package app.databinding;

import app.resources.main.R;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbevan.group.vm.GroupQRCodeViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

public final class GroupQrCodeBinding2 extends GroupQrCodeBinding  {

    /**
     * The toolbar and the QR code parent layout are found by id and placed in slots 6 and 7, which
     * the constructor hands to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final TextView firstActionView;
    @NonNull
    public final ImageView qrCodeView;
    @NonNull
    public final TextView secondActionView;
    @NonNull
    public final android.widget.TextView numberView;
    @NonNull
    public final android.widget.TextView nameView;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.kit_group_qr_code_parent, 7);
    }

    public GroupQrCodeBinding2(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Eight slots: 0 the root, 1 the name, 2 the share text, 3 the QR image, 4 and 5 the two
        // action views, 6 and 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GroupQrCodeBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(root, 
            (android.widget.LinearLayout) bindings[7]
        , 
            (androidx.appcompat.widget.Toolbar) bindings[6]
        , bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.firstActionView = (TextView) bindings[4];
        this.firstActionView.setTag(null);
        this.qrCodeView = (ImageView) bindings[3];
        this.qrCodeView.setTag(null);
        this.secondActionView = (TextView) bindings[5];
        this.secondActionView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.numberView = (android.widget.TextView) bindings[2];
        this.numberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (54 == variableId) {
            this.mViewModel = (GroupQRCodeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(54);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration order in executeBindings: 0 is groupExtra, 1 is
        // qrBitmap, 2 is shareText; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupExtra((androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.GroupExtra>) object, fieldId);
            case 1 :
                return onChangeViewModelQrBitmap(fieldId);
            case 2 :
                return onChangeViewModelShareText(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupExtra(androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.GroupExtra> ViewModelGroupExtra, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 marks the qrBitmap bit 0x2 and returns true; the observable itself is not
     * needed to do that.
     */
    public final boolean onChangeViewModelQrBitmap(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for shareText, which marks bit 0x4.
     */
    public final boolean onChangeViewModelShareText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        android.view.View.OnClickListener viewModelResetClickListener = null;
        java.lang.String viewModelGroupExtraGetName = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelQrBitmap = null;
        android.view.View.OnClickListener viewModelSaveClickListener = null;
        android.graphics.Bitmap viewModelQrBitmapGet = null;
        GroupExtra viewModelGroupExtraGet = null;
        java.lang.String viewModelShareTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareText = null;
        androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.GroupExtra> viewModelGroupExtra = null;
        GroupQRCodeViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so when no flag is set, as on a second
        // executeBindings with no change in between, nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means a new view model or invalidate-all: the two listeners are plain fields
            // rather than observables, so only those bits can change them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetClickListener
                        viewModelResetClickListener = viewModel.resetClickListener;
                        // read viewModel.saveClickListener
                        viewModelSaveClickListener = viewModel.saveClickListener;
                    }
            }
            // 0x19 adds the groupExtra bit; for example, a groupExtra change gives 0x1 & 0x19 = 1,
            // so the name is read again, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so bitmap and
            // share text stay untouched.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.groupExtra
                        viewModelGroupExtra = viewModel.groupExtra;
                    }
                    // Each observable keeps its own registration index; passing another field
                    // under index 0 would replace the groupExtra registration.
                    updateRegistration(0, viewModelGroupExtra);


                    if (viewModelGroupExtra != null) {
                        // read viewModel.groupExtra.get()
                        viewModelGroupExtraGet = viewModelGroupExtra.get();
                    }


                    if (viewModelGroupExtraGet != null) {
                        // read viewModel.groupExtra.get().name
                        viewModelGroupExtraGetName = viewModelGroupExtraGet.getName();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.qrBitmap
                        viewModelQrBitmap = viewModel.qrBitmap;
                    }
                    // The bitmap registration only moves to a new view model's field when 0x8 or
                    // 0x10 is set, which setVariable and invalidateAll supply.
                    updateRegistration(1, viewModelQrBitmap);


                    if (viewModelQrBitmap != null) {
                        // read viewModel.qrBitmap.get()
                        viewModelQrBitmapGet = viewModelQrBitmap.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shareText
                        viewModelShareText = viewModel.shareText;
                    }
                    updateRegistration(2, viewModelShareText);


                    if (viewModelShareText != null) {
                        // read viewModel.shareText.get()
                        viewModelShareTextGet = viewModelShareText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelGroupExtraGetName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // numberView receives the share text; with a null view model or field it gets null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, viewModelShareTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null bitmap clears the image shown.
            this.qrCodeView.setImageBitmap(viewModelQrBitmapGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // firstActionView receives the reset listener and secondActionView the save listener.
            this.firstActionView.setOnClickListener(viewModelResetClickListener);
            this.secondActionView.setOnClickListener(viewModelSaveClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.groupExtra
        flag 1 (0x2L): viewModel.qrBitmap
        flag 2 (0x4L): viewModel.shareText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

/*
 * Binds a QR-scan layout to a QRScanViewModel whose only bound value is the flashlightOn flag. The
 * flashlight button shows the open-flash image when the flag is true and the plain flash image
 * otherwise. Bit 0x1 (flag changed), 0x2 (new model) and 0x4 (full invalidation) all lead to the
 * same single image update in executeBindings.
 */
package app.databinding;

import app.main.res.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public final class QRScanBinding2 extends QRScanBinding {

    public QRScanBinding2(@NonNull View view, @Nullable DataBindingComponent component) {
        // Five views are mapped: 0 is the root ConstraintLayout, 1 is found by its binding tag,
        // and 2 to 4 (scanner, toolbar and an image) are found by id through sViewsWithIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private QRScanBinding2(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (ImageView) bindings[4], (Toolbar) bindings[3], (ZXingView) bindings[2]);
        this.flashlightButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.kit_scan_qr_code, 4);
    }
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x4.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 129 is accepted; other ids return false.
        if (129 == variableId) {
            mViewModel = (com.selmetix.kit.vm.QRScanViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the flashlightOn observable, is registered, so other slots report no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        // viewModel.flashlightOn changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-value change (fieldId 0) marks the flag dirty.
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelFlashlightOnGet = false;
        int viewModelFlashlightOnGetViewMipmapIcKitScanFlashViewMipmapIcKitScanFlashOpen = 0;
        com.selmetix.kit.vm.QRScanViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelFlashlightOn = null;

        // Mask 0x7 covers all three bits, so a flag toggle alone (0x1) recomputes the icon just as
        // a new model does.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.flashlightOn
                        viewModelFlashlightOn = viewModel.flashlightOn;
                    }
                    // Slot 0 follows the current model's flashlightOn, or is dropped when the
                    // model is null.
                    updateRegistration(0, viewModelFlashlightOn);


                    // With no model the flag stays false, so the plain flash icon is shown.
                    if (viewModelFlashlightOn != null) {
                        // read viewModel.flashlightOn.get()
                        viewModelFlashlightOnGet = viewModelFlashlightOn.get();
                    }


                // read viewModel.flashlightOn.get() ? R.mipmap.ic_kit_scan_flash_open : R.mipmap.ic_kit_scan_flash
                viewModelFlashlightOnGetViewMipmapIcKitScanFlashViewMipmapIcKitScanFlashOpen = ((viewModelFlashlightOnGet) ? (R.mipmap.ic_kit_scan_flash_open) : (R.mipmap.ic_kit_scan_flash));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same mask gates the update, so the computed resource is applied on every pass
            // that has any bit set.
            this.flashlightButton.setImageResource(viewModelFlashlightOnGetViewMipmapIcKitScanFlashViewMipmapIcKitScanFlashOpen);
        }
    }
}

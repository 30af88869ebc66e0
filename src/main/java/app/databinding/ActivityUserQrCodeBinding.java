/*
 * Connects the user QR-code layout to a UserQRCodeViewModel and its three observable fields: user,
 * qrCode and tip. Each field has its own local field id and dirty bit. onFieldChange turns a local
 * field id into that bit, and setVariable marks the view-model bit. executeBindings refreshes only
 * the views whose bits, or the view-model and full-refresh bits, are set. Each pass re-registers
 * the fields it reads, so later changes to them trigger the next rebind.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserQRCodeViewModel;
import com.selmetix.imlib.db.entity.UserEntity;

import app.R;
import ui.binding.ImageBindings;

/**
 * Binds the user's QR code screen (layout activity_user_qr_code): avatar and name of the user,
 * the QR bitmap, the tip line and the save button. Local fields: 0 user, 1 qrCode, 2 tip. Bits:
 * 0x1 user, 0x2 qrCode, 0x4 tip, 0x8 the view model, 0x10 a full refresh.
 */
public final class ActivityUserQrCodeBinding extends UserQRCodeBinding {

    /**
     * Only the toolbar and container are found by id, as slots 1 and 2. The avatar, name, QR
     * image, tip and save button fill slots 3 to 7 from mapBindings, giving 8 slots with the root
     * at slot 0.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.user_qr_code_container, 2);
    }

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView saveButton;

    /**
     * Starts with every bit set. invalidateAll in the constructor replaces it with the
     * full-refresh bit 0x10.
     */
    public long dirtyFlags = -1;

    public ActivityUserQrCodeBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private ActivityUserQrCodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[2], (Toolbar) bindings[1], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        avatarImage = (ImageView) bindings[3];
        avatarImage.setTag(null);
        nameText = (TextView) bindings[4];
        nameText.setTag(null);
        qrImage = (ImageView) bindings[5];
        qrImage.setTag(null);
        tipText = (TextView) bindings[6];
        tipText.setTag(null);
        saveButton = (TextView) bindings[7];
        saveButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 128 is the only variable this layout accepts; any other id is refused.
        if (variableId != 128) {
            return false;
        }
        mViewModel = (UserQRCodeViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts local fields 0 to 2 only when the field id is 0. The bit is 1 shifted by the
        // local id, so the tip (2) sets 0x4.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        UserQRCodeViewModel viewModel = mViewModel;
        // 0x19 is the user bit, the view-model bit and the full-refresh bit. A change to qrCode or
        // tip alone does not reload the avatar.
        if ((flags & 0x19L) != 0) {
            ObservableField<UserEntity> userField = viewModel != null ? viewModel.user : null;
            updateRegistration(0, userField);
            UserEntity user = userField != null ? userField.get() : null;
            ImageBindings.loadCircleAvatar(avatarImage, user != null ? user.getAvatar() : null);
            nameText.setText(user != null ? user.getName() : null);
        }
        // 0x1a is the qrCode bit, the view-model bit and the full-refresh bit. A null field or
        // value clears the image.
        if ((flags & 0x1aL) != 0) {
            ObservableField<Bitmap> qrField = viewModel != null ? viewModel.qrCode : null;
            updateRegistration(1, qrField);
            qrImage.setImageBitmap(qrField != null ? qrField.get() : null);
        }
        // 0x1c is the tip bit, the view-model bit and the full-refresh bit.
        if ((flags & 0x1cL) != 0) {
            ObservableField<String> tipField = viewModel != null ? viewModel.tip : null;
            updateRegistration(2, tipField);
            tipText.setText(tipField != null ? tipField.get() : null);
        }
        // The save listener depends only on the view model, so only 0x8 or 0x10 set it again.
        if ((flags & 0x18L) != 0) {
            saveButton.setOnClickListener(viewModel != null ? viewModel.saveClick : null);
        }
    }
}

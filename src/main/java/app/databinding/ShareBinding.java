/*
 * Binds a sharing screen's view model to a QR image and three text labels; the other share targets
 * and layout parts are handed to the base class but no binding here updates them. Four
 * observables, the QR bitmap, account, version name and QR content, each own one dirty bit.
 * setVariable, onFieldChange and invalidateAll set bits and request a rebind, and executeBindings
 * clears the mask under the lock and refreshes only the views whose bits are set.
 */
package app.databinding;

import app.main.res.R;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.common.vm.SharedAppViewModel;

public final class ShareBinding extends SharedAppBinding {
    /**
     * Bits: 0x1 qrCode, 0x2 account, 0x4 versionName, 0x8 qrContent, 0x10 view model replaced,
     * 0x20 full invalidation; guarded by this object's lock.
     */
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.kit_common_shared_parent, 6);
        viewIds.put(R.id.kit_common_shared_card_top, 7);
        viewIds.put(R.id.kit_common_shared_card_line1, 8);
        viewIds.put(R.id.kit_common_shared_bottom_parent, 9);
        viewIds.put(R.id.kit_common_shared_line1, 10);
        viewIds.put(R.id.kit_common_shared_line2, 11);
        viewIds.put(R.id.kit_common_shared_line3, 12);
        viewIds.put(R.id.kit_common_shared_line4, 13);
        viewIds.put(R.id.kit_common_shared_wechat, 14);
        viewIds.put(R.id.kit_common_shared_wechat_tv, 15);
        viewIds.put(R.id.kit_common_shared_wechat_moment, 16);
        viewIds.put(R.id.kit_common_shared_wechat_moment_tv, 17);
        viewIds.put(R.id.kit_common_shared_download, 18);
        viewIds.put(R.id.kit_common_shared_download_tv, 19);
        viewIds.put(R.id.kit_common_shared_tencent, 20);
        viewIds.put(R.id.kit_common_shared_tencent_tv, 21);
        viewIds.put(R.id.kit_common_shared_tencent_zone, 22);
        viewIds.put(R.id.kit_common_shared_tencent_zone_tv, 23);
    }
    public ShareBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // 24 is the slot count, one more than the highest index placed in viewIds.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 24, null, viewIds));
    }

    private ShareBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
        // Views that only the layout uses (bottom parent, card parts, guidelines, share texts)
        // are mapped but not kept.
        super(dataBindingComponent, view, (TextView) mapBindings[1], (ImageView) mapBindings[3], (TextView) mapBindings[2],
                (TextView) mapBindings[4], (ImageView) mapBindings[18], (FrameLayout) mapBindings[6], (ImageView) mapBindings[20],
                (ImageView) mapBindings[22], (ImageView) mapBindings[14], (ImageView) mapBindings[16],
                (Toolbar) mapBindings[5]);
        this.dirtyFlags = -1L;
        // Only the four bound views and the root had binding tags, so only their tags are cleared.
        this.captionText.setTag(null);
        this.qrImage.setTag(null);
        this.labelText.setTag(null);
        this.nameText.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.setRootTag(view);
        // Overwrites the -1 above with only 0x20 and schedules the first executeBindings.
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is read and reset in one locked step so a change flagged during the view
            // updates is kept for the next pass.
            this.dirtyFlags = 0L;
        }
        final SharedAppViewModel viewModel = this.viewModel;
        String label = null;
        Bitmap qrBitmap = null;
        String name = null;
        String caption = null;
        // Example: a new QR bitmap sets 0x1 through onFieldChange, so only the 0x31 block reads
        // qrCode and only qrImage is updated; a new view model (0x10) matches every inner mask and
        // refreshes all four views.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableField<Bitmap> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.qrCode;
                }
                // Local ids 0 to 3 used here are the n values onFieldChange later receives for
                // qrCode, account, versionName and qrContent.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    qrBitmap = observableField.get();
                }
            }
            // account feeds nameText, versionName feeds captionText and qrContent feeds labelText,
            // each through its own bit.
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.account;
                }
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    name = observableField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.versionName;
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    caption = observableField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.qrContent;
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    label = observableField.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.captionText, caption);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // When the view model or qrCode is null, qrBitmap stays null and null is what
            // setImageBitmap receives.
            this.qrImage.setImageBitmap(qrBitmap);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Case 3 sets 0x8 (qrContent), 2 sets 0x4 (versionName), 1 sets 0x2 (account) and 0 sets
        // 0x1 (qrCode), each only when the field id is 0; anything else returns false.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.markLabelDirty(n2);
            }
            case 2: {
                return this.markCaptionDirty(n2);
            }
            case 1: {
                return this.markNameDirty(n2);
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
    public final boolean markCaptionDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean markLabelDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean markNameDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (91 != n) {
            b = false;
        }
        else {
            this.viewModel = (SharedAppViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(91);
            super.requestRebind();
        }
        return b;
    }
}

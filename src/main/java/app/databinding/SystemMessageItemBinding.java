/*
 * Binds a system-style message row to a MassMessageItemViewModel. Its extra field supplies the
 * text of messageText, and its lastUpdate value supplies the text of the inherited textView. Bits
 * 0x1 and 0x2 track those two observables (slots 0 and 1), 0x4 a new view model and 0x8 a full
 * invalidation. setVariable and the callbacks only set bits; executeBindings clears them and
 * refreshes just what they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.message.chat.MassMessageItemViewModel;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class SystemMessageItemBinding extends SingleTextBinding3
{
    public long mDirtyFlags;
    @NonNull
    public final TextView messageText;
    
    public SystemMessageItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The layout has three tagged views and no id-only views, so no id map is passed.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }
    
    private SystemMessageItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (TextView)bindings[1]);
        // The -1 is replaced by 0x8 in invalidateAll below; the root view gets no field, and only
        // its binding tag is cleared.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.messageText = (TextView)bindings[2];
        this.messageText.setTag((Object)null);
        this.textView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Listener for slot 1, the lastUpdate value; it acts only on field id 0 and sets 0x2,
     * returning false otherwise.
     */
    public final boolean onLastUpdateChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MassMessageItemViewModel viewModel = this.mViewModel;
        ObservableLong lastUpdateField = null;
        MessageExtra messageExtra = null;
        long lastUpdate;
        // Mask 0xD is 0x8, 0x4 and 0x1, so the text is recomputed on a full or view-model rebind
        // or when the extra changes; 0xE does the same for the time with 0x2. Example: a
        // lastUpdate change leaves the flags at 0x2, so only setMessageTime runs.
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                ObservableField<MessageExtra> extraField;
                if (viewModel != null) {
                    extraField = viewModel.extra;
                } else {
                    extraField = null;
                }
                this.updateRegistration(0, extraField);
                if (extraField != null) {
                    messageExtra = extraField.get();
                } else {
                    messageExtra = null;
                }
            } else {
                messageExtra = null;
            }
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                if (viewModel != null) {
                    lastUpdateField = viewModel.lastUpdate;
                }
                this.updateRegistration(1, lastUpdateField);
                if (lastUpdateField != null) {
                    lastUpdate = lastUpdateField.get();
                } else {
                    lastUpdate = 0L;
                }
            } else {
                lastUpdate = 0L;
            }
        } else {
            lastUpdate = 0L;
        }
        // With no view model the values fall back to null and 0 and are still handed to the
        // adapters.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            MessageBindingAdapters2.setMessageText(this.messageText, messageExtra);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            MessageBindingAdapters2.setMessageTime(this.textView, lastUpdate);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone lies in both masks, so the next pass rebinds both views.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onLastUpdateChanged(n2);
            }
            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 65 is accepted; it stores the view model and sets 0x4, which both masks
        // contain, and any other id returns false.
        if (65 == n) {
            this.mViewModel = (MassMessageItemViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(65);
            super.requestRebind();
            return true;
        }
        return false;
    }
}

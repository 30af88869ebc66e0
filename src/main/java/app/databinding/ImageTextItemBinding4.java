/*
 * Binds an ExtraViewItem to a row with a clickable container, an image and a name label.
 * setVariable and the field callbacks only set dirtyFlags bits and request a rebind.
 * executeBindings then takes those bits and updates only the affected views. Bit 1 marks content,
 * bit 2 selectedType, bit 4 a new item and bit 8 full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.message.chat.ExtraViewItem;

public final class ImageTextItemBinding4 extends PartialViewBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 8, so the first
     * pass refreshes every view.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout container;

    public ImageTextItemBinding4(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // mapBindings resolves four slots: root layout 0, container 1, image 2, name 3.
        this(view, ViewDataBinding.mapBindings(component, view, 4, null, null), component);
    }

    // Takes the views already mapped from the layout.
    private ImageTextItemBinding4(View view, Object[] mapBindings, DataBindingComponent component) {
        super(view, (ImageView) mapBindings[2], (LinearLayout) mapBindings[0], (TextView) mapBindings[3], component);

        this.container = (FrameLayout) mapBindings[1];
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ExtraViewItem viewItem;
        long dirtyFlags = 0L;

        String content = null;
        int contentTint = 0;
        View.OnClickListener listener = null;

        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for the next one rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewItem = viewModel;

        if ((0xf & dirtyFlags) != 0L) {
            // 0xd covers bits 1, 4 and 8. For example, a content-only change leaves flags at 1, so
            // only this read and the setText at the end run.
            if ((dirtyFlags & 0xd) != 0L) {
                ObservableField contentObField = viewItem != null ? viewItem.content : null;
                // Registering as field 0 routes the field's changes to onFieldChange; a null item
                // passes null and drops the previous subscription.
                updateRegistration(0, contentObField);
                if (contentObField != null) {
                    content = (String) contentObField.get();
                }
            }
            if ((dirtyFlags & 0xe) != 0L) {
                ObservableInt tintObField = viewItem != null ? viewItem.selectedType : null;
                updateRegistration(1, tintObField);
                if (tintObField != null) {
                    contentTint = tintObField.get();
                }
            }
            if ((dirtyFlags & 0xc) != 0L && (viewItem != null)) {
                // The listener is a plain field, so it is read only when a new item is set or on
                // full invalidation.
                listener = viewItem.clickListener;
            }
        }
        if ((0xc & dirtyFlags) != 0L) {
            this.container.setOnClickListener(listener);
        }
        if ((0xe & dirtyFlags) != 0L) {
            this.avatarImage.setImageResource(contentTint);
        }
        if ((dirtyFlags & 0xd) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, content);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Field 1 (selectedType) changes mark bit 2 only when leftIndex is 0; returning true makes the
     * caller request a rebind.
     */
    public final boolean onImageResChanged(final int leftIndex) {
        switch (leftIndex) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int leftIndex) {
        boolean b = false;
        switch (n) {
            case 0: {
                if (leftIndex == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    b = true;
                }
                return b;
            }
            case 1: {
                return this.onImageResChanged(leftIndex);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 124 is accepted; any other id returns false and leaves state unchanged.
        if (124 == n) {
            this.viewModel = (ExtraViewItem) o;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(124);
            super.requestRebind();
        } else {
            b = false;
        }
        return b;
    }
}

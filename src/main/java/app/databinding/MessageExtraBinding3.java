/*
 * Renders a ChatItemPresenter as a message row with a clickable root, a text view for the
 * MessageExtra and a label for the time. The item's time and extra are observed as fields 0 and 1.
 * Their changes and setVariable only raise dirtyFlags bits 1, 2 and 4, and invalidateAll sets 8.
 * executeBindings then applies each group of bits to its own view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.selmetix.imlib.db.entity.MessageExtra;

import app.binding.MessageBindingAdapters2;
import app.message.chat.ChatItemPresenter;

public final class MessageExtraBinding3 extends LabelTextBinding2 {
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView extraText;

    public MessageExtraBinding3(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Three slots are mapped: the root at 0, the label passed to the superclass at 1 and the
        // extra text at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // Takes the views already mapped from the layout.
    private MessageExtraBinding3(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (TextView) mapBindings[1]);

        this.rootLayout = (ConstraintLayout) mapBindings[0];
        // Binding tags are cleared once the views are resolved; setRootTag below lets the binding
        // be found from its root view.
        this.rootLayout.setTag(null);
        this.extraText = (TextView) mapBindings[2];
        this.extraText.setTag(null);
        this.labelView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ChatItemPresenter value;
        long time = 0;
        MessageExtra message = null;
        View.OnClickListener clickListener = null;
        ObservableLong time2 = null;
        ObservableField extra = null;

        long dirtyFlags;
        // Taking and zeroing the flags together under the lock keeps a concurrent change from
        // being wiped out before it is applied.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        value = mItem;

        if ((0xf & dirtyFlags) != 0L) {
            // A new item yields flags 4, which matches 0xd, 0xe and 0xc, so time, extra and
            // listener all refresh; a time change alone yields 1 and refreshes only the label.
            if ((dirtyFlags & 0xd) != 0L) {
                time2 = value != null ? value.time : null;
                // A null item registers null, which unsubscribes slot 0 from the previous item's
                // time.
                updateRegistration(0, time2);
                if (time2 != null) {
                    time = time2.get();
                }
            }
            if ((dirtyFlags & 0xe) != 0L) {
                extra = value != null ? value.extra : null;
                updateRegistration(1, extra);
                if (extra != null) {
                    message = (MessageExtra) extra.get();
                }
            }
            if ((dirtyFlags & 0xc) != 0L && value != null) {
                clickListener = value.clickListener;
            }
        }
        if ((0xc & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((0xe & dirtyFlags) != 0L) {
            // message stays null when there is no item or no extra value, and the adapter receives
            // that null.
            MessageBindingAdapters2.setMessageText(this.extraText, message);
        }
        if ((dirtyFlags & 0xd) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.labelView, time);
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
     * Handles field 1; leftIndex 0 sets bit 2 and returns true so a rebind follows, while any
     * other value is ignored.
     */
    public final boolean onExtraChanged(final int leftIndex) {
        switch (leftIndex) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            default:
                return false;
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
                return this.onExtraChanged(leftIndex);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 100 is accepted; it stores the presenter, marks bit 4, notifies
        // property listeners and schedules a rebind.
        if (100 == n) {
            this.mItem = (ChatItemPresenter) o;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        } else {
            b = false;
        }
        return b;
    }
}

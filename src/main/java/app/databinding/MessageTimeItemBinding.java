/*
 * Binds a time-only row to a ChatItemPresenter: the model's observable time is formatted into the
 * text view, and its itemClick is set on the root layout. Bit 0x1 marks a time change, 0x2 a new
 * model and 0x4 a full rebind. executeBindings redraws the text for any of these bits but sets the
 * listener only for the last two.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.message.chat.ChatItemPresenter;

public final class MessageTimeItemBinding extends TextOnlyItemBinding {

    // Bit 0x1 marks the time field, 0x2 the view model, 0x4 a full rebind.
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MessageTimeItemBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // No view is located by id alone, so mapBindings gets a null id map and fills two slots:
        // the root at 0 and the text view at 1.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private MessageTimeItemBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (100 == variableId) {
            mViewModel = (ChatItemPresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatItemPresenter viewModel = mViewModel;
        View.OnClickListener itemClick = null;
        // 0x7 covers every bit, so the time is reread on any change. Example: a time tick sets 0x1
        // alone; the text is reformatted, the 0x6 test fails and the listener is left as it was.
        long timeFlags = 0x7L & dirtyFlags;
        long time;
        if (timeFlags != 0L) {
            ObservableLong viewModelTime;
            if (viewModel != null) {
                // read viewModel.time
                viewModelTime = viewModel.time;
            } else {
                viewModelTime = null;
            }
            // Re-registering at index 0 on each pass follows the current model's time field, or
            // drops the listener when there is none.
            updateRegistration(0, viewModelTime);
            time = viewModelTime != null ? viewModelTime.get() : 0L;
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                // read viewModel.itemClick
                itemClick = viewModel.itemClick;
            }
        } else {
            time = 0L;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.rootLayout.setOnClickListener(itemClick);
        }
        if (timeFlags != 0L) {
            MessageBindingAdapters2.setMessageTime(this.textView, time);
        }
    }
}

/*
 * Binds a message item's observable extra and time to two text views: the extra goes to timeText
 * through setMessageText, and the time goes to the inherited textView through setMessageTime. The
 * model arrives through setVariable and changes to either observable arrive through onFieldChange;
 * each sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the
 * bits, rereads only what the set bits cover and writes only the matching view.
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

import app.message.chat.MessageExtraItem;
import app.message.chat.GroupMessageItem;
import com.selmetix.imlib.db.entity.MessageExtra;
import app.binding.MessageBindingAdapters2;

public final class MessageTimeBinding3 extends TextItemBinding5 {

    // views
    @NonNull
    public final TextView timeText;

    public MessageTimeBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three tagged slots: the root layout at 0, textView at 1 for the superclass, and timeText
        // at 2; no view is found by id alone.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // the views are mapped before the superclass constructor receives them
    private MessageTimeBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, which both view masks contain, so the
        // first pass fills both views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 36 is this layout's id for viewModel; other ids return false. 0x4 marks the model
        // replaced, which both masks include.
        if (36 == variableId) {
            this.mViewModel = (GroupMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the extra field and slot 1 the time field, as registered in executeBindings;
        // only field id 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelTime(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flags under the lock keeps a change that lands during the pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long viewModelTimeGet = 0;
        ObservableLong viewModelTime = null;
        MessageExtra viewModelExtraGet = null;
        ObservableField<MessageExtra> viewModelExtra = null;
        MessageExtraItem viewModel = mViewModel;

        // 0xd covers extra, model and full rebind; 0xe covers time, model and full rebind.
        // Example: a time change alone gives 0x2, which matches only 0xe, so timeText is left
        // untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extra
                        viewModelExtra = viewModel.extra;
                    }
                    // Registration follows the current model's extra field; with no model it is
                    // dropped.
                    updateRegistration(0, viewModelExtra);


                    if (viewModelExtra != null) {
                        // read viewModel.extra.get()
                        viewModelExtraGet = viewModelExtra.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    // Registration follows the current model's time field; with no model it is
                    // dropped and the time stays 0.
                    updateRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null extra, from a missing model or an unset field, is passed straight to the
            // adapter.
            MessageBindingAdapters2.setMessageText(this.timeText, viewModelExtraGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Without a model or time field the adapter receives 0.
            MessageBindingAdapters2.setMessageTime(this.textView, viewModelTimeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.extra
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

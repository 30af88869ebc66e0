/*
 * Binds a search-result row to a SearchMoreItemViewModel. The row shows a round avatar, a name and
 * a message-count line, hides the count line when the model's enabled flag is false, and routes
 * taps on the root layout to the model's click listener. setVariable, onFieldChange and
 * invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Bit 0x1 means
 * enabled changed, 0x2 messageCount changed, 0x4 the model was replaced, and 0x8 everything is
 * invalid.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ImageBindings;

public final class ChatSearchItemBinding extends TitleItemBinding3 {

    public ChatSearchItemBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings fills a four-slot array from the inflated view: 0 is the root layout, 1 the
        // icon, 2 the title and 3 the count text.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private ChatSearchItemBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (TextView) bindings[2]);
        // The tags used to locate the views are cleared once the references are held. setRootTag
        // links the root view to this binding, and invalidateAll schedules the first full bind.
        this.icon.setTag(null);
        this.title.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        messageCountView = (TextView) bindings[3];
        messageCountView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public final android.widget.TextView messageCountView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before any pass; the
     * constructor's invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id leaves the state untouched and returns
        // false.
        if (88 == variableId) {
            mViewModel = (com.lanbevan.common.vm.SearchMoreItemViewModel) variable;
            synchronized(this) {
                // Bit 0x4 falls in every mask executeBindings tests (0xd, 0xc, 0xe), so a new
                // model rebinds the avatar, the name, the count text, the visibility and the click
                // listener.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(88);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the enabled observable and 1 is messageCount, matching the slots given
        // to updateRegistration in executeBindings; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelMessageCount(fieldId);
        }
        // viewModel.enabled changed
        if (fieldId == 0) {
            // Only a whole-value change (fieldId 0) marks enabled dirty; other property ids on the
            // observable are ignored.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeViewModelMessageCount(int fieldId) {
        // Bit 0x2 appears only in mask 0xe, so a new count bean refreshes the avatar, name and
        // count text but leaves the visibility and the click listener alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelMessageCountGetMessageCount = 0;
        java.lang.String viewModelMessageCountGetName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.UserMessageSearchCountBean> viewModelMessageCount = null;
        java.lang.Boolean viewModelEnabledGet = null;
        com.lanbevan.common.vm.SearchMoreItemViewModel viewModel = mViewModel;
        com.selmetix.imlib.db.inner.UserMessageSearchCountBean viewModelMessageCountGet = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelMessageCountGetAvatar = null;
        boolean viewModelEnabledSafeUnbox = false;
        int viewModelEnabledViewVisibility = 0;
        java.lang.String viewModelMessageCountGetMessageCountStr = null;

        // 0xf covers all four bits; with none of them set the pass does nothing.
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is enabled change, new model or full invalidation. For example,
                // dirtyFlags 0x1 enters only this branch, so only the count line's visibility is
                // recomputed.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelEnabled = viewModel.enabled;
                        }
                        // Registering slot 0 on every pass moves the listener from an old model's
                        // enabled field to the current one, or drops it when the model or the
                        // field is null.
                        updateRegistration(0, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabledGet = viewModelEnabled.get();
                        }


                        // A null model, a null field or a null value all unbox to false, which
                        // makes the count line GONE.
                        viewModelEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGet);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelEnabledSafeUnbox) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.enabled.get() ? View.VISIBLE : View.GONE
                        viewModelEnabledViewVisibility = ((viewModelEnabledSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.messageCount
                            viewModelMessageCount = viewModel.messageCount;
                        }
                        // Slot 1 follows the current messageCount field in the same way slot 0
                        // follows enabled.
                        updateRegistration(1, viewModelMessageCount);


                        if (viewModelMessageCount != null) {
                            // read viewModel.messageCount.get()
                            viewModelMessageCountGet = viewModelMessageCount.get();
                        }


                        // Without a count bean the avatar and the name stay null and the count
                        // stays 0.
                        if (viewModelMessageCountGet != null) {
                            // read viewModel.messageCount.get().getAvatar()
                            viewModelMessageCountGetAvatar = viewModelMessageCountGet.getAvatar();
                            // read viewModel.messageCount.get().getName()
                            viewModelMessageCountGetName = viewModelMessageCountGet.getName();
                            // read viewModel.messageCount.get().getMessageCount()
                            viewModelMessageCountGetMessageCount = viewModelMessageCountGet.getMessageCount();
                        }


                        // The count becomes text by appending a fixed suffix, so 3 gives
                        // "3条相关聊天记录" and a missing bean gives "0条相关聊天记录".
                        viewModelMessageCountGetMessageCountStr = viewModelMessageCountGetMessageCount + "条相关聊天记录";
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ImageBindings.loadCircleAvatar(this.icon, viewModelMessageCountGetAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelMessageCountGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCountView, viewModelMessageCountGetMessageCountStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When there is no model the listener is null, which clears any earlier click handler
            // on the row.
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.messageCountView.setVisibility(viewModelEnabledViewVisibility);
        }
    }
}

/*
 * Binds a RegisterInviteViewModel to an invite-code input, a confirm button and a cancel button
 * through Android data binding. setVariable and onFieldChange only set bits in mDirtyFlags and
 * request a rebind; executeBindings snapshots and clears those bits and updates the input text,
 * the confirm button's enabled state and both click listeners. Typed text travels back two ways:
 * inviteCodeChangeListener writes it into inviteCode, and afterTextChangedCallback, built with
 * this binding as its listener, leads to onTextChanged, which hands the Editable to the view
 * model's textWatcher.
 */
package app.databinding;

import imac.wind.app.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.wind.vm.RegisterInviteViewModel;

import callbacks.AfterTextChanged;

/**
 * Extends RegisterInviteBinding, which receives slots 5, 1, 2, 3 and 4 and exposes
 * inviteCodeInput, confirmButton and cancelButton; this class adds the dirty tracking and
 * callbacks.
 */
public final class RegisterInviteBinding2 extends RegisterInviteBinding implements AfterTextChanged.Listener {

    /**
     * The views with ids toolbar, holder and title go into slots 4, 5 and 6; slots 0 to 3 are the
     * tagged root layout, input and two buttons.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.holder, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // Writes the edited invite code back into the view model
    public final InverseBindingListener inviteCodeChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            RegisterInviteBinding binding = RegisterInviteBinding2.this;
            // Reads the input's current text as a String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.inviteCodeInput);
            RegisterInviteViewModel viewModel = binding.viewModel;
            // With no view model, or a null inviteCode field, the text is not stored anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelInviteCode = viewModel.inviteCode;
                if (viewModelInviteCode != null) {
                    viewModelInviteCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 inviteCode (slot 0), 0x2 confirmEnabled (slot 1), 0x4 view model
     * replaced, 0x8 full rebind. Starts at -1 and is reset to 0x8 by the constructor's
     * invalidateAll; guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final AfterTextChanged afterTextChangedCallback;

    public RegisterInviteBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 7-slot array from the view tree under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RegisterInviteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[5]
            , (AppCompatEditText) bindings[1]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (Toolbar) bindings[4]
            );
        // Clears each bound view's binding tag once it has been picked up.
        this.inviteCodeInput.setTag(null);
        this.confirmButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the callback already exists when the first full bind
        // installs it on inviteCodeInput; the id 1 it carries is not consulted by onTextChanged
        // here.
        afterTextChangedCallback = new AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public final void onTextChanged(int sourceId , Editable callbackArg_0) {
        // Forwards the Editable to the view model's textWatcher; nothing happens when the view
        // model or its watcher is null.
        RegisterInviteViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            TextWatcher viewModelTextWatcher = viewModel.textWatcher;
            if (viewModelTextWatcher != null) {
                viewModelTextWatcher.afterTextChanged(callbackArg_0);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing; 0x8 lies in every mask tested in executeBindings
                // (0xd, 0xc, 0xe and 0x8), so everything is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only variable id 81 is handled, and the object must be a RegisterInviteViewModel or the
        // cast throws. Bit 0x4 re-reads inviteCode, confirmEnabled and both click listeners on the
        // next pass; other ids return false.
        if (81 == variableId) {
            this.viewModel = (RegisterInviteViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(81);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is inviteCode and slot 1 is confirmEnabled, matching the updateRegistration calls
        // in executeBindings; only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            case 1 :
                return onConfirmEnabledChanged(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x2 so the confirm button's enabled state is re-read; returns true only for fieldId
     * 0.
     */
    public final boolean onConfirmEnabledChanged(int fieldId) {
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
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during the pass set fresh bits rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RegisterInviteViewModel viewModel = this.viewModel;
        String viewModelInviteCodeGet;
        View.OnClickListener viewModelCancelClick;
        boolean viewModelConfirmEnabledGet;
        View.OnClickListener viewModelConfirmClick;

        // Example: a confirmEnabled change leaves 0x2, so 0x2 & 0xd = 0 skips the text, 0x2 & 0xe
        // = 0x2 re-reads the flag, and only setEnabled runs below.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<String> viewModelInviteCode;
                if (viewModel != null) {
                    viewModelInviteCode = viewModel.inviteCode;
                } else {
                    viewModelInviteCode = null;
                }
                // Registers slot 0 on the current inviteCode field so that later edits reach
                // onFieldChange case 0.
                updateRegistration(0, viewModelInviteCode);
                if (viewModelInviteCode != null) {
                    viewModelInviteCodeGet = viewModelInviteCode.get();
                } else {
                    viewModelInviteCodeGet = null;
                }
            } else {
                viewModelInviteCodeGet = null;
            }
            // The click listeners are plain fields, so they are re-read only when the view model
            // is replaced or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                viewModelCancelClick = viewModel.cancelClick;
                viewModelConfirmClick = viewModel.confirmClick;
            } else {
                viewModelCancelClick = null;
                viewModelConfirmClick = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableBoolean viewModelConfirmEnabled;
                if (viewModel != null) {
                    viewModelConfirmEnabled = viewModel.confirmEnabled;
                } else {
                    viewModelConfirmEnabled = null;
                }
                // Registers slot 1 on confirmEnabled so its changes set bit 0x2.
                updateRegistration(1, viewModelConfirmEnabled);
                if (viewModelConfirmEnabled != null) {
                    viewModelConfirmEnabledGet = viewModelConfirmEnabled.get();
                } else {
                    // A missing view model or field leaves the confirm button disabled.
                    viewModelConfirmEnabledGet = false;
                }
            } else {
                viewModelConfirmEnabledGet = false;
            }
        } else {
            viewModelInviteCodeGet = null;
            viewModelCancelClick = null;
            viewModelConfirmClick = null;
            viewModelConfirmEnabledGet = false;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0L) {
            // Runs for an inviteCode change, a new view model or a full rebind, including after
            // inviteCodeChangeListener stored typed text.
            TextViewBindingAdapter.setText(this.inviteCodeInput, viewModelInviteCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Installed only on a full rebind: the after-change argument is the callback built in
            // the constructor, and the last argument makes inviteCodeChangeListener write each
            // edit into inviteCode.
            TextViewBindingAdapter.setTextWatcher(this.inviteCodeInput, null, null, this.afterTextChangedCallback, this.inviteCodeChangeListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.confirmButton.setEnabled(viewModelConfirmEnabledGet);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Null listeners from a missing view model clear any earlier handlers.
            this.confirmButton.setOnClickListener(viewModelConfirmClick);
            this.cancelButton.setOnClickListener(viewModelCancelClick);
        }
    }
}

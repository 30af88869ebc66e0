/*
 * Binds a ForgetPasswordViewModel to a form made of one edit text, a next button and a toolbar.
 * Observable changes and setVariable only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and writes only the affected values into the
 * views. The edit text is two-way: editTextAttrChanged copies typed text into viewModel.account,
 * and onTextChanged passes each edit to the view model's own TextWatcher. The bits are 0x1 for
 * canNext, 0x2 for account, 0x4 for the view model itself and 0x8 for a full invalidation.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.wind.vm.ForgetPasswordViewModel;

import ui.listener.TextChangeAdapter;

public final class ForgetPasswordBinding extends ForgetPasswordBindingBase implements TextChangeAdapter.TextChangeHandler {

    /**
     * Maps ids of views that have no binding expression to their slot in the array that
     * mapBindings fills. The only entry is the toolbar, at slot 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final TextChangeAdapter textWatcher;
    /**
     * Holds the pending-change bits, which are read and cleared under the instance lock. The value
     * -1 marks everything stale until the constructor's invalidateAll narrows it to 0x8, which
     * every mask in executeBindings still contains.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatEditText passwordEdit;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ForgetPasswordBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root once into a 4-slot array: 0 is the root LinearLayout, 1 the
        // edit text, 2 the next button and 3 the toolbar.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once before the base constructor runs
    private ForgetPasswordBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatButton) bindings[2],
                (Toolbar) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.nextButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.passwordEdit = (AppCompatEditText) bindings[1];
        this.passwordEdit.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it later.
        setRootTag(root);
        // listeners
        this.textWatcher = new TextChangeAdapter(this, 1);
        // The text adapter is assigned before this call, so the first full pass triggered here can
        // attach it to the edit text.
        invalidateAll();
    }

    /**
     * Reads every value first and then writes to views. Each branch is gated by a mask, so only
     * views whose inputs changed are touched.
     */
    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock in one step. A change flagged while this
        // pass runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String localAccount = null;
        ObservableField<String> viewModelAccount = null;
        ObservableBoolean viewModelCanNext = null;
        View.OnClickListener viewModelNextClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanNextGet = false;
        ForgetPasswordViewModel viewModel = this.viewModel;

        // 0xd is canNext (0x1), the view model (0x4) and a full pass (0x8). For example, if only
        // canNext fires, dirty is 0x1, so this block and setEnabled run while the listener and
        // account blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canNext
                    viewModelCanNext = viewModel.canNext;
                }
                // Registers slot 0 on the current canNext, or unregisters it when that is null, so
                // later canNext changes reach onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelCanNext);

                if (viewModelCanNext != null) {
                    // read viewModel.canNext.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanNextGet = viewModelCanNext.get();
                }
        }
        // The click listener is a plain field, not an observable one. It is re-read only when the
        // view model is replaced or everything is invalidated (0xc = 0x4 | 0x8).
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.nextClickListener
            viewModelNextClickListener = viewModel.nextClickListener;
        }
        // 0xe is account (0x2), the view model and a full pass; slot 1 tracks account.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                updateRegistration(1, viewModelAccount);

                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    localAccount = viewModelAccount.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model or no canNext, the default false leaves the button disabled.
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanNextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model passes null here, which removes any earlier click listener.
            this.nextButton.setOnClickListener(viewModelNextClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The edit text shows viewModel.account. TextViewBindingAdapter.setText leaves the
            // view untouched when the text already matches, so typed text echoed back through
            // account does not loop.
            TextViewBindingAdapter.setText(this.passwordEdit, localAccount);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full pass (0x8). It installs the adapter as the after-text hook
            // together with the inverse listener, once per invalidation rather than on every
            // change.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.textWatcher, editTextAttrChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x8 alone matches every mask in executeBindings,
            // so one pass refreshes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Handles slot 1 (account). Only change id 0, the whole-field notification, sets the account
     * bit; any other id returns false and requests no rebind.
     */
    public final boolean onChangeViewModelAccount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is canNext and 1 is account.
     * Returning true makes the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldChangeFlags) {
        switch (localFieldId) {
            case 0: {
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onChangeViewModelAccount(fieldChangeFlags);
            }
        }
        return false;
    }

    @Override
    public final void onTextChanged(int flag, Editable s) {
        // Passes every edit to the view model's TextWatcher as afterTextChanged. Nothing happens
        // when the view model or its watcher is null, and the flag is ignored.
        ForgetPasswordViewModel vm = viewModel;
        if ((vm != null) ? true : false) {
            TextWatcher textWatcher = vm.textWatcher;
            if ((textWatcher != null) ? true : false) {
                textWatcher.afterTextChanged(s);
            }
        }
    }

    /**
     * Two-way path from the view to the model, run through the text watcher that a full pass
     * installs.
     */
    public final InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account
            ObservableField<String> viewModelAccount = null;
            // viewModel
            ForgetPasswordViewModel viewModel = ForgetPasswordBinding.this.viewModel;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccount = viewModel.account;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {

                    // Setting account fires slot 1, which sets 0x2 and schedules a pass that
                    // writes the same text back.
                    viewModelAccount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * 18 is the only variable id accepted; any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            this.viewModel = (ForgetPasswordViewModel) variable;
            synchronized (this) {
                // 0x4 is in every partial mask, so a new view model refreshes all three properties
                // and moves slots 0 and 1 to its observables. It does not re-attach the text
                // listeners, which only 0x8 does.
                dirtyFlags |= 0x4L;
            }
            // The binding is itself observable; this notifies its registered callbacks before the
            // rebind is requested.
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

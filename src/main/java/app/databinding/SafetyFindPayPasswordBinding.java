/*
 * Binds a UserSafetyFindPayPasswordViewModel to a form of a password edit text, a text view that
 * acts as the confirm control, and a toolbar. setVariable and observable changes set dirtyFlags
 * bits and request a rebind, and executeBindings writes only the views whose inputs changed. The
 * bits are 0x1 for submitting, 0x2 for password, 0x4 for the view model and 0x8 for a full pass.
 * The edit text is two-way through editTextAttrChanged, which writes typed text into
 * viewModel.password.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.UserSafetyFindPayPasswordViewModel;

public final class SafetyFindPayPasswordBinding extends SafetyFindPayPasswordBindingBase {

    /**
     * The only entry maps the toolbar id to slot 3 of the mapBindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits; -1 stays only until the constructor's invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView textView;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public SafetyFindPayPasswordBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array layout: 0 is the root LinearLayout, 1 the text view, 2 the password edit and 3 the
        // toolbar.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once before the base constructor runs
    private SafetyFindPayPasswordBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatEditText) bindings[2],
                (Toolbar) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.passwordEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Copies and clears the bits under the lock, reads every value, then writes views branch by
     * branch according to the masks.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String localPassword = null;
        ObservableBoolean viewModelSubmitting = null;
        View.OnClickListener viewModelConfirmClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmittingGet = false;
        ObservableField<String> viewModelPassword = null;
        UserSafetyFindPayPasswordViewModel viewModel = this.viewModel;

        // 0xc is the view model (0x4) or a full pass (0x8). The listener field is not observed, so
        // it changes only when the view model is replaced.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.confirmClickListener
            viewModelConfirmClickListener = viewModel.confirmClickListener;
        }
        // 0xd adds submitting (0x1). For example, a submitting change alone gives dirty 0x1, which
        // runs this block and setEnabled but skips password and the listener.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitting
                    viewModelSubmitting = viewModel.submitting;
                }
                // Slot 0 follows the current submitting observable; passing null unregisters it.
                updateRegistration(0, viewModelSubmitting);

                if (viewModelSubmitting != null) {
                    // read viewModel.submitting.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubmittingGet = viewModelSubmitting.get();
                }
        }
        // 0xe adds password (0x2) to the view-model and full-pass bits.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // Slot 1 follows password, so its changes reach onFieldChange as localFieldId 1.
                updateRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    localPassword = viewModelPassword.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so echoing typed text does not loop.
            TextViewBindingAdapter.setText(this.passwordEdit, localPassword);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full pass. Here the inverse listener is the sole hook; no
            // after-text handler is set.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Enablement follows submitting directly, and is false when the view model or
            // submitting is null.
            this.textView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmittingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model clears the click listener.
            this.textView.setOnClickListener(viewModelConfirmClickListener);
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

    /**
     * Assigns 0x8, which every mask contains, so the next pass refreshes everything and installs
     * the text listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only change id 0, the whole-field notification, sets the password bit; other ids return
     * false without a rebind.
     */
    public final boolean onChangeViewModelPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is submitting and slot 1 is password. A true result makes the base class schedule a
     * rebind.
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
                return onChangeViewModelPassword(fieldChangeFlags);
            }
        }
        return false;
    }

    /**
     * Two-way path from the edit text back to viewModel.password; nothing is written when the view
     * model or password is null.
     */
    public final InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            UserSafetyFindPayPasswordViewModel viewModel = SafetyFindPayPasswordBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // Setting password fires slot 1, and the resulting pass writes the same text
                    // back.
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * 17 is the only variable id accepted; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            this.viewModel = (UserSafetyFindPayPasswordViewModel) variable;
            synchronized (this) {
                // 0x4 sits in every partial mask, so a new view model refreshes all views and
                // moves both slots to its observables without re-installing the text listener.
                dirtyFlags |= 0x4L;
            }
            // Notifies callbacks registered on this observable binding before the rebind request.
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

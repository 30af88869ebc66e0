/*
 * Binds a login-by-account screen to a LoginByAccountViewModel, keeping the account and password
 * inputs in two-way sync and putting the view model's click handlers on the buttons and icons. A
 * single dirtyFlags mask records what changed: setVariable, invalidateAll and the per-observable
 * onChange methods set bits. executeBindings takes and clears the mask under the lock, then
 * re-reads and re-applies only the view groups whose bits are set. Each observable read there is
 * registered by index, so its later changes come back through onFieldChange. Text edits flow back
 * through the two InverseBindingListener fields into the view model, and through onTextChanged to
 * the view model's TextWatcher.
 */
package app.databinding;

import app.main.res.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.wind.vm.LoginByAccountViewModel;
import com.lanbevan.wind.vm.RegisterClickHandler;
import com.lanbevan.wind.vm.ProtocolClickHandler;
import com.lanbevan.wind.vm.LoginClickHandler;
import com.selmetix.kit.ui.widget.WindCheckBox;
import ui.binding.PasswordBindings;
import ui.listener.TextChangeAdapter;

public final class LoginByAccountBinding2 extends LoginByAccountBinding implements TextChangeAdapter.TextChangeHandler {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    @NonNull
    public final AppCompatButton loginButton2;
    public final InverseBindingListener accountChangeListener;
    public final InverseBindingListener passwordChangeListener;
    /**
     * Bit mask of pending changes. Bits 1 to 64 are the seven observables registered at indices 0
     * to 6: title, account, remember, password, eyeIcon, passwordVisible and agreementChecked. Bit
     * 128 is a new view model and 256 is a full rebind; every access is guarded by synchronized
     * (this).
     */
    public long dirtyFlags;
    /**
     * Forwards accountInput text changes to onTextChanged with id 1; passwordCallback does the
     * same for passwordInput with id 2.
     */
    @Nullable
    public final TextChangeAdapter accountCallback;
    @Nullable
    public final TextChangeAdapter passwordCallback;
    @NonNull
    public final TextView titleView;

    public LoginByAccountBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated layout into a 19-slot array, placing tagged views by
        // their tag number and the untagged views listed in viewIdIndex at their mapped slots.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 19, (ViewDataBinding.IncludedLayouts) null, LoginByAccountBinding2.viewIdIndex));
    }

    private LoginByAccountBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 13, except 8 and 11, go to the superclass; slot 0 is the root ScrollView, and
        // slots 8 and 11 are kept in this class as loginButton2 and titleView.
        super(bindingComponent, view, (AppCompatButton) bindings[7], (AppCompatButton) bindings[10], (ImageView) bindings[13], (ImageView) bindings[12], (WindCheckBox) bindings[4], (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (ImageView) bindings[3], (CardView) bindings[9], (TextView) bindings[6], (TextView) bindings[5]);

        // Reads the text and the current this.viewModel at event time, so it keeps working after
        // setVariable swaps the view model without being reattached.
        accountChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                LoginByAccountBinding2 binding2 = LoginByAccountBinding2.this;
                String textString = TextViewBindingAdapter.getTextString(binding2.accountInput);
                // Writes the edited text back to viewModel.account
                LoginByAccountViewModel viewModel = binding2.viewModel;
                // A null view model or null field drops the edit; the text then exists only in the
                // view.
                if ((viewModel != null ? 1 : 0) != 0) {
                    ObservableField<String> field = viewModel.account;
                    if ((field == null ? 0 : 1) != 0) {
                        field.set(textString);
                    }
                }
            }
        };
        passwordChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                LoginByAccountBinding2 binding2 = LoginByAccountBinding2.this;
                String textString = TextViewBindingAdapter.getTextString(binding2.passwordInput);
                // Writes the edited text back to viewModel.password
                LoginByAccountViewModel viewModel = binding2.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    ObservableField<String> field = viewModel.password;
                    if ((field == null ? 0 : 1) != 0) {
                        field.set(textString);
                    }
                }
            }
        };
        // Marks everything dirty while the views are set up; invalidateAll at the end replaces
        // this with the single full-rebind bit 256.
        dirtyFlags = -1L;

        // Clears the binding tags the layout put on each view, since mapBindings needed them only
        // to place the views in slots.
        loginButton.setTag(null);
        registerButton.setTag(null);
        clearAccountView.setTag(null);
        clearPasswordView.setTag(null);
        rememberCheckBox.setTag(null);
        accountInput.setTag(null);
        passwordInput.setTag(null);
        eyeView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        titleView = (TextView) bindings[11];
        titleView.setTag(null);
        loginButton2 = (AppCompatButton) bindings[8];
        loginButton2.setTag(null);
        cardView.setTag(null);
        forgetPasswordView.setTag(null);
        agreementView.setTag(null);

        // Links the root view to this binding object so the binding can later be looked up from
        // the view.
        setRootTag(view);
        // The ids 2 and 1 are the values onTextChanged switches on to tell the password input from
        // the account input.
        passwordCallback = new TextChangeAdapter(this, 2);
        accountCallback = new TextChangeAdapter(this, 1);
        // Sets only bit 256 and schedules a rebind, so the first executeBindings reads every
        // observable and also attaches the text watchers.
        invalidateAll();
    }

    static {
        // These slots are only located; no code in this class binds or reads them.
        viewIdIndex.put(R.id.account_input_view, 14);
        viewIdIndex.put(R.id.password_input_view, 15);
        viewIdIndex.put(R.id.register_view, 16);
        viewIdIndex.put(R.id.tv_login_third_tips, 17);
        viewIdIndex.put(R.id.activity_login_ll_thrid_content, 18);
    }

    @Override
    public final void onTextChanged(int arg0, Editable arg1) {
        // arg0 is the id given to the TextChangeAdapter. Both ids reach the same
        // viewModel.textWatcher, which gets the Editable of whichever field changed but not the
        // id.
        switch (arg0) {
            case 1: {
                LoginByAccountViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    TextWatcher textWatcher = viewModel.textWatcher;
                    if ((textWatcher == null ? 0 : 1) != 0) {
                        textWatcher.afterTextChanged(arg1);
                    }
                }
                break;
            }
            case 2: {
                LoginByAccountViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    TextWatcher textWatcher = viewModel.textWatcher;
                    if ((textWatcher == null ? 0 : 1) != 0) {
                        textWatcher.afterTextChanged(arg1);
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long flags;
        // Snapshots the pending bits and clears them under the lock, so a change reported while
        // binding runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginByAccountViewModel viewModel = this.viewModel;
        View.OnClickListener loginClick;
        View.OnClickListener registerClick;
        boolean remember;
        int agreementVisibility;
        String title;
        String account;
        String password;
        View.OnClickListener clearAccountClick;
        LoginClickHandler loginHandler;
        RegisterClickHandler registerHandler;
        boolean passwordVisible;
        View.OnClickListener eyeClick;
        View.OnClickListener clearPasswordClick;
        ProtocolClickHandler protocolHandler;
        int eyeIcon;
        // 0x1ff covers all nine dirty bits; when none is set, every value is cleared and every
        // view update below is skipped by its own mask.
        if ((flags & 0x1ffL) != 0) {
            // 0x180 is the new-view-model bit 128 or the full-rebind bit 256; the listeners are
            // re-read only then because they are plain fields, not observables.
            if ((flags & 0x180L) != 0 && viewModel != null) {
                loginClick = viewModel.loginClick;
                registerClick = viewModel.registerClick;
                registerHandler = viewModel.registerHandler;
                protocolHandler = viewModel.protocolHandler;
                clearAccountClick = viewModel.clearAccountClick;
                eyeClick = viewModel.eyeClick;
                loginHandler = viewModel.loginHandler;
                clearPasswordClick = viewModel.clearPasswordClick;
            } else {
                loginClick = null;
                registerClick = null;
                registerHandler = null;
                eyeClick = null;
                loginHandler = null;
                protocolHandler = null;
                clearAccountClick = null;
                clearPasswordClick = null;
            }
            // Each mask here is 0x180 plus one observable bit. Example: viewModel.title changing
            // sets bit 1, so only this block and the titleView update (0x181) run, while a new
            // view model or a full rebind re-reads all seven.
            if ((flags & 0x181L) != 0) {
                ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
                // Registers the observable at index 0 so later changes arrive as onFieldChange(0,
                // ...); passing null removes an earlier registration, as when the view model
                // becomes null.
                updateRegistration(0, titleField);
                // read viewModel.title.get()
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            if ((flags & 0x182L) != 0) {
                ObservableField<String> accountField = viewModel != null ? viewModel.account : null;
                updateRegistration(1, accountField);
                // read viewModel.account.get()
                account = accountField != null ? accountField.get() : null;
            } else {
                account = null;
            }
            if ((flags & 0x184L) != 0) {
                ObservableBoolean rememberField = viewModel != null ? viewModel.remember : null;
                updateRegistration(2, rememberField);
                // read viewModel.remember.get()
                remember = rememberField != null ? rememberField.get() : false;
            } else {
                remember = false;
            }
            if ((flags & 0x188L) != 0) {
                ObservableField<String> passwordField = viewModel != null ? viewModel.password : null;
                updateRegistration(3, passwordField);
                // read viewModel.password.get()
                password = passwordField != null ? passwordField.get() : null;
            } else {
                password = null;
            }
            if ((flags & 0x190L) != 0) {
                ObservableInt eyeIconField = viewModel != null ? viewModel.eyeIcon : null;
                updateRegistration(4, eyeIconField);
                // read viewModel.eyeIcon.get()
                eyeIcon = eyeIconField != null ? eyeIconField.get() : 0;
            } else {
                eyeIcon = 0;
            }
            if ((flags & 0x1a0L) != 0) {
                ObservableBoolean passwordVisibleField = viewModel != null ? viewModel.passwordVisible : null;
                updateRegistration(5, passwordVisibleField);
                // read viewModel.passwordVisible.get()
                passwordVisible = passwordVisibleField != null ? passwordVisibleField.get() : false;
            } else {
                passwordVisible = false;
            }
            if ((flags & 0x1c0L) != 0) {
                ObservableBoolean agreementField = viewModel != null ? viewModel.agreementChecked : null;
                updateRegistration(6, agreementField);
                // read viewModel.agreementChecked.get()
                boolean agreementChecked = agreementField != null ? agreementField.get() : false;
                if ((flags & 0x1c0L) != 0) {
                    if (agreementChecked) {
                        flags |= 1024L;
                    } else {
                        flags |= 512L;
                    }
                }
                // read viewModel.agreementChecked.get() ? View.VISIBLE : View.GONE
                agreementVisibility = agreementChecked ? View.VISIBLE : View.GONE;
            } else {
                agreementVisibility = 0;
            }
        } else {
            password = null;
            account = null;
            remember = false;
            loginClick = null;
            registerClick = null;
            eyeIcon = 0;
            passwordVisible = false;
            clearPasswordClick = null;
            registerHandler = null;
            eyeClick = null;
            loginHandler = null;
            protocolHandler = null;
            clearAccountClick = null;
            agreementVisibility = 0;
            title = null;
        }
        // Listeners are replaced only on a new view model or a full rebind; with a null view model
        // all eight become null and the views stop handling clicks.
        if ((flags & 0x180L) != 0) {
            loginButton.setOnClickListener(loginClick);
            registerButton.setOnClickListener(registerClick);
            clearAccountView.setOnClickListener(clearAccountClick);
            clearPasswordView.setOnClickListener(clearPasswordClick);
            eyeView.setOnClickListener(eyeClick);
            loginButton2.setOnClickListener(loginHandler);
            forgetPasswordView.setOnClickListener(registerHandler);
            agreementView.setOnClickListener(protocolHandler);
        }
        if ((flags & 0x184L) != 0) {
            rememberCheckBox.setChecked(remember);
        }
        if ((flags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(accountInput, account);
        }
        // Bit 256 is set only by invalidateAll, so the watchers and inverse listeners are attached
        // on a full rebind and not again when the view model changes.
        if ((flags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(accountInput, null, null, accountCallback, accountChangeListener);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, passwordCallback, passwordChangeListener);
        }
        if ((flags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(passwordInput, password);
        }
        if ((flags & 0x1a0L) != 0) {
            PasswordBindings.setPasswordVisible(passwordInput, passwordVisible);
        }
        if ((flags & 0x190L) != 0) {
            eyeView.setImageResource(eyeIcon);
        }
        if ((flags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((flags & 0x1c0L) != 0) {
            cardView.setVisibility(agreementVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from the moment any change sets a bit until executeBindings clears the mask.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 256 alone makes every mask test in executeBindings
            // pass, because each mask includes 0x100.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // 62 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (62 == variableId) {
            this.viewModel = (LoginByAccountViewModel) variable;
            synchronized (this) {
                // Bit 128 makes executeBindings re-read every observable and listener from the new
                // view model; notifyPropertyChanged then reports the new variable to observers of
                // this binding.
                this.dirtyFlags |= 128;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        boolean changed = false;
        switch (index) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeAccount(fieldId);
            case 2:
                return onChangePasswordField(fieldId);
            case 3:
                return onChangeConfirmField(fieldId);
            case 4:
                return onChangeIconRes(fieldId);
            case 5:
                return onChangeLoadingFlag(fieldId);
            case 6:
                return onChangeVisibleFlag(fieldId);
            default:
                return false;
        }
    }

    /**
     * Reached for index 2, which executeBindings registers for viewModel.remember; sets bit 4 so
     * only the remember checkbox is refreshed.
     */
    public final boolean onChangePasswordField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for index 1, viewModel.account; bit 2 re-reads the account text and sets it on
     * accountInput.
     */
    public final boolean onChangeAccount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for index 3, which executeBindings registers for viewModel.password; bit 8 refreshes
     * the passwordInput text.
     */
    public final boolean onChangeConfirmField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for index 4, viewModel.eyeIcon; bit 16 reloads the eye image.
     */
    public final boolean onChangeIconRes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for index 5, which executeBindings registers for viewModel.passwordVisible; bit 32
     * reapplies PasswordBindings.setPasswordVisible.
     */
    public final boolean onChangeLoadingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for index 6, which executeBindings registers for viewModel.agreementChecked; bit 64
     * recomputes the card's visibility.
     */
    public final boolean onChangeVisibleFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }
}

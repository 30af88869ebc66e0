/*
 * Binds a phone login layout to a LoginByPhoneViewModel in both directions. executeBindings copies
 * the model's hint text, phone, code, agreement flag and click listeners into the views, and two
 * text-watcher listeners copy what the user types back into the model's phone and code fields.
 * Each source of change owns one bit in mDirtyFlags: registration slots 0 to 3 (hintText, code,
 * phone, agreeChecked) set 0x1, 0x2, 0x4 and 0x8 through onFieldChange, setVariable sets 0x10 and
 * invalidateAll sets 0x20. executeBindings takes and clears the bits under the lock, then updates
 * only the views whose mask intersects them.
 */
package app.databinding;

import com.lanbevan.wind.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.wind.vm.LoginByPhoneViewModel;
import com.selmetix.kit.ui.widget.WindCheckBox;

public final class LoginByPhoneBinding2 extends LoginByPhoneBinding {
    /**
     * Gives the layout ids of the two card containers, which carry no binding expressions, array
     * indexes 7 and 8, after the seven tagged views at indexes 0 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the phone EditText changes. It reads the field's text and writes it into
     * viewModel.phone, and does nothing if no view model is set or its phone field is null.
     * Setting the field raises a change on registration slot 2, so the next rebind marks 0x4 and
     * writes that text back to the view.
     */
    public final InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String phoneText = TextViewBindingAdapter.getTextString(LoginByPhoneBinding2.this.phoneEdit);
            LoginByPhoneViewModel viewModel = LoginByPhoneBinding2.this.viewModel;
            if ((viewModel != null) ? true : false) {
                ObservableField<String> phoneField = viewModel.phone;
                if ((phoneField != null) ? true : false) {
                    phoneField.set(phoneText);
                }
            }
        }
    };
    /**
     * Works like phoneInputListener, but for the code EditText (passwordEdit) and viewModel.code,
     * which is registration slot 1 and dirty bit 0x2.
     */
    public final InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String codeText = TextViewBindingAdapter.getTextString(LoginByPhoneBinding2.this.passwordEdit);
            LoginByPhoneViewModel viewModel = LoginByPhoneBinding2.this.viewModel;
            if ((viewModel != null) ? true : false) {
                ObservableField<String> codeField = viewModel.code;
                if ((codeField != null) ? true : false) {
                    codeField.set(codeText);
                }
            }
        }
    };
    /**
     * All bits are set at construction; the constructor's invalidateAll then replaces the value
     * with 0x20, so the first pass refreshes every view and installs the text watchers.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_input_view, 7);
        sViewsWithIds.put(R.id.code_input_view, 8);
    }

    public LoginByPhoneBinding2(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // mapBindings walks the inflated view tree once and returns an array of 9 views: the
        // tagged bound views at 0 to 6 and the ids from sViewsWithIds at 7 and 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) LoginByPhoneBinding2.sViewsWithIds));
    }

    // The views are mapped once and shared between the superclass and this constructor.
    private LoginByPhoneBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // Index 0 is the root ConstraintLayout, 1 the phone edit, 2 the hint text, 3 the code
        // edit, 4 the agreement check box, 5 the forgot view and 6 the login button.
        super(dataBindingComponent, view, (AppCompatButton) mapBindings[6], (WindCheckBox) mapBindings[4], (AppCompatEditText) mapBindings[1], (AppCompatEditText) mapBindings[3], (TextView) mapBindings[2], (TextView) mapBindings[5]);
        final CardView codeInputView = (CardView) mapBindings[8];
        final CardView phoneInputView = (CardView) mapBindings[7];
        // Clears the tags that mapBindings used to locate the bound views.
        this.loginButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.hintView.setTag(null);
        this.forgotView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Schedules the first full bind; without it no model value or text watcher would reach the
        // views.
        this.invalidateAll();
    }

    /**
     * Handler for registration slot 3 (agreeChecked). Property id 0, which data binding uses for a
     * change to the whole observable, marks bit 0x8; any other id returns false and marks nothing.
     */
    public final boolean onCheckedChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 2, which executeBindings registers on viewModel.phone; marks 0x4.
     */
    public final boolean onTextOneChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 1, which executeBindings registers on viewModel.code; marks 0x2.
     */
    public final boolean onTextTwoChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoginByPhoneViewModel viewModel = this.viewModel;
        // 0x3F covers all six bits; when none is set nothing is read from the model and no view is
        // touched.
        final long n = mDirtyFlags & 0x3FL;
        String codeText = null;
        String hintText = null;
        String phoneText = null;
        boolean agreeChecked = false;
        View.OnClickListener forgotClick = null;
        View.OnClickListener loginClick = null;
        View.OnClickListener hintClick = null;
        boolean hintEnabled = false;
        if (n != 0L) {
            // Click listeners and hintEnabled are plain fields, not observables, so they are
            // re-read only when the view model itself changes (0x10) or after invalidateAll
            // (0x20).
            if ((mDirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                loginClick = viewModel.loginClick;
                hintEnabled = viewModel.hintEnabled;
                hintClick = viewModel.hintClick;
                forgotClick = viewModel.forgotClick;
            }
            // Each observable block tests its own bit together with 0x30, so a model swap or
            // invalidation re-reads and re-registers every field. updateRegistration moves the
            // slot's listener to the new field, or drops it when the field is null. Example: flags
            // 0x01 pass the 0x31 mask and only the hint is re-read; flags 0x04 skip this block.
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                // 在 dirty 值非 0 的情况下，更新属性
                final ObservableField<String> hintField = (viewModel != null) ? viewModel.hintText : null;
                this.updateRegistration(0, hintField);
                if (hintField != null) {
                    hintText = hintField.get();
                }
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                final ObservableField<String> codeField = (viewModel != null) ? viewModel.code : null;
                this.updateRegistration(1, codeField);
                if (codeField != null) {
                    codeText = codeField.get();
                }
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                final ObservableField<String> phoneField = (viewModel != null) ? viewModel.phone : null;
                this.updateRegistration(2, phoneField);
                if (phoneField != null) {
                    phoneText = phoneField.get();
                }
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                final ObservableBoolean agreeField = (viewModel != null) ? viewModel.agreeChecked : null;
                this.updateRegistration(3, agreeField);
                if (agreeField != null) {
                    agreeChecked = agreeField.get();
                }
            }
        }
        // With no view model the listeners stay null, which clears the old listeners from the
        // views, and the hint view is disabled.
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            this.loginButton.setOnClickListener(loginClick);
            this.hintView.setEnabled(hintEnabled);
            this.hintView.setOnClickListener(hintClick);
            this.forgotView.setOnClickListener(forgotClick);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            this.agreeCheckBox.setChecked(agreeChecked);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.phoneEdit, (CharSequence)phoneText);
        }
        // Text watchers are installed only on invalidateAll (0x20), not on each model swap,
        // because the listeners read this.viewModel when they fire rather than capturing it.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher((TextView)this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.phoneInputListener);
            TextViewBindingAdapter.setTextWatcher((TextView)this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.codeInputListener);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.passwordEdit, (CharSequence)codeText);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.hintView, (CharSequence)hintText);
        }
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onCheckedChanged(n2);
            }
            case 2: {
                return this.onTextOneChanged(n2);
            }
            case 1: {
                return this.onTextTwoChanged(n2);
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
    public final boolean setVariable(int n, @Nullable final Object o) {
        // Only variable id 63 is accepted as the view model. Storing it marks 0x10, notifies
        // observers of this binding and requests a rebind; any other id returns false.
        if (63 == n) {
            this.viewModel = (LoginByPhoneViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(63);
            super.requestRebind();
            n = 1;
        }
        else {
            n = 0;
        }
        return n != 0;
    }
}

/*
 * Binds the pay-password change layout, which has no bound expressions. It locates the toolbar and
 * the password input view for the superclass and accepts a view model variable without storing it.
 * It keeps a dirty flag only so hasPendingBindings reports work until the first executeBindings
 * pass clears it.
 */
package app.databinding;

import app.im.client.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserSafetyChangePayPasswordViewModel;
import com.selmetix.kit.ui.widget.password.KitPasswordInputView;

public final class UserSafetyChangePayPasswordBinding extends PasswordInputBinding  {

    /**
     * The toolbar and the input view go to slots 1 and 2. Slot 0 is the root ConstraintLayout,
     * whose tag the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.kit_user_pay_set_password_input, 2);
    }
    public long dirtyFlags = -1L;

    public UserSafetyChangePayPasswordBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 3 sizes the bindings array for slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private UserSafetyChangePayPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (KitPasswordInputView) bindings[2]
                , (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. It keeps hasPendingBindings true until executeBindings
                // runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returning true for id 4 marks the variable as known, though no flag is set and no rebind
        // is requested.
        if (4 == variableId) {
                // the view model is accepted but not kept by this layout
                UserSafetyChangePayPasswordViewModel viewModel = (UserSafetyChangePayPasswordViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no observables and returns false for any change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

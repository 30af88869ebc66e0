/*
 * Binds a layout holding a toolbar and a password input view with no binding expressions. The
 * dirty flags only record that a pass is pending, and executeBindings just clears them.
 */
package app.databinding;

import SUG.messenger.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.PayPasswordSetViewModel;
import com.selmetix.kit.ui.widget.password.KitPasswordInputView;

/**
 * 设置支付密码界面
 */
public final class PayPasswordSetBinding extends PasswordInputBinding3 {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.kit_user_pay_set_password_input, 2);
    }

    public PayPasswordSetBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: root 0, toolbar 1 and password input 2, the last two found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private PayPasswordSetBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (KitPasswordInputView) mapBindings[2], (Toolbar) mapBindings[1]);
        ConstraintLayout rootLayout = (ConstraintLayout) mapBindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks a pass as pending; no view reads it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports variable id 79 as handled; the cast throws ClassCastException if the argument is
        // not a PayPasswordSetViewModel.
        if (79 == variableId) {
            PayPasswordSetViewModel viewModel = (PayPasswordSetViewModel) variable;
            return true;
        }
        return false;
    }
}

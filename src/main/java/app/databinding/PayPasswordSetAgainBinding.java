/*
 * Binds a password-entry layout whose ConstraintLayout root holds a Toolbar and a
 * KitPasswordInputView, both located by id, with no bound data. The constructor maps three views,
 * passes the input and the toolbar to the superclass, clears the root's tag and schedules one
 * rebind through invalidateAll. executeBindings then only resets the flag, since there is nothing
 * to write.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmetix.kit.ui.widget.password.KitPasswordInputView;

public final class PayPasswordSetAgainBinding extends PasswordInputBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // udpate flag
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // The ids map the toolbar to index 1 and the password input to index 2; the superclass
        // receives them in the order input, then toolbar.
        sViewsWithIds.put(R.id.kit_user_pay_set_password_input, 2);
    }

    public PayPasswordSetAgainBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, views(bindingComponent, root));
    }

    private PayPasswordSetAgainBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (KitPasswordInputView) bindings[2]
                , (Toolbar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] views(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 78 is reported as accepted, but the value is not stored; any other id returns false.
        if (78 == variableId) {
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the bill tab page. It finds the root LinearLayout, toolbar, tab indicator and ViewPager2
 * once, passes the last three to TabHeaderBinding, and then keeps only a pending flag. Nothing is
 * bound from data, so a bind pass just clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import com.lanbevan.user.vm.UserBillViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class UserBillFragmentBinding extends TabHeaderBinding {

    /**
     * Slots 1 to 3 of the four-slot array hold the toolbar, indicator and pager found by id; slot
     * 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.user_bill_magic, 2);
        sViewsWithIds.put(R.id.user_bill_vp, 3);
    }

    public long dirtyFlags = -1;

    public UserBillFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserBillFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (Toolbar) bindings[1],
                (MagicIndicator) bindings[2],
                (ViewPager2) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root layout's tag was cleared just above and no field keeps it; setRootTag then ties
        // the root view to this binding.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never request a bind.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings report work until executeBindings zeroes
            // it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 96 is consumed; any other id returns false.
            if (96 == variableId) {
                // the view model is accepted but this layout binds nothing from it
                UserBillViewModel viewModel = (UserBillViewModel) variable;
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }
}

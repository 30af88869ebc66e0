/*
 * Binds the home tab screen. It finds the root layout, the view pager and the bottom navigation
 * view once and hands them to MainTabBinding, then tracks only whether a bind pass is still
 * pending. No view property depends on data, so executeBindings has nothing to push to the views.
 * The dirty value only lets hasPendingBindings answer correctly between invalidateAll and the next
 * bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanbevan.home.vm.HomeViewModel;
import com.selmetix.kit.ui.widget.WindNoScrollViewPager;

public final class HomeActivityBinding extends MainTabBinding {

    /**
     * Maps ids of views that have no binding tag to their slots in the array that mapBindings
     * fills: slot 1 is the view pager and slot 2 the bottom navigation, while slot 0 holds the
     * root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }

    public long dirtyFlags = -1;

    public HomeActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 3 is the size of the bindings array and must exceed every slot index used in
        // sViewsWithIds and in the constructor below.
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeActivityBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (BottomNavigationView) bindings[2],
                (LinearLayout) bindings[0],
                (WindNoScrollViewPager) bindings[1]);
        // Clears the tag that was read during mapping, then setRootTag links the root view back to
        // this binding; invalidateAll schedules the first pass.
        this.container.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no field change can call for a rebind.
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
            // 0x2 is the only bit this binding sets; any non-zero value makes hasPendingBindings
            // return true until executeBindings zeroes it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 60 is consumed; any other id returns false so the caller knows this
            // binding did not take it.
            if (60 == variableId) {
                // the view model is accepted but this layout binds nothing from it
                HomeViewModel viewModel = (HomeViewModel) variable;
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }
}

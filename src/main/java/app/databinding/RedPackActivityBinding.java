/*
 * Binding for a red-packet screen with a toolbar, a tab indicator and a ViewPager2, all handed to
 * the superclass from the views mapped during inflation. It has no data expressions, so
 * executeBindings only clears the dirty flags. The single variable id 80 is accepted without being
 * kept.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbevan.user.vm.RedPackViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RedPackActivityBinding extends MainTabBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kit_user_red_pack_background, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.magic, 3);
        sViewsWithIds.put(R.id.kit_user_red_pack_viewpager, 4);
    }

    public RedPackActivityBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private RedPackActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 is the pager, 3 the indicator and 2 the toolbar.
        super(bindingComponent, view, (ViewPager2) bindings[4], (MagicIndicator) bindings[3], (Toolbar) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags ends the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough to make hasPendingBindings true until the next pass.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 80 is accepted, and the cast throws ClassCastException for a value of the wrong type.
        // The value is not stored and no rebind is requested.
        if (80 == variableId) {
            RedPackViewModel viewModel = (RedPackViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is acted on.
        return false;
    }
}

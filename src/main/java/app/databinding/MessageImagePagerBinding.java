/*
 * Binds a layout whose FrameLayout root holds a ViewPager and a second view found by id, and has
 * no variables or observables to update. The constructor maps the three views with mapBindings,
 * passes the ViewPager to the superclass, clears the root's binding tag and then calls
 * invalidateAll, so one rebind pass is scheduled. Because nothing is bound, executeBindings only
 * clears the dirty flag.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public final class MessageImagePagerBinding extends ViewPagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // udpate flag
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id rather than by binding tag. mapBindings stores each
        // one at the index given, so pager lands in slot 1 of the 3-slot array and the other id in
        // slot 2.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.kit_iv_download, 2);
    }

    public MessageImagePagerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, views(bindingComponent, root));
    }

    private MessageImagePagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (ViewPager) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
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
        if (68 == variableId) {
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

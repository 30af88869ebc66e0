/*
 * Binds a splash layout with no bound variables. The constructor locates the background image,
 * logo, bottom logo and bottom name, and the flag that invalidateAll sets is simply cleared when
 * bindings run, so no view is filled from data.
 */
package app.databinding;

import app.client.resources.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SplashBinding extends PlainBinding {

    /**
     * -1 marks every bit pending until invalidateAll narrows it to 0x1.
     */
    public long pendingFlags = -1;

    public SplashBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // Slot 0 is the root; slots 1 to 4 are found through viewIdMap and kept only as locals.
        final Object[] bindings = ViewDataBinding.mapBindings(
            bindingComponent, view, 5, null, viewIdMap);
        ImageView bgImg = (ImageView) bindings[1];
        ImageView bottomLogo = (ImageView) bindings[3];
        TextView bottomName = (TextView) bindings[4];
        ImageView logoImg = (ImageView) bindings[2];
        RelativeLayout root = (RelativeLayout) bindings[0];
        root.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slot numbers must match the array indexes read in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bg_img, 1);
        viewIdMap.put(R.id.logo_img, 2);
        viewIdMap.put(R.id.bottom_logo, 3);
        viewIdMap.put(R.id.bottom_name, 4);
    }
}

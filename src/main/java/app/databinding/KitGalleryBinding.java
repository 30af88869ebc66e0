/*
 * Concrete binding for a layout whose LinearLayout root, RecyclerView and two TextViews carry no
 * binding expressions. The public constructor resolves the views once through mapBindings, and the
 * private one clears the root's tag and schedules a first pass. The dirty-flag methods only track
 * whether that pass is pending.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class KitGalleryBinding extends PlainBinding {

    /**
     * Maps layout view ids to their index in the bindings array; index 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerview, 1);
        viewIdMap.put(R.id.kit_gallery_more, 2);
        viewIdMap.put(R.id.kit_gallery_send, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long dirtyFlags = -1;

    public KitGalleryBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four is the size of the bindings array: the root plus the three mapped views.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the views of the layout, resolved once by the public constructor.
    private KitGalleryBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        TextView kitGalleryMore = (TextView)bindings[2];
        TextView kitGallerySend = (TextView)bindings[3];
        RecyclerView recyclerview = (RecyclerView)bindings[1];
        ((LinearLayout)bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}

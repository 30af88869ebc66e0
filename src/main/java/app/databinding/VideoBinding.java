/*
 * Wraps a layout with a RelativeLayout root and a VideoView and holds no bindable variables, so
 * binding only keeps the pending state consistent. invalidateAll sets a single flag, and
 * executeBindings just clears it without touching any view.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class VideoBinding extends MatissePreviewBase {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The VideoView is found by id into slot 1, and the root fills slot 0, giving the two
        // slots requested from mapBindings.
        viewIds.put(R.id.videoView, 1);
    }

    public VideoBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIds);
        VideoView videoView = (VideoView) mapBindings[1];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[0];
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this) {
            // Nothing is read or set; clearing the flag is enough for hasPendingBindings to report
            // false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    public final boolean setVariable(int i10, @Nullable Object obj) {
        // Every variable id is reported as handled, and the value is dropped.
        return true;
    }
}

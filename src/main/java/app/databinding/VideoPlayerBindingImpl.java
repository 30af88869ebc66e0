/*
 * Binds a layout with a RelativeLayout container, a video player view and a download ImageView,
 * but carries no bindable variable and updates no view. The two inner views are looked up by id
 * and only held in constructor locals; invalidateAll sets bit 0x1 and executeBindings just clears
 * dirtyFlags.
 */
package app.databinding;

import app.client.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.videoplayer.SampleVideo;

public final class VideoPlayerBindingImpl extends ContainerBinding2  {

    @Nullable
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = 0xffffffffffffffffL;
    static {
        viewIndices = new SparseIntArray();
        // Video player lands at index 1 and download icon at index 2; the container fills index 0.
        viewIndices.put(R.id.video_player, 1);
        viewIndices.put(R.id.kit_iv_download, 2);
    }
    public VideoPlayerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndices));
    }
    private VideoPlayerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        ImageView downloadView = (ImageView) bindings[2];
        // Both views are read into locals only; no field keeps them.
        SampleVideo videoPlayer = (SampleVideo) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        // Sets 0x1 so hasPendingBindings reports true until the next executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and changes no state.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is bound; the pass only zeroes the flags so hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Holds the views of a zoomable image preview with a video play button. It binds no data, so
 * executeBindings only clears the dirty bits, no field is ever observed, and setVariable reports
 * every id as accepted without storing anything.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ImageViewerBinding extends MatissePreviewBase
{
    @Nullable
    public static final SparseIntArray viewIds;

    static {

        // The image and the play button carry no binding tags, so they are placed into slots 1 and
        // 2 by view id; slot 0 is the root frame.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_view, 1);
        viewIds.put(R.id.video_play_button, 2);
    }
    
    public long dirtyFlags = -1;

    public ImageViewerBinding(@NonNull View root, @Nullable DataBindingComponent DataBindingComponent) {

        super(DataBindingComponent, root);
        Object[] varArray = ViewDataBinding.mapBindings(DataBindingComponent, root, 3, null, viewIds);
        @NonNull final ImageViewTouch imageView = (ImageViewTouch)varArray[1];
        @NonNull final ImageView videoPlayButton = (ImageView)varArray[2];
        ((FrameLayout)varArray[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized(this)
        {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 only marks that a pass is due; the pass has nothing to set.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int index, Object object, int i1) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int varIndex, @Nullable Object varObject) {
        return true;
    }
}

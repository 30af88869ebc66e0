package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the image and video preview bindings (moment images, image viewer, video): views only,
 * no observable fields.
 */
public abstract class MatissePreviewBase extends ViewDataBinding {
    public MatissePreviewBase(Object bindingComponent, View root) {
        // No observable slots are reserved, so a subclass cannot register any observable with
        // updateRegistration.
        super(bindingComponent, root, 0);
    }
}

/*
 * Keeps a left image, a right image and their frame container as final fields, with a bindable
 * post item slot, over ViewDataBinding so a subclass can bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.moment.item.MomentPostItem;

public abstract class ImageFrameBinding extends ViewDataBinding {

    @Bindable
    public MomentPostItem mImageState;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView rightImage;

    public ImageFrameBinding(Object _bindingComponent, View _root,
                                 ImageView leftImage,
                                 ImageView rightImage,
                                 FrameLayout container) {
        // Reserves one local observable slot in the base; the images come before the container in
        // the argument order.
        super(_bindingComponent, _root, 1);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }


}

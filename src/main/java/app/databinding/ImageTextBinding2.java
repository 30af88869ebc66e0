/*
 * Abstract binding that pairs an icon ImageView and a label TextView with a bindable
 * BlankUserItem, held in mItemViewModel rather than mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.BlankUserItem;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    
    @Bindable
    public BlankUserItem mItemViewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    public ImageTextBinding2(Object _bindingComponent, View _root, ImageView iconImage, TextView labelText) {
        // One local field slot is reserved for an observable that a subclass may register.
        super(_bindingComponent, _root, 1);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

}

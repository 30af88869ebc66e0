/*
 * Abstract binding holder for an image and text row, whose subclass binds a replaceable
 * MassMessageItemViewModel into the two fixed views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    @Bindable
    public MassMessageItemViewModel model;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public ImageTextItemBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
        // The 4 reserves four observable slots in ViewDataBinding for a subclass's
        // updateRegistration calls.
        super(bindingComponent, root, 4);
        this.imageView = imageView;
        this.textView = textView;
    }

}

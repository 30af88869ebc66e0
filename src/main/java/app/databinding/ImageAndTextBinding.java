/*
 * Holds references to a left icon, a right icon and a title text for layouts bound through it,
 * with no bindable variable; subclasses locate the views and pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageAndTextBinding extends ViewDataBinding {

        // views
        @NonNull
    public final android.widget.ImageView leftIcon;
        @NonNull
    public final android.widget.ImageView rightIcon;
        @NonNull
    public final android.widget.TextView titleView;

        public ImageAndTextBinding(Object _bindingComponent,  View _root
        ,android.widget.ImageView leftIcon
        ,android.widget.ImageView rightIcon
        ,android.widget.TextView titleView
        ) {
            // Zero observable slots, so nothing in this binding is registered for change
            // callbacks.
            super(_bindingComponent, _root, 0);
                this.leftIcon = leftIcon;
                this.rightIcon = rightIcon;
                this.titleView = titleView;
          }
    }
